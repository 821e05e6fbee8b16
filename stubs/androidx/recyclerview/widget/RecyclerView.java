// Stand-in for the RecyclerView library's androidx.recyclerview.widget.RecyclerView, built on android.widget.ScrollView.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * A scrolling list that shows one row per adapter item. The rows sit in a LinearLayout, the only
 * child; every change of data makes and binds them all anew.
 */
public class RecyclerView extends ScrollView {
    public static final int VERTICAL = LinearLayout.VERTICAL;

    private final LinearLayout rows;
    private Adapter<?> adapter;
    private boolean reverseLayout;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.rows = new LinearLayout(context);
        this.rows.setOrientation(VERTICAL);
        addView(this.rows, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.rows.setOrientation(layoutManager.orientation);
        this.reverseLayout = layoutManager.reverseLayout;
        fillRows();
    }

    public void setAdapter(Adapter<?> adapter) {
        if (this.adapter != null) {
            this.adapter.recyclerView = null;
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.recyclerView = this;
        }
        fillRows();
    }

    private void fillRows() {
        // Every row is made and bound anew here; the library recycles view holders and lays out
        // only the rows that are visible.
        this.rows.removeAllViews();
        if (this.adapter != null) {
            int count = this.adapter.getItemCount();
            for (int position = 0; position < count; position++) {
                View row = this.adapter.createAndBind(this.rows, position).itemView;
                this.rows.addView(row, this.reverseLayout ? 0 : this.rows.getChildCount());
            }
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        private RecyclerView recyclerView;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        /** Redraws every row of the list showing this adapter. */
        public final void notifyDataSetChanged() {
            if (this.recyclerView != null) {
                this.recyclerView.fillRows();
            }
        }

        private VH createAndBind(ViewGroup parent, int position) {
            VH holder = onCreateViewHolder(parent, 0);
            onBindViewHolder(holder, position);
            return holder;
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            // A null itemView is kept here; the library throws IllegalArgumentException.
            this.itemView = itemView;
        }
    }
}
