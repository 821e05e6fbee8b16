// Stands in for the data-binding runtime's ViewDataBinding (androidx.databinding, shipped only as
// an AAR): maps a layout's views into binding slots and runs the rebinds of a binding.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import app.ui.DataBindingMapper;

public abstract class ViewDataBinding extends BaseObservable {

    /**
     * The root view of the bound layout.
     */
    private final View mRoot;

    /**
     * Set on an included binding; its rebinds then run through the binding that includes it.
     */
    private ViewDataBinding mContainingBinding;

    private boolean rebinding;
    private boolean rebindAgain;

    /**
     * bindingComponent and localFieldCount are ignored; the library's constructor keeps the
     * component and makes one observer slot per local field.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }

    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) {
            included.mContainingBinding = this;
        }
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    protected abstract void executeBindings();

    /**
     * Runs the bindings at once on the main thread, so bound values reach the views before this
     * returns; from another thread the pass is posted to the main thread.
     */
    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
        } else if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(this::requestRebind);
        } else if (rebinding) {
            // A request made during a pass (an included binding given new text) gets one more pass.
            rebindAgain = true;
        } else {
            // The library instead posts the pass for the next frame and returns at once.
            rebinding = true;
            try {
                do {
                    rebindAgain = false;
                    executeBindings();
                } while (rebindAgain);
            } finally {
                rebinding = false;
            }
        }
    }

    /**
     * The library goes through executeBindingsInternal, which also guards against re-entry and
     * fires rebind callbacks; this stub checks only hasPendingBindings.
     */
    protected static void executeBindingsOn(ViewDataBinding other) {
        if (other.hasPendingBindings()) {
            other.executeBindings();
        }
    }

    /**
     * Slot 0 is the root (tag layout/name_0); other views take the slot of their tag binding_N or
     * of their id. An include listed for a tagged view is bound through the mapper in its slot.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view, Object[] bindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        String tag = view.getTag() instanceof String ? (String) view.getTag() : "";
        int tagIndex = -1;
        if (isRoot && tag.startsWith("layout/")) {
            tagIndex = Integer.parseInt(tag.substring(tag.lastIndexOf('_') + 1));
        } else if (tag.startsWith("binding_")) {
            tagIndex = Integer.parseInt(tag.substring("binding_".length()));
        }
        int index = tagIndex;
        if (index < 0 && viewsWithIds != null) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        String[] layouts = tagIndex >= 0 && includes != null ? includes.layouts[tagIndex] : null;
        // Includes of one layout are matched in order, so a layout included twice fills both slots.
        int nextInclude = 0;
        for (int c = 0; c < group.getChildCount(); c++) {
            View child = group.getChildAt(c);
            String childTag = child.getTag() instanceof String ? (String) child.getTag() : "";
            int include = -1;
            if (layouts != null && childTag.startsWith("layout/") && childTag.endsWith("_0")) {
                String name = childTag.substring("layout/".length(), childTag.length() - 2);
                for (int k = nextInclude; k < layouts.length && include < 0; k++) {
                    if (name.equals(layouts[k])) {
                        include = k;
                    }
                }
            }
            if (include >= 0) {
                nextInclude = include + 1;
                bindings[includes.indexes[tagIndex][include]] = new DataBindingMapper().getDataBinder(
                        bindingComponent, child, includes.layoutIds[tagIndex][include]);
            } else {
                mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
            }
        }
    }

    /**
     * For each slot, the layouts included directly inside its view, with their slots and ids.
     */
    protected static class IncludedLayouts {
        private final String[][] layouts;
        private final int[][] indexes;
        private final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }
}
