/*
 * One-shot pre-draw hook that, just before the next frame, has an ExpandableBehavior apply a
 * widget's expanded state to a view without animation. It only does so if the behavior's current
 * state still equals the state captured at construction.
 */
package app.transition;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.expandable.ExpandableWidget;
import com.google.android.material.transformation.ExpandableBehavior;

public class ExpandPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final ExpandableBehavior behavior;
    public final int expandedState;
    public final ExpandableWidget target;
    public final View view;

    @Override
    public boolean onPreDraw() {
        // Removed first, so it fires only once whichever branch follows.
        this.view.getViewTreeObserver().removeOnPreDrawListener(this);
        // A mismatch means the state changed after this listener was posted, so nothing is
        // applied.
        if (this.behavior.currentState == this.expandedState) {
            ExpandableBehavior expandableBehavior = this.behavior;
            ExpandableWidget expandableChildView = this.target;
            // The widget is the dependency view and the stored view is the child. The widget's
            // live isExpanded value is used, and the final false is the animated flag.
            expandableBehavior.onExpandedStateChange((View) expandableChildView, this.view, expandableChildView.isExpanded(), false);
            return false;
        }
        // Both paths return false, which cancels the current draw pass.
        return false;
    }

    public ExpandPreDrawListener(ExpandableBehavior behavior, View view, int expandedState, ExpandableWidget target) {
        this.behavior = behavior;
        this.view = view;
        this.expandedState = expandedState;
        this.target = target;
    }
}
