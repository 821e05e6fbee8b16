/*
 * Shows the work mode read from the device. Only the action_read_work_mode broadcast is handled,
 * and its WorkMode is stored on the activity. Mode code 0 or 1 checks the first or second radio
 * button, and the checked id becomes the stored selection.
 */
package app.setting.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.RadioButton;

import com.daldania.at800.setting.WorkModeActivity;

import app.ble.data.WorkMode;

public class WorkModeReceiver extends BroadcastReceiver {

    public final WorkModeActivity activity;

    public WorkModeReceiver(WorkModeActivity workModeActivity) {
        this.activity = workModeActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action != null) {
            int hashCode = action.hashCode();
            // Hash and equals must both match; anything else becomes -1 and is ignored.
            if (hashCode != 330218449 || !action.equals("action_read_work_mode")) {
                hashCode = -1;
            } else {
                hashCode = 0;
            }
            if (hashCode == 0) {
                WorkModeActivity.setProtocol(this.activity, (WorkMode) intent.getParcelableExtra("receive_result"));
                if (WorkModeActivity.getProtocol(this.activity) != null) {
                    // A code other than 0 or 1 checks nothing, so the selection below keeps
                    // whichever button was already checked, or -1 if none is.
                    if (WorkModeActivity.getProtocol(this.activity).modeCode == 0) {
                        ((RadioButton) WorkModeActivity.getModeGroup(this.activity).getChildAt(0)).setChecked(true);
                    } else if (WorkModeActivity.getProtocol(this.activity).modeCode == 1) {
                        ((RadioButton) WorkModeActivity.getModeGroup(this.activity).getChildAt(1)).setChecked(true);
                    }
                    WorkModeActivity workModeActivity = this.activity;
                    // Reading the id after setChecked keeps the stored selection in step with the
                    // checked button.
                    WorkModeActivity.setSelectedMode(workModeActivity, WorkModeActivity.getModeGroup(workModeActivity).getCheckedRadioButtonId());
                }
            }
        }
    }
}
