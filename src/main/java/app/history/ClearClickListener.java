/*
 * Opens the history screen's date picker when its view is clicked; the click itself clears
 * nothing.
 */
package app.history;

import android.view.View;

import com.daldania.at800.history.HistoryActivity;

public class ClearClickListener implements View.OnClickListener {

    public final HistoryActivity activity;

    public ClearClickListener(HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        HistoryActivity.openDatePicker(activity);
    }
}
