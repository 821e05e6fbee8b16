// Stand-in for Material's com.google.android.material.transformation.FabTransformationBehavior, the type the reveal listeners take.
package com.google.android.material.transformation;

/**
 * Empty here; Material's class builds the FAB transformation animations.
 */
public abstract class FabTransformationBehavior extends ExpandableTransformationBehavior {
}
