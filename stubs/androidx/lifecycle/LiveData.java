// Stand-in for Lifecycle's androidx.lifecycle.LiveData, built on the main Looper.
package androidx.lifecycle;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds the latest value and hands it to each observer on the main thread for as long as the
 * observer's activity is not destroyed.
 */
public abstract class LiveData<T> {

    private static final Object NOT_SET = new Object();

    private final Handler mainThread = new Handler(Looper.getMainLooper());
    // Observers with their owners; touched on the main thread only, as is value.
    private final Map<Observer<? super T>, Activity> observers = new LinkedHashMap<>();
    private Object value = NOT_SET;

    /**
     * On the main thread: the observer gets the value already held, then every new one.
     * The first observer makes the LiveData active.
     */
    public void observe(Activity owner, final Observer<? super T> observer) {
        if (owner.isDestroyed()) {
            return;
        }
        boolean first = observers.isEmpty();
        observers.put(observer, owner);
        if (first) {
            onActive();
        }
        if (value != NOT_SET) {
            mainThread.post(() -> dispatch(observer));
        }
    }

    // From any thread: the value is stored and handed out on the main thread.
    protected void postValue(final T newValue) {
        // Each post dispatches its own value here; in Lifecycle's LiveData, posts made before the
        // main thread runs keep only the last one.
        mainThread.post(() -> {
            value = newValue;
            for (Observer<? super T> observer : new ArrayList<>(observers.keySet())) {
                dispatch(observer);
            }
        });
    }

    // Called when the first observer comes.
    protected void onActive() {
    }

    @SuppressWarnings("unchecked")
    private void dispatch(Observer<? super T> observer) {
        Activity owner = observers.get(observer);
        if (owner == null) {
            return;
        }
        // An observer whose activity is destroyed is dropped instead.
        if (owner.isDestroyed()) {
            observers.remove(observer);
            return;
        }
        // The value is delivered while the activity is not destroyed; Lifecycle's LiveData
        // delivers only to owners that are at least started.
        observer.onChanged((T) value);
    }
}
