/*
 * Click handler for the unit setting screen that finishes the activity it holds on every click,
 * whatever view fired it.
 */
package app.setting.ui;

import android.view.View;

import com.daldania.at800.setting.UnitSettingActivity;

public class UnitSettingBackClickListener implements View.OnClickListener {

    public final UnitSettingActivity activity;

    public UnitSettingBackClickListener(UnitSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
