/*
 * Binds a loading layout made of a LinearLayout root, a RelativeLayout, a background ImageView and
 * a PreparationLoading view, none of which has a bound value. The public constructor maps four
 * slots, with the three child views found through VIEW_ID_MAP and the root at slot 0. The private
 * constructor passes them to the base class, tags the root with this binding and calls
 * invalidateAll, whose one dirty bit executeBindings only clears.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daldania.at800.R;
import com.daldania.at800.widget.PreparationLoading;

public class PreparationLoadingBinding extends PreparationLoadingBaseBinding {
    public static final IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    static {
        VIEW_ID_MAP.put(R.id.load_layout, 1);
        VIEW_ID_MAP.put(R.id.bg, 2);
        VIEW_ID_MAP.put(R.id.preparation_loading_view, 3);
    }
    public final LinearLayout rootLayout;
    public long mDirtyFlags = -1;

    public PreparationLoadingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_ID_MAP));
    }

    // Views are mapped once and handed over here
    private PreparationLoadingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from the parameter order: the background is slot 2 and the layout is
        // slot 1, so the casts must follow VIEW_ID_MAP rather than the argument list.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (RelativeLayout) bindings[1]
                , (PreparationLoading) bindings[3]);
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
}
