/*
 * Binds one list row to an ItemInfo. setItem stores the item, sets dirty bit 0x1 and schedules a
 * rebind, and executeBindings later copies item fields into the three text views. With no id
 * table, the three text views are found through their binding tags into slots 1 to 3, and the root
 * goes into slot 0. Bit 0x2 marks a full invalidation, and either bit triggers a refresh.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.model.ItemInfo;

public class TextRowBinding extends ThreeTextBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    // pending rebind bits
    public long mDirtyFlags = -1L;
    // views
    public final RelativeLayout rootLayout;

    public TextRowBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TextRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        // The tags used to find the views during mapping are cleared once the views are held in
        // fields.
        this.nameView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleView.setTag(null);
        this.contentView.setTag(null);
        root.setTag(com.daldania.at800.R.id.dataBinding, this);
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
        ItemInfo item = this.item;
        java.lang.String itemContent = null;
        // Only bits 0x1 (new item) and 0x2 (invalidateAll) exist, so this mask covers every reason
        // to refresh.
        long changedFlags = dirtyFlags & 0x3L;
        java.lang.String itemRemark;
        java.lang.String formattedTitle;
        if (changedFlags != 0) {
            java.lang.String itemTitle;
            java.lang.String itemSubtitle;
            // A null item leaves content, remark and both title parts null, which clears the name
            // and subtitle views.
            if (item != null) {
                itemContent = item.content;
                itemTitle = item.title;
                itemRemark = item.remark;
                itemSubtitle = item.subtitle;
            } else {
                itemTitle = null;
                itemRemark = null;
                itemSubtitle = null;
            }
            // Plain string concatenation: a title "A" and a subtitle "B" give contentView the text
            // "AB".
            formattedTitle = itemTitle + itemSubtitle;
        } else {
            formattedTitle = null;
            itemRemark = null;
        }
        if (changedFlags != 0) {
            // The fields cross over: nameView shows content, subtitleView shows remark, and
            // contentView shows the joined title.
            TextViewBindingAdapter.setText(nameView, itemContent);
            TextViewBindingAdapter.setText(subtitleView, itemRemark);
            TextViewBindingAdapter.setText(contentView, formattedTitle);
        }
    }

    @Override
    public void setItem(ItemInfo item) {

        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
}
