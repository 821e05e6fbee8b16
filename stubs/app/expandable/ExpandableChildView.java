// Stand-in for Material's ExpandableWidget: a view that is expanded or not.
package app.expandable;

public interface ExpandableChildView {
    boolean isExpanded();
}
