/*
 * Binds the alarm layout: the constructor maps the inflated tree into six slots, hands the typed
 * views to AlarmBinding and schedules a full first bind. Dirty bit 0x2 marks a new title text and
 * 0x4 a full invalidation. setText stores the text and schedules a rebind, and executeBindings
 * later copies it into the included toolbar before running the toolbar's own pending bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daldania.at800.R;

public class AlarmSaveBinding extends AlarmBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The root at slot 0 contains an include whose binding lands in slot 1, while slots 2 to 5
        // come from the id table, giving six slots in all.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"common_toolbar"},
                new int[]{1}, new int[]{R.layout.common_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.alarm_et, 2);
        sViewsWithIds.put(R.id.unit_tv, 3);
        sViewsWithIds.put(R.id.tip_tv, 4);
        sViewsWithIds.put(R.id.save_but, 5);
    }
    // pending rebind bits
    public long mDirtyFlags = -1L;
    // views
    public final LinearLayout rootLayout;

    public AlarmSaveBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private AlarmSaveBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (EditText) bindings[2]
                , (ToolbarBinding) bindings[1]
                , (Button) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tagging the root with this binding lets it be looked up later from the root view.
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
        // Checked outside the lock, so a clean parent with a dirty toolbar still reports pending
        // work without holding both locks.
        return toolbarBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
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

        // Bits 0x2 (setText) and 0x4 (invalidateAll) both need a refresh: after setText the flags
        // are 0x2, and 0x2 & 0x6 = 0x2, so the toolbar receives the text.
        if ((dirtyFlags & 0x6) != 0) {
            toolbarBinding.setText(textCommonToolbar);
        }
        ViewDataBinding.executeBindingsOn(toolbarBinding);
    }

    @Override
    public void setText(java.lang.String text) {

        this.text = text;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
}
