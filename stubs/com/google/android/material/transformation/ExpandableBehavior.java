// Stand-in for Material's com.google.android.material.transformation.ExpandableBehavior: the expanded-state field and callback the transition listeners use.
package com.google.android.material.transformation;

import android.view.View;

/**
 * Unlike Material's class, this stub extends no CoordinatorLayout.Behavior.
 */
public abstract class ExpandableBehavior {
    /** The state last applied to the child. */
    public int currentState;

    /** Shows child in the given expanded state of dependency, animated or at once. */
    public abstract boolean onExpandedStateChange(View dependency, View child, boolean expanded, boolean animated);
}
