/*
 * Feeds a RecyclerView with history records. Each row is inflated from the record item layout,
 * wrapped in a binding held by a view holder, and filled by handing the record at that position to
 * the binding. The list is public and is swapped from outside, so the adapter reads it fresh on
 * every count and bind.
 */
package app.history;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.TextRowBinding;
import app.binding.ThreeTextBinding;
import app.model.ItemInfo;

import com.daldania.at800.R;

import java.util.ArrayList;
import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder> {

    public List<ItemInfo> items;
    public LayoutInflater inflater;
    public Context context;


    public HistoryAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        items = new ArrayList<>();
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so a null assigned from outside shows no rows instead of
        // failing.
        return items == null ? 0 : items.size();
    }

    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.record_item, parent, false);
        return new HistoryViewHolder(new TextRowBinding(null, view));
    }

    @Override
    public void onBindViewHolder(HistoryViewHolder holder, int position) {
        holder.binding.setItem(items.get(position));
    }


    public static class HistoryViewHolder extends RecyclerView.ViewHolder {

        public ThreeTextBinding binding;

        public HistoryViewHolder(ThreeTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
