/*
 * Binds a layout whose LinearLayout root holds a LoadView and which has no bound values, so a
 * rebind writes nothing into the views. The public constructor maps a two-slot array: slot 0 is
 * the root and slot 1 is the LoadView, found through VIEW_ID_MAP. The private constructor stores
 * those views, tags the root with this binding and calls invalidateAll, whose single dirty bit
 * executeBindings then clears.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daldania.at800.R;
import com.daldania.at800.widget.LoadView;

public class LoadViewBinding extends LoadBinding {

    public static final IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    static {
        VIEW_ID_MAP.put(R.id.load_view, 1);
    }
    public final LinearLayout rootLayout;
    public long mDirtyFlags = -1;

    public LoadViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, INCLUDES, VIEW_ID_MAP));
    }

    // Views are mapped once and handed over here
    private LoadViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LoadView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Reading and zeroing the flags under the lock is what makes hasPendingBindings report
        // false after a pass; no view depends on the copied value.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
}
