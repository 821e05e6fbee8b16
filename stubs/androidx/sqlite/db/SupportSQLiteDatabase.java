// Stand-in for sqlite's SupportSQLiteDatabase; FrameworkSQLiteDatabase is the one kind there is.
package androidx.sqlite.db;

import android.database.Cursor;

public interface SupportSQLiteDatabase {

    // A query without arguments.
    Cursor query(String query);

    void execSQL(String sql);
}
