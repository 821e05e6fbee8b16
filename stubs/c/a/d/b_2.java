// Stand-in for RxJava 2's Consumer (obfuscated name c.a.d.b_2).
package c.a.d;

public interface b_2<T> {

    void accept(T t) throws Exception;
}
