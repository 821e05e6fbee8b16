// Stand-in for sqlite's SupportSQLiteStatement (obfuscated name a.q.a.f), built on android.database.sqlite.SQLiteProgram.
package a.q.a;

import android.database.sqlite.SQLiteProgram;

/**
 * Binds the arguments of a compiled statement; indexes start at 1.
 */
public class f {

    private final SQLiteProgram program;

    public f(SQLiteProgram program) {
        this.program = program;
    }

    // bindNull
    public void a(int index) {
        program.bindNull(index);
    }

    // bindLong
    public void a(int index, long value) {
        program.bindLong(index, value);
    }

    // bindString
    public void a(int index, String value) {
        program.bindString(index, value);
    }
}
