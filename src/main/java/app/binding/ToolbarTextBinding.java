/*
 * Binds the shared toolbar layout, whose root view is the toolbar itself at slot 0, with the title
 * text view at slot 1; both are found by tag. setText sets bit 0x1 and schedules a rebind, and
 * invalidateAll sets 0x2. executeBindings writes the text into the title view when either bit is
 * set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ToolbarTextBinding extends ToolbarBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    // pending rebind bits
    public long mDirtyFlags = -1L;

    public ToolbarTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ToolbarTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (Toolbar) bindings[0]
        );
        this.titleView.setTag(null);
        // The root is the toolbar, so this clears the mapping tag on the root view itself; the
        // keyed tag set next is separate.
        this.toolbar.setTag(null);
        root.setTag(com.daldania.at800.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String textToolbar = text;

        // Example: invalidateAll leaves the flags at 0x2, and 0x2 & 0x3 is nonzero, so the title
        // is rewritten even if the text is unchanged.
        if ((dirtyFlags & 0x3) != 0) {
            TextViewBindingAdapter.setText(titleView, textToolbar);
        }
    }

    @Override
    public void setText(java.lang.String text) {

        this.text = text;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
}
