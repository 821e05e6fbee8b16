/*
 * Formats stored day keys and decimal display strings.
 */
package app.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Shared helpers: day strings and fixed decimals.
 */
public class FormatUtil {

    /**
     * The day of a time, e.g. "2026-12-16". Saved records and the History query both use it.
     */
    public static String formatDay(long time) {
        // The default locale and time zone apply, so the day depends on the device's zone.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(time);
    }

    /**
     * The value rounded half up to the given number of decimals, e.g. 0.4f and 3 give "0.400".
     */
    public static String formatDecimals(float value, int decimals) {
        // String.valueOf keeps the float's short decimal form, so 1.005f with 2 decimals gives
        // "1.01" instead of rounding its binary value down.
        return new BigDecimal(String.valueOf(value)).setScale(decimals, RoundingMode.HALF_UP).toPlainString();
    }
}
