/*
 * Click handler for the alarm point setting screen that finishes the stored activity on every
 * click, ignoring the clicked view.
 */
package app.setting.ui;

import android.view.View;

import com.daldania.at800.setting.AlarmPointSettingActivity;

public class AlarmPointBackClickListener implements View.OnClickListener {

    public final AlarmPointSettingActivity activity;

    public AlarmPointBackClickListener(AlarmPointSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
