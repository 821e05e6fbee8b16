// Stand-in for RxJava 2's ObservableEmitter (obfuscated name c.a.c_2). The code calls none of its
// members, so it has none.
package c.a;

public interface c_2<T> {
}
