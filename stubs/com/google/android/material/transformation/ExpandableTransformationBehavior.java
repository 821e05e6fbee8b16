// Stand-in for Material's com.google.android.material.transformation.ExpandableTransformationBehavior: the running animation field.
package com.google.android.material.transformation;

import android.animation.AnimatorSet;

/**
 * Lacks Material's onCreateExpandedStateChangeAnimation and its onExpandedStateChange body.
 */
public abstract class ExpandableTransformationBehavior extends ExpandableBehavior {
    /** The expand or collapse animation running now, or null. */
    public AnimatorSet currentAnimation;
}
