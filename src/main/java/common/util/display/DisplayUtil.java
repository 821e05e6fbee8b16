/*
 * Converts dp and sp to pixels.
 */
package common.util.display;

import android.content.res.Resources;
import android.util.TypedValue;

/**
 * Unit conversions against the system display metrics, so they also work in field initializers.
 */
public class DisplayUtil {

    public static int dpToPx(int dp) {
        // Adding 0.5 before the cast rounds, e.g. 3 dp at density 1.5 gives 5.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static float spToPx(int sp) {
        // Font scale applies, and the result is unrounded.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, Resources.getSystem().getDisplayMetrics());
    }
}
