/*
 * Shows an overlay drawable on a circular reveal view while an animation runs. The drawable is set
 * when the animation starts and cleared with null when it ends.
 */
package app.transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.drawable.Drawable;

import com.google.android.material.circularreveal.CircularRevealWidget;
import com.google.android.material.transformation.FabTransformationBehavior;

public class RevealOverlayListener extends AnimatorListenerAdapter {
    public final CircularRevealWidget revealView;
    public final Drawable overlayDrawable;

    @Override
    public void onAnimationEnd(Animator animation) {
        // Clearing here also covers a cancelled animation, because Animator calls onAnimationEnd
        // after onAnimationCancel.
        this.revealView.setCircularRevealOverlayDrawable(null);
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // Each start applies the same stored drawable again, so a restarted animation shows the
        // overlay again.
        this.revealView.setCircularRevealOverlayDrawable(this.overlayDrawable);
    }

    public RevealOverlayListener(FabTransformationBehavior behavior, CircularRevealWidget revealView, Drawable overlayDrawable) {
        this.revealView = revealView;
        this.overlayDrawable = overlayDrawable;
    }
}
