package app.util;

/**
 * String building helpers.
 */
public class TextBuilderHelper {

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static String concat(String start, Object value) {
        return newBuilder(start).append(value).toString();
    }
}
