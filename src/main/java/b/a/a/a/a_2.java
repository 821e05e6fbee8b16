package b.a.a.a;

/**
 * Joins two strings, e.g. a value and its unit.
 */
public class a_2 {

    public static String a(String first, String second) {
        return first + second;
    }
}
