/*
 * Clears the behavior's currentAnimation field when an animation ends, so the behavior stops
 * holding a finished animator.
 */
package app.transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.transformation.ExpandableTransformationBehavior;

public class ExpandAnimationListener extends AnimatorListenerAdapter {
    public final ExpandableTransformationBehavior behavior;

    @Override
    public void onAnimationEnd(Animator animation) {
        // Also runs for a cancelled animation, because Animator calls onAnimationEnd after
        // onAnimationCancel.
        this.behavior.currentAnimation = null;
    }

    public ExpandAnimationListener(ExpandableTransformationBehavior behavior) {
        this.behavior = behavior;
    }
}
