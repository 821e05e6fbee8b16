/*
 * Binds the start screen, which has no variables. Mapping fills seven slots, the root relative
 * layout at 0 and six views from the id table at 1 to 6, and the typed views go to
 * StartBaseBinding. invalidateAll sets the single dirty bit 0x1 and schedules a rebind, and
 * executeBindings only clears that bit. hasPendingBindings is therefore true only between those
 * two calls.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daldania.at800.R;

public class StartBinding extends StartBaseBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.battery_progress_bar, 1);
        sViewsWithIds.put(R.id.start_but, 2);
        sViewsWithIds.put(R.id.navigation_layout, 3);
        sViewsWithIds.put(R.id.history_img, 4);
        sViewsWithIds.put(R.id.setting_img, 5);
        sViewsWithIds.put(R.id.instructions_img, 6);
    }
    // pending rebind bits
    public long mDirtyFlags = -1L;
    // views
    public final RelativeLayout rootLayout;

    public StartBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private StartBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: the history image is slot 4, the instructions
        // image 6, the setting image 5 and the start button 2, matching the id table above.
        super(bindingComponent, root, 0
                , (ProgressBar) bindings[1]
                , (ImageView) bindings[4]
                , (ImageView) bindings[6]
                , (LinearLayout) bindings[3]
                , (ImageView) bindings[5]
                , (Button) bindings[2]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tagging the root lets the binding be found later from its view.
        root.setTag(R.id.dataBinding, this);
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
            mDirtyFlags = 1;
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
    }
}
