// Stand-in for RxJava 2's ObservableEmitter (obfuscated name c.a.c_2), with the members the code calls.
package c.a;

public interface c_2<T> {

    // onNext
    void a(T value);

    // onComplete
    void b();
}
