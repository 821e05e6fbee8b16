/*
 * Click handler for the work mode screen: every click finishes the stored activity, whatever view
 * was clicked.
 */
package app.setting.ui;

import android.view.View;

import com.daldania.at800.setting.WorkModeActivity;

public class WorkModeBackClickListener implements View.OnClickListener {

    public final WorkModeActivity activity;

    public WorkModeBackClickListener(WorkModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
