/*
 * Reads and changes the connected device's alarm point through BleService. onCreate wires the
 * views, registers a receiver for the unit and alarm-point read broadcasts and binds the service.
 * The service connection and receiver live in other classes and fill this activity's fields
 * through the static accessors. A save click parses the typed value, checks that it lies between 0
 * and maxAlarmPoint, then writes it through the service and reports the outcome in a toast.
 * onDestroy unbinds and unregisters in pair with onCreate.
 */
package com.daldania.at800.setting;

import androidx.databinding.DataBindingUtil;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.binding.AlarmBinding;
import app.setting.ui.AlarmPointBackClickListener;
import app.setting.ui.AlarmPointReceiver;
import app.setting.ui.AlarmPointServiceConnection;
import app.ble.data.BacUnit;

import com.daldania.at800.R;
import com.daldania.protocol.service.BleService;

public class AlarmPointSettingActivity extends AppCompatActivity implements View.OnClickListener {

    public EditText pointEdit;
    /**
     * Unit text inserted into the out-of-range message through String.format.
     */
    public String unit;
    /**
     * Upper bound for an accepted alarm point. It stays 0 until setMaxAlarmPoint stores a value,
     * so until then only an input of 0 passes the range check.
     */
    public float maxAlarmPoint;
    /**
     * Holds the last value parsed in onClick, or a value stored through setAlarmPoint.
     */
    public float alarmPoint;
    public TextView valueText;
    public TextView unitText;
    public BacUnit protocol;
    public BleService bleService;
    public AlarmBinding binding;
    /**
     * Both objects are created with this activity so they can write back into its fields. The same
     * instances must be passed to bind/unbind and register/unregister.
     */
    public ServiceConnection serviceConnection = new AlarmPointServiceConnection(this);
    public BroadcastReceiver receiver = new AlarmPointReceiver(this);

    /**
     * These static getters, and the setters below, let the listener, receiver and connection
     * classes read and write the fields. Each setter returns the value it stored.
     */
    public static BleService getBleService(AlarmPointSettingActivity activity) {
        return activity.bleService;
    }

    public static BacUnit getProtocol(AlarmPointSettingActivity activity) {
        return activity.protocol;
    }

    public static TextView getValueText(AlarmPointSettingActivity activity) {
        return activity.valueText;
    }

    public static float getMaxAlarmPoint(AlarmPointSettingActivity activity) {
        return activity.maxAlarmPoint;
    }

    public static String getUnit(AlarmPointSettingActivity activity) {
        return activity.unit;
    }

    public static TextView getUnitText(AlarmPointSettingActivity activity) {
        return activity.unitText;
    }

    public static float getAlarmPoint(AlarmPointSettingActivity activity) {
        return activity.alarmPoint;
    }

    public static EditText getPointEdit(AlarmPointSettingActivity activity) {
        return activity.pointEdit;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_alarm_point_setting);
        Toolbar title = binding.toolbarBinding.toolbar;
        pointEdit = binding.alarmEdit;
        valueText = binding.tipView;
        unitText = binding.unitView;
        binding.setText(getString(R.string.alarm_point_setting));
        title.setNavigationOnClickListener(new AlarmPointBackClickListener(this));
        binding.saveButton.setOnClickListener(this);
        // Only these two actions reach AlarmPointReceiver. It stays registered for the activity's
        // whole lifetime, from onCreate to onDestroy.
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_read_unit");
        filter.addAction("action_read_alarm_point");
        registerReceiver(receiver, filter);
        Intent intent = new Intent(this, BleService.class);
        // BIND_AUTO_CREATE starts BleService if it is not running. bleService stays null until the
        // connection stores it through setBleService.
        bindService(intent, serviceConnection, BIND_AUTO_CREATE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding and unregistering the receiver pair with the bind and register calls in
        // onCreate. Unregistering a receiver that was never registered throws
        // IllegalArgumentException.
        unbindService(serviceConnection);
        unregisterReceiver(receiver);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.save_but:
                // While the service is unbound or the device is disconnected, the click does
                // nothing and shows no message.
                if (bleService != null && bleService.isConnected()) {
                    String string = pointEdit.getText().toString();
                    // An empty field shows the "not empty" toast, and nothing is parsed or
                    // written.
                    if (TextUtils.isEmpty(string)) {
                        Toast.makeText(AlarmPointSettingActivity.this,getString(R.string.not_empty),Toast.LENGTH_SHORT).show();
                    } else {
                        // On a parse failure an error toast is shown and alarmPoint keeps its
                        // previous value. The break then leaves the switch.
                        try {
                            alarmPoint = Float.parseFloat(string);
                        } catch (Exception e) {
                            Toast.makeText(AlarmPointSettingActivity.this,getString(R.string.input_invalid),Toast.LENGTH_SHORT).show();
                            break;
                        }
                        // Accepts 0 through maxAlarmPoint inclusive. For example, with
                        // maxAlarmPoint 5, input "5" is written, while "5.1" or "-1" gets the
                        // range toast. In that case alarmPoint keeps the rejected number.
                        if (alarmPoint > maxAlarmPoint || alarmPoint < 0) {
                            Toast.makeText(AlarmPointSettingActivity.this,String.format(getString(R.string.alarm_point_range),unit),Toast.LENGTH_SHORT).show();
                            break;
                        }
                        // The toast reflects only the boolean that writeAlarmPoint returns.
                        boolean result = bleService.writeAlarmPoint(alarmPoint);
                        if (result) {
                            Toast.makeText(AlarmPointSettingActivity.this,getString(R.string.change_success),Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(AlarmPointSettingActivity.this,getString(R.string.change_failed),Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;
            default:
        }

    }

    public static BleService setBleService(AlarmPointSettingActivity activity, BleService bleService) {
        activity.bleService = bleService;
        return bleService;
    }

    public static float setAlarmPoint(AlarmPointSettingActivity activity, float alarmPoint) {
        activity.alarmPoint = alarmPoint;
        return alarmPoint;
    }

    public static BacUnit setProtocol(AlarmPointSettingActivity activity, BacUnit protocol) {
        activity.protocol = protocol;
        return protocol;
    }

    public static float setMaxAlarmPoint(AlarmPointSettingActivity activity, float maxAlarmPoint) {
        activity.maxAlarmPoint = maxAlarmPoint;
        return maxAlarmPoint;
    }

    public static String setUnit(AlarmPointSettingActivity activity, String unit) {
        activity.unit = unit;
        return unit;
    }
}
