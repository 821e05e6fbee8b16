/*
 * Lets the user choose the measurement unit of the connected device from a radio group. onCreate
 * registers a receiver for "action_read_unit" and binds BleService. The service connection,
 * receiver and checked-change listener live in other classes and share state with this activity
 * through the static accessors for bleService, selectedUnit and unitGroup. onDestroy unbinds and
 * unregisters in pair with onCreate.
 */
package com.daldania.at800.setting;

import androidx.databinding.DataBindingUtil;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.binding.UnitSelectBaseBinding;
import app.setting.ui.UnitCheckedChangeListener;
import app.setting.ui.UnitSettingBackClickListener;
import app.setting.ui.UnitSettingReceiver;
import app.setting.ui.UnitSettingServiceConnection;

import com.daldania.at800.R;
import com.daldania.protocol.service.BleService;

public class UnitSettingActivity extends AppCompatActivity {

    public UnitSelectBaseBinding binding;
    /**
     * Starts at 0 and changes only through setSelectedUnit.
     */
    public int selectedUnit;
    public RadioGroup unitGroup;
    public BleService bleService;
    public ServiceConnection serviceConnection = new UnitSettingServiceConnection(this);
    public BroadcastReceiver receiver = new UnitSettingReceiver(this);

    /**
     * These static getters, and the setters below, give the helper classes access to the fields.
     * Each setter returns the value it stored.
     */
    public static BleService getBleService(UnitSettingActivity activity) {
        return activity.bleService;
    }

    public static int getSelectedUnit(UnitSettingActivity activity) {
        return activity.selectedUnit;
    }

    public static RadioGroup getUnitGroup(UnitSettingActivity activity) {
        return activity.unitGroup;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_unit_setting);
        Toolbar title = binding.toolbar.toolbar;
        unitGroup = binding.unitRadioGroup;
        binding.setTitle(getString(R.string.unit_setting));
        title.setNavigationOnClickListener(new UnitSettingBackClickListener(this));
        // The checked-change listener is attached before the service is bound, so selections can
        // arrive while bleService is still null.
        unitGroup.setOnCheckedChangeListener(new UnitCheckedChangeListener(this));
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_read_unit");
        registerReceiver(receiver, filter);
        Intent intent = new Intent(this, BleService.class);
        // bleService stays null until UnitSettingServiceConnection stores it through
        // setBleService.
        bindService(intent, serviceConnection, BIND_AUTO_CREATE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These calls use the same connection and receiver instances that onCreate passed in,
        // which is why they are held as fields.
        unbindService(serviceConnection);
        unregisterReceiver(receiver);
    }

    public static BleService setBleService(UnitSettingActivity activity, BleService bleService) {
        activity.bleService = bleService;
        return bleService;
    }

    public static int setSelectedUnit(UnitSettingActivity activity, int selectedUnit) {
        activity.selectedUnit = selectedUnit;
        return selectedUnit;
    }
}
