/*
 * Closes the history screen when the bound view is clicked, by finishing the activity passed in at
 * construction.
 */
package app.history;

import android.view.View;

import com.daldania.at800.history.HistoryActivity;

public class BackClickListener implements View.OnClickListener {

    public final HistoryActivity activity;

    public BackClickListener(HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
