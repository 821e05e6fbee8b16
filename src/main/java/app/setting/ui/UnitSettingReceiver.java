package app.setting.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.RadioButton;

import com.daldania.at800.setting.UnitSettingActivity;

import protocol.data.UnitData;

public class UnitSettingReceiver extends BroadcastReceiver {

    public final UnitSettingActivity activity;

    public UnitSettingReceiver(UnitSettingActivity unitSettingActivity) {
        this.activity = unitSettingActivity;
    }

    /**
     * The received unit byte is used directly as a child index, so unit n checks the n-th radio
     * button. The stored selection is then read back from the group.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        byte unit = ((UnitData) intent.getParcelableExtra("receive_result")).unit;
        ((RadioButton) UnitSettingActivity.getUnitGroup(this.activity).getChildAt(unit)).setChecked(true);
        UnitSettingActivity unitSettingActivity = this.activity;
        UnitSettingActivity.setSelectedUnit(unitSettingActivity, UnitSettingActivity.getUnitGroup(unitSettingActivity).getCheckedRadioButtonId());
    }
}
