// Stand-in for RxJava 2's Disposable (obfuscated name c.a.b.b_2).
package c.a.b;

public interface b_2 {

    // dispose
    void a();
}
