/*
 * When a circular reveal animation ends, sets the reveal view's radius to Float.MAX_VALUE, a
 * radius too large to clip anything, so the whole view stays shown.
 */
package app.transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.circularreveal.CircularRevealWidget;
import com.google.android.material.transformation.FabTransformationBehavior;

public class RevealEndListener extends AnimatorListenerAdapter {
    public final CircularRevealWidget revealView;

    @Override
    public void onAnimationEnd(Animator animation) {
        // The info is read, changed and passed back through setRevealInfo, because changing the
        // fetched object alone does not hand it back to the widget.
        CircularRevealWidget.RevealInfo revealInfo = this.revealView.getRevealInfo();
        revealInfo.radius = Float.MAX_VALUE;
        this.revealView.setRevealInfo(revealInfo);
    }

    public RevealEndListener(FabTransformationBehavior behavior, CircularRevealWidget revealView) {
        this.revealView = revealView;
    }
}
