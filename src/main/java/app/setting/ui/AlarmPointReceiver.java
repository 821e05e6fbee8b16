/*
 * Handles the two broadcasts of the alarm point screen. A unit result stores the BacUnit on the
 * activity and shows it. It then derives the largest allowed alarm point for that unit, shows the
 * range text and, if the device is connected, asks for the alarm point. An alarm point result
 * stores the value and shows it in the edit field, so the alarm point is requested here only after
 * a unit has arrived.
 */
package app.setting.ui;

import app.util.FormatUtil;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.daldania.at800.R;
import com.daldania.at800.setting.AlarmPointSettingActivity;

import app.ble.data.AlarmPoint;
import app.ble.data.BacUnit;

public class AlarmPointReceiver extends BroadcastReceiver {

    public final AlarmPointSettingActivity activity;

    public AlarmPointReceiver(AlarmPointSettingActivity alarmPointSettingActivity) {
        this.activity = alarmPointSettingActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action == null) {
            return;
        }
        // 0: unit was read, 1: alarm point was read
        int actionIndex = -1;
        // The hash is compared first and equals confirms it; any other action leaves actionIndex
        // at -1 and is ignored.
        int hashCode = action.hashCode();
        if (hashCode != 97439714) {
            if (hashCode == 428569540 && action.equals("action_read_unit")) {
                actionIndex = 0;
            }
        } else if (action.equals("action_read_alarm_point")) {
            actionIndex = 1;
        }
        if (actionIndex != 0) {
            if (actionIndex == 1) {
                AlarmPoint alarmPointData = (AlarmPoint) intent.getParcelableExtra("receive_result");
                AlarmPointSettingActivity.setAlarmPoint(this.activity, alarmPointData.alarmPoint);
                // The value is read back from the activity and written to the field, and the caret
                // goes after the last character, for example at 3 for a three-character text.
                String alarmPointText = String.valueOf(AlarmPointSettingActivity.getAlarmPoint(this.activity));
                AlarmPointSettingActivity.getPointEdit(this.activity).setText(alarmPointText);
                AlarmPointSettingActivity.getPointEdit(this.activity).setSelection(alarmPointText.length());
            }
        } else {
            AlarmPointSettingActivity.setProtocol(this.activity, (BacUnit) intent.getParcelableExtra("receive_result"));
            // A broadcast without a BacUnit extra stops here, before the unit is shown or the
            // alarm point is read.
            if (AlarmPointSettingActivity.getProtocol(this.activity) == null) {
                return;
            }
            byte unit = AlarmPointSettingActivity.getProtocol(this.activity).unitCode;
            AlarmPointSettingActivity.getValueText(this.activity).setText(AlarmPointSettingActivity.getProtocol(this.activity).toDisplayString());
            AlarmPointSettingActivity.setMaxAlarmPoint(this.activity, AlarmPoint.getAlarmPoint(unit));
            // The maximum is formatted to 3 decimals and fills the placeholder of the
            // alarm_point_range string.
            AlarmPointSettingActivity.setUnit(this.activity, FormatUtil.formatDecimals(AlarmPointSettingActivity.getMaxAlarmPoint(this.activity), 3));
            String rangeFormat = this.activity.getString(R.string.alarm_point_range);
            AlarmPointSettingActivity.getUnitText(this.activity).setText(String.format(rangeFormat, AlarmPointSettingActivity.getUnit(this.activity)));
            if (AlarmPointSettingActivity.getBleService(this.activity) != null && AlarmPointSettingActivity.getBleService(this.activity).isConnected()) {
                AlarmPointSettingActivity.getBleService(this.activity).readAlarmPoint();
            } else {
                Toast.makeText(this.activity, this.activity.getString(R.string.device_unconnected), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
