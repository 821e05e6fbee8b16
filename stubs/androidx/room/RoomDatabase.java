// Stand-in for Room's RoomDatabase, built on android.database.sqlite.
package androidx.room;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

/**
 * Base of the generated <Class>_Impl: opens the database through the helper the subclass makes,
 * lazily, on first use.
 */
public abstract class RoomDatabase {

    private SupportSQLiteOpenHelper openHelper;
    private InvalidationTracker invalidationTracker;

    protected abstract SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration);

    protected abstract InvalidationTracker createInvalidationTracker();

    public void init(DatabaseConfiguration configuration) {
        openHelper = createOpenHelper(configuration);
        invalidationTracker = createInvalidationTracker();
    }

    public InvalidationTracker getInvalidationTracker() {
        return invalidationTracker;
    }

    // Runs the query with its arguments bound.
    public Cursor query(RoomSQLiteQuery query) {
        // Runs on any thread; Room throws IllegalStateException on the main thread unless
        // main-thread queries were allowed.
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
        // No LiveData is refreshed after a write; Room's endTransaction asks its
        // InvalidationTracker to recheck the tables.
        database().endTransaction();
    }

    // Only a coroutine can start a suspending transaction, so Java code is never inside one.
    public void assertNotSuspendingTransaction() {
    }

    SQLiteDatabase database() {
        return ((FrameworkSQLiteDatabase) openHelper.getWritableDatabase()).mDelegate;
    }

    /**
     * Room.databaseBuilder's builder: builds the generated implementation of the database class.
     */
    public static class Builder<T extends RoomDatabase> {

        private final Context context;
        private final Class<T> databaseClass;
        private final String name;

        public Builder(Context context, Class<T> databaseClass, String name) {
            this.context = context;
            this.databaseClass = databaseClass;
            this.name = name;
        }

        @SuppressWarnings("unchecked")
        public T build() {
            String implName = databaseClass.getName() + "_Impl";
            T database;
            try {
                database = (T) Class.forName(implName).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException ex) {
                throw new RuntimeException("Cannot create the database implementation " + implName, ex);
            }
            database.init(new DatabaseConfiguration(new FrameworkSQLiteOpenHelperFactory(), context, name));
            return database;
        }
    }
}
