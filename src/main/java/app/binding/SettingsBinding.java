/*
 * Binds the settings layout, whose only bound value is the title shown in the included
 * common_toolbar. setTitle marks bit 2, and invalidateAll marks bit 4 and also invalidates the
 * toolbar binding. executeBindings pushes the title into the toolbar when either bit is set and
 * then runs the toolbar's own pending bindings, so the child sees the new text in the same pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daldania.at800.R;

public class SettingsBinding extends SettingsBaseBinding {
    public static final IncludedLayouts INCLUDES = new IncludedLayouts(10);
    public static final SparseIntArray VIEW_ID_MAP;
    static {
        // The toolbar layout is included inside slot 1, the settings container, and its binding is
        // placed in slot 2, which is why the constructor casts that slot to ToolbarBinding.
        INCLUDES.setIncludes(1, new String[] {"common_toolbar"}, new int[] {2}, new int[] {R.layout.common_toolbar});
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.unit_setting_layout, 3);
        VIEW_ID_MAP.put(R.id.alarm_point_setting_layout, 4);
        VIEW_ID_MAP.put(R.id.work_mode_setting_layout, 5);
        VIEW_ID_MAP.put(R.id.version_tv, 6);
        VIEW_ID_MAP.put(R.id.tv_agreement, 7);
        VIEW_ID_MAP.put(R.id.tv_privacy, 8);
        VIEW_ID_MAP.put(R.id.tv_desc_Copyright, 9);
    }
    public final RelativeLayout rootLayout;
    public final LinearLayout settingsContainer;

    public long mDirtyFlags = -1;

    public SettingsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, INCLUDES, VIEW_ID_MAP));
    }

    // Views are mapped once and handed over here
    private SettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (RelativeLayout) bindings[4]
                , (ToolbarBinding) bindings[2]
                , (TextView) bindings[7]
                , (TextView) bindings[9]
                , (TextView) bindings[8]
                , (RelativeLayout) bindings[3]
                , (TextView) bindings[6]
                , (RelativeLayout) bindings[5]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.settingsContainer = (LinearLayout) bindings[1];
        this.settingsContainer.setTag(null);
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

    /**
     * Pending work includes the toolbar's, so a caller waiting for bindings to settle also waits
     * for the included layout.
     */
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
        // Mask 0x6 joins the setTitle bit 2 and the invalidate-all bit 4. Right after construction
        // the flags are 4, so the still-null title is passed to the toolbar once.
        if ((dirtyFlags & 0x6) != 0) {

            this.toolbar.setText(title);
        }
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }
}
