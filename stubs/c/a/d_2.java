// Stand-in for RxJava 2's ObservableOnSubscribe (obfuscated name c.a.d_2).
package c.a;

public interface d_2<T> {

    // subscribe: called with the emitter for each new subscriber.
    void a(c_2<T> emitter) throws Exception;
}
