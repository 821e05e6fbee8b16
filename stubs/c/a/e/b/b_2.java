// Stand-in for RxJava 2's ObjectHelper (obfuscated name c.a.e.b.b_2).
package c.a.e.b;

public final class b_2 {

    // requireNonNull
    public static <T> T a(T object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
        return object;
    }
}
