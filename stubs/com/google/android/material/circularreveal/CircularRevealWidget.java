// Stand-in for Material's CircularRevealWidget: a view shown through a circular reveal.
package com.google.android.material.circularreveal;

import android.graphics.drawable.Drawable;

public interface CircularRevealWidget {

    /** The reveal circle; a radius of Float.MAX_VALUE shows the whole view. */
    class RevealInfo {
        /**
         * Only radius here; Material's RevealInfo also carries centerX and centerY.
         */
        public float radius;
    }

    RevealInfo getRevealInfo();

    void setRevealInfo(RevealInfo revealInfo);

    /** Draws the drawable over the view while the reveal runs; null removes it. */
    void setCircularRevealOverlayDrawable(Drawable drawable);
}
