/*
 * Shows a unit read from the device on the unit setting screen by checking the matching radio
 * button and storing its id as the current selection.
 */
package app.setting.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.RadioButton;

import com.daldania.at800.setting.UnitSettingActivity;

import app.ble.data.BacUnit;

public class UnitSettingReceiver extends BroadcastReceiver {

    public final UnitSettingActivity activity;

    public UnitSettingReceiver(UnitSettingActivity unitSettingActivity) {
        this.activity = unitSettingActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // unitCode is used directly as the child index, so code 2 checks the third button; every
        // broadcast received is handled, with no action check.
        byte unit = ((BacUnit) intent.getParcelableExtra("receive_result")).unitCode;
        ((RadioButton) UnitSettingActivity.getUnitGroup(this.activity).getChildAt(unit)).setChecked(true);
        UnitSettingActivity unitSettingActivity = this.activity;
        // Read after setChecked, so the stored selection is the button just checked.
        UnitSettingActivity.setSelectedUnit(unitSettingActivity, UnitSettingActivity.getUnitGroup(unitSettingActivity).getCheckedRadioButtonId());
    }
}
