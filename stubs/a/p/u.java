// Stand-in for Room's RoomSQLiteQuery (obfuscated name a.p.u), built on android.database.sqlite.
package a.p;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import java.util.Arrays;

/**
 * A query and its arguments (indexes from 1), bound into the compiled query when it runs. Only
 * null and text arguments are held.
 */
public class u implements SQLiteDatabase.CursorFactory {

    private final String sql;
    // Kind of each argument: 1 null, 4 text.
    public final int[] g;
    // Text arguments.
    public final String[] e;

    private u(String sql, int argumentCount) {
        this.sql = sql;
        this.g = new int[argumentCount + 1];
        this.e = new String[argumentCount + 1];
    }

    // acquire
    public static u a(String sql, int argumentCount) {
        return new u(sql, argumentCount);
    }

    // release: queries are not pooled, so only the arguments are let go.
    public void b() {
        Arrays.fill(e, null);
    }

    Cursor run(SQLiteDatabase database) {
        return database.rawQueryWithFactory(this, sql, null, null);
    }

    @Override
    public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver driver, String editTable, SQLiteQuery query) {
        for (int i = 1; i < g.length; i++) {
            if (g[i] == 4) {
                query.bindString(i, e[i]);
            } else {
                query.bindNull(i);
            }
        }
        return new SQLiteCursor(driver, editTable, query);
    }
}
