package app.setting.ui;

import android.widget.RadioGroup;

import com.daldania.at800.R;
import com.daldania.at800.setting.WorkModeActivity;

public class WorkModeCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {

    public final WorkModeActivity activity;

    public WorkModeCheckedChangeListener(WorkModeActivity activity) {
        this.activity = activity;
    }

    /**
     * Standard is written as 0 and ECO as 1, the same values WorkModeReceiver maps to child 0 and
     * child 1. Other ids send nothing. A new choice is stored as the selection.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        if (WorkModeActivity.getSelectedMode(this.activity) != i) {
            WorkModeActivity.setSelectedMode(this.activity, i);
            if (i == R.id.standard_but) {
                WorkModeActivity.getBleService(this.activity).writeWorkMode((byte) 0);
            } else if (i == R.id.ECO_but) {
                WorkModeActivity.getBleService(this.activity).writeWorkMode((byte) 1);
            }
        }
    }
}
