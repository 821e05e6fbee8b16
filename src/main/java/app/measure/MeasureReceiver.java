/*
 * Runs the result chain of a measurement through three broadcasts. The measured value triggers an
 * alarm-point read, the alarm point sets the alarm flag and triggers a unit read, and the unit
 * completes the data and opens the result screen. Values are kept on the analyze activity between
 * broadcasts, and a step that finds the service missing or disconnected ends the measurement
 * instead.
 */
package app.measure;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.ble.data.AlarmPoint;
import app.ble.data.BacUnit;

import com.daldania.at800.measure.AnalyzeActivity;
import com.daldania.at800.measure.ResultActivity;

public class MeasureReceiver extends BroadcastReceiver {

    public final AnalyzeActivity activity;

    public MeasureReceiver(AnalyzeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action == null) return;

        switch (action) {
            case "action_measure_value":
                // A missing value reads as 0.
                float value = intent.getFloatExtra("receive_result", 0f);
                AnalyzeActivity.setMeasuredValue(activity, value);

                if (AnalyzeActivity.getService(activity) != null && AnalyzeActivity.getService(activity).isConnected())
                    AnalyzeActivity.getService(activity).readAlarmPoint();
                else
                    AnalyzeActivity.showUnconnectedAndFinish(activity);

                break;
            case "action_read_unit":
                BacUnit unit = intent.getParcelableExtra("receive_result");
                AnalyzeActivity.setUnit(activity, unit);

                Intent result = new Intent(activity, ResultActivity.class);
                result.putExtra("measure_result_key", AnalyzeActivity.getMeasuredValue(activity));
                result.putExtra("measure_unit_key", AnalyzeActivity.getUnit(activity));
                result.putExtra("alarm_key", AnalyzeActivity.isAlarm(activity));
                activity.startActivity(result);
                // Finishing here keeps the analyze screen out of the back stack behind the result
                // screen.
                activity.finish();

                break;
            case "action_read_alarm_point":
                AlarmPoint point = intent.getParcelableExtra("receive_result");
                float alarmPoint = point.alarmPoint;
                // The alarm is raised only when the value is strictly above the threshold: 0.5
                // against 0.2 alarms, while 0.2 against 0.2 does not.
                AnalyzeActivity.setAlarm(activity, AnalyzeActivity.getMeasuredValue(activity) > alarmPoint);

                if (AnalyzeActivity.getService(activity)!= null && AnalyzeActivity.getService(activity).isConnected())
                    AnalyzeActivity.getService(activity).readUnit();
                else
                    AnalyzeActivity.showUnconnectedAndFinish(activity);
                break;
        }
    }
}
