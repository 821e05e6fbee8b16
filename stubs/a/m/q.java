// Stand-in for Lifecycle's Observer (obfuscated name a.m.q).
package a.m;

public interface q<T> {

    // onChanged: the LiveData's new value, on the main thread.
    void a(T value);
}
