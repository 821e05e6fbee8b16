/*
 * Binds the settings layout, a radio group plus the shared toolbar include whose title comes from
 * the text variable. Slot 1 is the included toolbar binding, and slots 2 to 4 are the group and
 * its two buttons. Bit 0x2 marks a new text and 0x4 a full invalidation. executeBindings forwards
 * the text to the toolbar on either bit, then always executes the toolbar's pending bindings.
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

public class EcoSettingBinding extends RadioGroupBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: the root, the included toolbar at 1 and three views from the id table.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"common_toolbar"},
                new int[]{1}, new int[]{R.layout.common_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.radio_group, 2);
        sViewsWithIds.put(R.id.standard_but, 3);
        sViewsWithIds.put(R.id.ECO_but, 4);
    }
    // pending rebind bits
    public long mDirtyFlags = -1L;
    // views
    public final LinearLayout rootLayout;

    public EcoSettingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private EcoSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (RadioButton) bindings[4]
                , (ToolbarBinding) bindings[1]
                , (RadioGroup) bindings[2]
                , (RadioButton) bindings[3]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return toolbarBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        // Invalidating the child as well makes a full refresh redraw the toolbar even when its own
        // state is clean.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String textCommonToolbar = text;

        if ((dirtyFlags & 0x6) != 0) {
            toolbarBinding.setText(textCommonToolbar);
        }
        // Runs the toolbar's pending work within this pass, so a title forwarded just above is
        // applied without waiting for the toolbar's own scheduled rebind.
        ViewDataBinding.executeBindingsOn(toolbarBinding);
    }

    @Override
    public void setText(java.lang.String text) {

        this.text = text;
        synchronized (this) {
            // The bit is set under the same lock that executeBindings uses to read and clear the
            // flags, so an update cannot slip between the two.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
}
