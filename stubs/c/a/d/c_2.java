// Stand-in for RxJava 2's Function (obfuscated name c.a.d.c_2).
package c.a.d;

public interface c_2<T, R> {

    R apply(T t) throws Exception;
}
