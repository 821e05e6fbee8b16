// Stand-in for Room's InvalidationLiveDataContainer.
package androidx.room;

import androidx.lifecycle.LiveData;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Makes the LiveData of a query: once observed, it runs the query on a background thread and
 * posts the result to the main thread.
 */
public class InvalidationLiveDataContainer {

    private static final Executor QUERY_THREADS = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "room-query");
        thread.setDaemon(true);
        return thread;
    });

    private final RoomDatabase database;

    public InvalidationLiveDataContainer(RoomDatabase database) {
        this.database = database;
    }

    // The query of the given tables, run in a transaction if inTransaction.
    public <T> LiveData<T> create(String[] tableNames, final boolean inTransaction, final Callable<T> query) {
        return new LiveData<T>() {
            @Override
            protected void onActive() {
                // The query runs each time the LiveData gains a first observer and never after a
                // table changes; Room reruns it when its tables are invalidated.
                QUERY_THREADS.execute(() -> postValue(compute(inTransaction, query)));
            }
        };
    }

    private <T> T compute(boolean inTransaction, Callable<T> query) {
        if (inTransaction) {
            database.beginTransaction();
        }
        try {
            T result = query.call();
            if (inTransaction) {
                database.setTransactionSuccessful();
            }
            return result;
        } catch (Exception e) {
            throw new RuntimeException("Exception while computing database live data.", e);
        } finally {
            if (inTransaction) {
                database.endTransaction();
            }
        }
    }
}
