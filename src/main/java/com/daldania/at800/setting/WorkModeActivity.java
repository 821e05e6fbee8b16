/*
 * Lets the user view and change the device's work mode through a radio group. onCreate binds
 * BleService and registers a receiver for "action_read_work_mode". The connection, receiver and
 * checked-change listener live in other classes and share state with this activity through static
 * accessors for bleService, selectedMode, protocol and modeGroup. onDestroy unbinds and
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

import app.binding.RadioGroupBinding;
import app.setting.ui.WorkModeBackClickListener;
import app.setting.ui.WorkModeCheckedChangeListener;
import app.setting.ui.WorkModeReceiver;
import app.setting.ui.WorkModeServiceConnection;
import app.ble.data.WorkMode;

import com.daldania.at800.R;
import com.daldania.protocol.service.BleService;

public class WorkModeActivity extends AppCompatActivity {

    public RadioGroupBinding binding;
    /**
     * Starts at 0 and changes only through setSelectedMode.
     */
    public int selectedMode;
    public RadioGroup modeGroup;
    public BleService bleService;
    /**
     * A WorkMode value stored through setProtocol, null until then.
     */
    public WorkMode protocol;
    public ServiceConnection serviceConnection = new WorkModeServiceConnection(this);
    public BroadcastReceiver receiver = new WorkModeReceiver(this);

    /**
     * These static getters, and the setters below, let the helper classes read and write the
     * fields. Each setter returns the value it stored.
     */
    public static BleService getBleService(WorkModeActivity activity) {
        return activity.bleService;
    }

    public static int getSelectedMode(WorkModeActivity activity) {
        return activity.selectedMode;
    }

    public static WorkMode getProtocol(WorkModeActivity activity) {
        return activity.protocol;
    }

    public static RadioGroup getModeGroup(WorkModeActivity activity) {
        return activity.modeGroup;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_work_mode);
        Toolbar title = binding.toolbarBinding.toolbar;
        binding.setText(getString(R.string.work_mode_setting));
        title.setNavigationOnClickListener(new WorkModeBackClickListener(this));
        modeGroup = binding.radioGroup;
        // The listener is attached before the service is bound, so selections can arrive while
        // bleService is still null.
        modeGroup.setOnCheckedChangeListener(new WorkModeCheckedChangeListener(this));
        // Unlike the unit and alarm screens, this one binds the service before registering its
        // receiver.
        Intent intent = new Intent(this, BleService.class);
        bindService(intent, serviceConnection, BIND_AUTO_CREATE);
        IntentFilter filter = new IntentFilter();
        // Only this action reaches WorkModeReceiver.
        filter.addAction("action_read_work_mode");
        registerReceiver(receiver, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinds and unregisters the same instances that onCreate used.
        unbindService(serviceConnection);
        unregisterReceiver(receiver);
    }

    public static BleService setBleService(WorkModeActivity activity, BleService bleService) {
        activity.bleService = bleService;
        return bleService;
    }

    public static int setSelectedMode(WorkModeActivity activity, int selectedMode) {
        activity.selectedMode = selectedMode;
        return selectedMode;
    }

    public static WorkMode setProtocol(WorkModeActivity activity, WorkMode protocol) {
        activity.protocol = protocol;
        return protocol;
    }
}
