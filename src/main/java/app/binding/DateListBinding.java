/*
 * Binds a list screen whose title view shows the text variable. The constructor maps five slots
 * (the root, the title view found by tag at 1, and the toolbar, date view and recycler from the id
 * table at 2 to 4) and schedules the first bind. Bit 0x1 marks a new text and bit 0x2 a full
 * invalidation. executeBindings writes the text into the title view whenever either bit is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.daldania.at800.R;

public class DateListBinding extends RecyclerBaseBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.date_tv, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
    }
    // pending rebind bits
    public long mDirtyFlags = -1L;
    // views
    public final LinearLayout rootLayout;

    public DateListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DateListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (RecyclerView) bindings[4]
                , (TextView) bindings[1]
                , (Toolbar) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The title view carries a binding tag used only to find it during mapping; it is cleared
        // once the view is held in a field.
        this.titleView.setTag(null);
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
        // The text is read after the flags were cleared, so a setText arriving meanwhile sets bit
        // 0x1 again and triggers another pass instead of being lost.
        java.lang.String titleText = text;

        // Example: setText leaves the flags at 0x1, and 0x1 & 0x3 is nonzero, so the title
        // updates; with flags at 0 the title is left untouched.
        if ((dirtyFlags & 0x3) != 0) {
            TextViewBindingAdapter.setText(titleView, titleText);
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
