// Stand-in for Room's EntityInsertionAdapter, built on android.database.sqlite.SQLiteStatement.
package androidx.room;

import android.database.sqlite.SQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class EntityInsertionAdapter<T> {

    private final RoomDatabase database;

    public EntityInsertionAdapter(RoomDatabase database) {
        this.database = database;
    }

    // The INSERT statement.
    protected abstract String createQuery();

    // The entity's values into the statement.
    protected abstract void bind(SupportSQLiteStatement statement, T entity);

    // Inserts the entity on the caller's thread, inside the caller's transaction if there is one,
    // and gives the new row's id.
    public final long insertAndReturnId(T entity) {
        // A new statement is compiled for every insert; Room reuses one shared statement.
        SQLiteStatement statement = database.database().compileStatement(createQuery());
        try {
            bind(new SupportSQLiteStatement(statement), entity);
            return statement.executeInsert();
        } finally {
            statement.close();
        }
    }
}
