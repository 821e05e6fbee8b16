// Stand-in for Room's EntityInsertionAdapter (obfuscated name a.p.c_2), built on android.database.sqlite.SQLiteStatement.
package a.p;

import android.database.sqlite.SQLiteStatement;

public abstract class c_2 {

    private final s database;

    public c_2(s database) {
        this.database = database;
    }

    // createQuery: the INSERT statement.
    public abstract String a();

    // bind: the entity's values into the statement.
    public abstract void a(a.q.a.f statement, Object entity);

    // Inserts the entity on the caller's thread, inside the caller's transaction if there is one,
    // and gives the new row's id.
    public final long insertAndReturnId(Object entity) {
        SQLiteStatement statement = database.database().compileStatement(a());
        try {
            a(new a.q.a.f(statement), entity);
            return statement.executeInsert();
        } finally {
            statement.close();
        }
    }
}
