/*
 * Binds the unit-selection layout: a LinearLayout root that includes common_toolbar, a radio group
 * and five radio buttons, with the toolbar title as the only bound value. setTitle marks bit 2,
 * and invalidateAll marks bit 4 and invalidates the toolbar. executeBindings forwards the title
 * whenever either bit is set, then runs the toolbar's pending bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daldania.at800.R;

public class UnitSelectBinding extends UnitSelectBaseBinding {
    public static final IncludedLayouts INCLUDES = new IncludedLayouts(8);
    public static final SparseIntArray VIEW_ID_MAP;
    static {
        // The toolbar include sits in the root at slot 0 with its binding in slot 1, and the group
        // and buttons take slots 2 to 7, giving the eight slots mapped below.
        INCLUDES.setIncludes(0, new String[] {"common_toolbar"}, new int[] {1}, new int[] {R.layout.common_toolbar});
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.unit_radio_group, 2);
        VIEW_ID_MAP.put(R.id.bac_100_but, 3);
        VIEW_ID_MAP.put(R.id.bac_1000_but, 4);
        VIEW_ID_MAP.put(R.id.g_L_but, 5);
        VIEW_ID_MAP.put(R.id.mg_L_but, 6);
        VIEW_ID_MAP.put(R.id.mg_100mg_but, 7);
    }
    public final LinearLayout rootLayout;

    public long mDirtyFlags = -1;

    public UnitSelectBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, INCLUDES, VIEW_ID_MAP));
    }

    // Views are mapped once and handed over here
    private UnitSelectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor's parameter order is not slot order: the first argument is slot 4
        // and the second is slot 3, so each cast follows VIEW_ID_MAP. Swapping them would hand the
        // wrong button to each parameter.
        super(bindingComponent, root, 1
                , (RadioButton) bindings[4]
                , (RadioButton) bindings[3]
                , (RadioButton) bindings[5]
                , (ToolbarBinding) bindings[1]
                , (RadioButton) bindings[7]
                , (RadioButton) bindings[6]
                , (RadioGroup) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized(this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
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
        java.lang.String title = this.title;
        // For instance, setTitle on a settled binding leaves the flags at 0x2, and 0x2 & 0x6 is
        // nonzero, so the toolbar text is updated.
        if ((dirtyFlags & 0x6) != 0) {

            this.toolbar.setText(title);
        }
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }
}
