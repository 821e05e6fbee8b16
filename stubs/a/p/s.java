// Stand-in for Room's RoomDatabase (obfuscated name a.p.s), built on android.database.sqlite.
package a.p;

import a.q.a.a.e;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Base of the generated <Class>_Impl: opens the database through the helper the subclass makes,
 * lazily, on first use.
 */
public abstract class s {

    private a.q.a.c_2 openHelper;
    private h invalidationTracker;

    // createOpenHelper
    public abstract a.q.a.c_2 a(a.p.a_2 configuration);

    // createInvalidationTracker
    public abstract h d();

    // getInvalidationTracker
    public h g() {
        return invalidationTracker;
    }

    // query: runs the query with its arguments bound.
    public Cursor a(u query) {
        return query.run(database());
    }

    public void beginTransaction() {
        database().beginTransaction();
    }

    public void setTransactionSuccessful() {
        database().setTransactionSuccessful();
    }

    // Commits if marked successful, else rolls back.
    public void endTransaction() {
        database().endTransaction();
    }

    // Only a coroutine can start a suspending transaction, so Java code is never inside one.
    public void assertNotSuspendingTransaction() {
    }

    SQLiteDatabase database() {
        return ((a.q.a.a.b_2) openHelper.writableDatabase()).b;
    }

    /**
     * Builder (Room.databaseBuilder): builds the generated implementation of the database class.
     */
    public static class a_2 {

        private final Context context;
        private final Class<?> databaseClass;
        private final String name;

        public a_2(Context context, Class<?> databaseClass, String name) {
            this.context = context;
            this.databaseClass = databaseClass;
            this.name = name;
        }

        // build
        public s a() {
            String implName = databaseClass.getName() + "_Impl";
            s database;
            try {
                database = (s) Class.forName(implName).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException ex) {
                throw new RuntimeException("Cannot create the database implementation " + implName, ex);
            }
            database.openHelper = database.a(new a.p.a_2(new e(), context, name));
            database.invalidationTracker = database.d();
            return database;
        }
    }
}
