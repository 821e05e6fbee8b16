/*
 * Binds the blow layout, which has no data variables. The constructor maps five slots (the root at
 * 0 and the four views from the id table at 1 to 4), passes the typed views to BlowBaseBinding and
 * tags the root with this binding. The only dirty bit, 0x1, is set by invalidateAll, and
 * executeBindings merely clears it, so no view is updated from here.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daldania.at800.R;
import com.daldania.at800.widget.BlowProgress;

public class BlowBinding extends BlowBaseBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head_img, 1);
        sViewsWithIds.put(R.id.blow_fl, 2);
        sViewsWithIds.put(R.id.blow_status_tv, 3);
        sViewsWithIds.put(R.id.blow_progress, 4);
    }
    // pending rebind bits
    public long mDirtyFlags = -1L;
    // views
    public final LinearLayout rootLayout;

    public BlowBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private BlowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[2]
                , (BlowProgress) bindings[4]
                , (TextView) bindings[3]
                , (ImageView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports true from construction or any invalidateAll until executeBindings has run.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags is all this pass does; there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
}
