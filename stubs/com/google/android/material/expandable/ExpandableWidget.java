// Stand-in for Material's ExpandableWidget: a view that is expanded or not.
package com.google.android.material.expandable;

/**
 * Lacks Material's setExpanded(boolean); only isExpanded is declared.
 */
public interface ExpandableWidget {
    boolean isExpanded();
}
