// Stand-in for RxJava 2's Observer (obfuscated name c.a.g_2).
package c.a;

public interface g_2<T> {

    // onSubscribe
    void a(c.a.b.b_2 disposable);

    // onNext
    void a(T value);

    // onError
    void a(Throwable e);

    // onComplete
    void b();
}
