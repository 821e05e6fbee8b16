/*
 * Observes a changing list of history records and pushes each new list into the activity's
 * adapter, replacing the old list and redrawing the rows.
 */
package app.history;

import androidx.lifecycle.Observer;

import app.model.ItemInfo;

import com.daldania.at800.history.HistoryActivity;

import java.util.List;

public class HistoryListCallback implements Observer {

    public final HistoryActivity activity;

    public HistoryListCallback(HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object t) {
        List<ItemInfo> list = (List<ItemInfo>) t;

        HistoryAdapter adapter = HistoryActivity.getAdapter(activity);
        adapter.items = list;
        // A full refresh is used, since no per-item changes are worked out.
        adapter.notifyDataSetChanged();
    }
}
