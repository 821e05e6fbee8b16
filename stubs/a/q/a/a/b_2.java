// Stand-in for sqlite-framework's FrameworkSQLiteDatabase (obfuscated name a.q.a.a.b_2), built on android.database.sqlite.SQLiteDatabase.
package a.q.a.a;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class b_2 implements a.q.a.b_2 {

    // The framework database everything runs on.
    public final SQLiteDatabase b;

    public b_2(SQLiteDatabase database) {
        this.b = database;
    }

    // query(String): a query without arguments.
    public Cursor b(String sql) {
        return b.rawQuery(sql, null);
    }
}
