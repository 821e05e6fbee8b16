// Stand-in for sqlite-framework's FrameworkSQLiteDatabase, built on android.database.sqlite.SQLiteDatabase.
package androidx.sqlite.db.framework;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Passes each query and statement straight to the wrapped framework SQLiteDatabase.
 */
public class FrameworkSQLiteDatabase implements SupportSQLiteDatabase {

    // The framework database everything runs on.
    public final SQLiteDatabase mDelegate;

    public FrameworkSQLiteDatabase(SQLiteDatabase database) {
        this.mDelegate = database;
    }

    @Override
    public Cursor query(String query) {
        return mDelegate.rawQuery(query, null);
    }

    @Override
    public void execSQL(String sql) {
        mDelegate.execSQL(sql);
    }
}
