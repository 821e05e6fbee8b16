/*
 * Binds the instructions layout: the shared toolbar include at slot 1 and two relative layouts at
 * slots 2 and 3, with the text variable routed to the toolbar title. setText sets bit 0x2 and
 * schedules a rebind. invalidateAll sets bit 0x4 and also invalidates the toolbar. executeBindings
 * forwards the text when either bit is set, then runs the toolbar's pending bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daldania.at800.R;

public class InstructionsBinding extends NotesBaseBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"common_toolbar"},
                new int[]{1}, new int[]{R.layout.common_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.instructions_layout, 2);
        sViewsWithIds.put(R.id.notes_layout, 3);
    }
    // pending rebind bits
    public long mDirtyFlags = -1L;
    // views
    public final LinearLayout rootLayout;

    public InstructionsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private InstructionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (ToolbarBinding) bindings[1]
                , (RelativeLayout) bindings[2]
                , (RelativeLayout) bindings[3]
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
        // A clean parent still reports work when the included toolbar has unapplied changes.
        return toolbarBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x4 alone forces every expression to be re-evaluated, so
            // any other bits would be redundant.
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

        // Example: after invalidateAll the flags are 0x4, and 0x4 & 0x6 = 0x4, so the title is
        // sent again even if the text never changed and is still null.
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
