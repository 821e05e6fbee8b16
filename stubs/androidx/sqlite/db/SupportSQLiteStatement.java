// Stand-in for sqlite's SupportSQLiteStatement, built on android.database.sqlite.SQLiteProgram.
package androidx.sqlite.db;

import android.database.sqlite.SQLiteProgram;

/**
 * Binds the arguments of a compiled statement; indexes start at 1.
 */
public class SupportSQLiteStatement {

    private final SQLiteProgram program;

    public SupportSQLiteStatement(SQLiteProgram program) {
        this.program = program;
    }

    public void bindNull(int index) {
        program.bindNull(index);
    }

    public void bindLong(int index, long value) {
        program.bindLong(index, value);
    }

    public void bindString(int index, String value) {
        program.bindString(index, value);
    }
}
