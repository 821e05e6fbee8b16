/*
 * Binds the measurement-result layout, copying the title and message strings into their text views
 * during a rebind. Each setter stores its value, sets its own bit in mDirtyFlags under the lock
 * and requests a rebind. executeBindings later swaps the flags for zero and updates only the text
 * views whose bit, or the invalidate-all bit 8, is set. The constructor ends with invalidateAll,
 * so the first pass writes both texts even before either setter is called.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.daldania.at800.R;

public class MeasureResultBinding extends MeasureResultBaseBinding {

    public static final IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    static {
        VIEW_ID_MAP.put(R.id.alarm_img, 3);
        VIEW_ID_MAP.put(R.id.measure_again_but, 4);
        VIEW_ID_MAP.put(R.id.complete_but, 5);
    }
    public final LinearLayout rootLayout;
    public long mDirtyFlags = -1;

    public MeasureResultBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_ID_MAP));
    }

    // Views are mapped once and handed over here
    private MeasureResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3 to 5 come from VIEW_ID_MAP. Slots 1 and 2, the title and message views, are
        // absent from it and are located through their view tags, which the lines below clear once
        // mapping is done.
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (Button) bindings[5]
                , (Button) bindings[4]
                , (TextView) bindings[1]
                , (TextView) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.messageView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized(this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setMessage(String message) {
        this.message = message;
        synchronized(this) {
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 8;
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
        java.lang.String title = this.title;
        java.lang.String message = this.message;
        // Mask 0x9 is the title bit 1 or the invalidate-all bit 8. For example, after only
        // setTitle the flags are 0x1, so 0x1 & 0x9 updates the title while 0x1 & 0xc leaves the
        // message view untouched.
        if ((dirtyFlags & 0x9L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            TextViewBindingAdapter.setText(this.messageView, message);
        }
    }
}
