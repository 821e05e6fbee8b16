// Stand-in for Room's RoomSQLiteQuery, built on android.database.sqlite.
package androidx.room;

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
public class RoomSQLiteQuery implements SQLiteDatabase.CursorFactory {

    private final String sql;
    // Kind of each argument: 1 null, 4 text.
    public final int[] mBindingTypes;
    // Text arguments.
    public final String[] mStringBindings;

    private RoomSQLiteQuery(String sql, int argumentCount) {
        this.sql = sql;
        this.mBindingTypes = new int[argumentCount + 1];
        this.mStringBindings = new String[argumentCount + 1];
    }

    public static RoomSQLiteQuery acquire(String sql, int argumentCount) {
        return new RoomSQLiteQuery(sql, argumentCount);
    }

    // Queries are not pooled, so only the arguments are let go.
    public void release() {
        Arrays.fill(mStringBindings, null);
    }

    Cursor run(SQLiteDatabase database) {
        return database.rawQueryWithFactory(this, sql, null, null);
    }

    @Override
    public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver driver, String editTable, SQLiteQuery query) {
        for (int i = 1; i < mBindingTypes.length; i++) {
            if (mBindingTypes[i] == 4) {
                query.bindString(i, mStringBindings[i]);
            } else {
                // Any kind other than 4 is bound as null here; Room also binds long (2), double
                // (3) and blob (5) arguments.
                query.bindNull(i);
            }
        }
        return new SQLiteCursor(driver, editTable, query);
    }
}
