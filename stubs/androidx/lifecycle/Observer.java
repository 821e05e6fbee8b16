// Stand-in for Lifecycle's Observer.
package androidx.lifecycle;

public interface Observer<T> {

    // The LiveData's new value, on the main thread.
    void onChanged(T value);
}
