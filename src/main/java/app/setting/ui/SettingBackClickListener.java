/*
 * Click handler for the settings screen: every click finishes the stored activity, and the clicked
 * view is ignored.
 */
package app.setting.ui;

import android.view.View;

import com.daldania.at800.setting.SettingActivity;

public class SettingBackClickListener implements View.OnClickListener {

    public final SettingActivity activity;

    public SettingBackClickListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
