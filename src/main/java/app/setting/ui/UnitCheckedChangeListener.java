/*
 * Reacts to a unit choice on the unit setting screen. A new choice is stored on the activity and,
 * when the BLE service is connected, written to the device as a unit code; a failed write shows a
 * toast.
 */
package app.setting.ui;

import android.widget.RadioGroup;
import android.widget.Toast;

import com.daldania.at800.R;
import com.daldania.at800.setting.UnitSettingActivity;

public class UnitCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {

    public final UnitSettingActivity activity;

    public UnitCheckedChangeListener(UnitSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // A repeated id does nothing; a new id is stored even when no device is connected.
        if (UnitSettingActivity.getSelectedUnit(this.activity) != i) {
            UnitSettingActivity.setSelectedUnit(this.activity, i);
            if (UnitSettingActivity.getBleService(this.activity) != null && UnitSettingActivity.getBleService(this.activity).isConnected()) {
                // Map the checked button to the device's unit code
                byte unitCode = 0;
                // bac_1000 gives 1, g_L gives 2, mg_L gives 3 and mg_100mg gives 4; any other id
                // sends 0.
                switch (i) {
                    case R.id.bac_1000_but:
                        unitCode = 1;
                        break;
                    case R.id.g_L_but:
                        unitCode = 2;
                        break;
                    case R.id.mg_100mg_but:
                        unitCode = 4;
                        break;
                    case R.id.mg_L_but:
                        unitCode = 3;
                        break;
                }
                // A false result from writeUnit shows the change_failed message, while the stored
                // selection stays at the new id.
                if (!UnitSettingActivity.getBleService(this.activity).writeUnit(unitCode)) {
                    Toast.makeText(this.activity, this.activity.getString(R.string.change_failed), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

}
