package app.history;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ThreeTextBinding;
import app.model.ItemInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows history records as rows; the list callback swaps the items list as a whole.
 */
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
        // A null list counts as empty, so a null emission never throws here.
        return items == null ? 0 : items.size();
    }


    public static class HistoryViewHolder extends RecyclerView.ViewHolder {

        public ThreeTextBinding binding;

        public HistoryViewHolder(ThreeTextBinding binding) {
            super(binding.i);
            this.binding = binding;
        }
    }
}
