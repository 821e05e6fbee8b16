package a.a.a;

import android.database.Cursor;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Shared helpers: day strings, fixed decimals, bound text, cursor columns and the main-thread
 * scheduler hook.
 */
public class C {

    /**
     * Applied to the main-thread scheduler when set; null leaves it unchanged.
     */
    public static volatile c.a.d.c_2 v;

    /**
     * The day of a time, e.g. "2026-12-16". Saved records and the History query both use it.
     */
    public static String a(long time) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(time);
    }

    /**
     * The value rounded half up to the given number of decimals, e.g. 0.4f and 3 give "0.400".
     */
    public static String a(float value, int decimals) {
        return new BigDecimal(String.valueOf(value)).setScale(decimals, RoundingMode.HALF_UP).toPlainString();
    }

    public static int a(Cursor cursor, String name) {
        return cursor.getColumnIndexOrThrow(name);
    }

    public static Object a(c.a.d.c_2 handler, Object value) {
        return c.a.g.a_2.a(handler, value);
    }
}
