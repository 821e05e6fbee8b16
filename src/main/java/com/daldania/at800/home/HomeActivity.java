/*
 * Home screen that binds to BleService, holds a battery progress bar and routes taps to settings,
 * history, instructions or a new measurement. onCreate binds the service and registers a receiver
 * for three broadcast actions. The static accessors expose the service, work mode, progress bar
 * and receiver to code outside the class. Starting a measurement needs a connected service and a
 * successful sendCommand, after which PreparationActivity opens with the stored work mode. The
 * back key asks for confirmation instead of leaving at once.
 */
package com.daldania.at800.home;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import app.binding.StartBaseBinding;
import app.home.BatteryReceiver;
import app.home.DialogCancelListener;
import app.home.ExitDialogListener;
import app.home.HomeServiceConnection;

import com.daldania.at800.R;
import com.daldania.at800.history.HistoryActivity;
import com.daldania.at800.measure.PreparationActivity;
import com.daldania.at800.setting.InstructionsActivity;
import com.daldania.at800.setting.SettingActivity;
import com.daldania.protocol.service.BleService;

public class HomeActivity extends AppCompatActivity implements View.OnClickListener {

	
	/**
	 * Both helpers are built with this activity at field initialisation. The connection is passed
	 * to bindService and unbindService, the receiver to registerReceiver and unregisterReceiver.
	 */
	public ServiceConnection serviceConnection = new HomeServiceConnection(this);
	public BroadcastReceiver statusReceiver = new BatteryReceiver(this);
	
	public BleService service;
	public StartBaseBinding binding;
	public ProgressBar progressBar;
	/**
	 * Stays 0 until setWorkMode stores a value. It is sent to PreparationActivity as "work_mode",
	 * where 1 selects the delayed start path.
	 */
	public byte workMode;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.binding = DataBindingUtil.setContentView(this, R.layout.activity_home);
		
		this.progressBar = this.binding.batteryProgressBar;
		this.binding.startButton.setOnClickListener(this);
		this.binding.settingImage.setOnClickListener(this);
		this.binding.historyImage.setOnClickListener(this);
		this.binding.instructionsImage.setOnClickListener(this);
		
		// BIND_AUTO_CREATE creates the service if it is not running. The service field stays null
		// until setService stores it, which is why onClick and onResume check for null.
		this.bindService(new Intent(this, BleService.class), this.serviceConnection, Context.BIND_AUTO_CREATE);
		
		IntentFilter filter = new IntentFilter();
		filter.addAction("action_battery_value");
		filter.addAction("action_gatt_disconnected");
		filter.addAction("action_read_work_mode");
		// These action names must match the strings the broadcasts are sent with. The registration
		// lasts until onDestroy.
		this.registerReceiver(this.statusReceiver, filter);
	}

	
	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
			case R.id.setting_img:
				this.startActivity(new Intent(this, SettingActivity.class));
				break;
				
			case R.id.start_but:
				// Right after launch the binding may not be complete yet, so a tap then shows the
				// unconnected toast and nothing starts.
				if (null == this.service || !this.service.isConnected()) {
					Toast.makeText(this, this.getString(R.string.device_unconnected), Toast.LENGTH_SHORT).show();
					return;
				}
				
				// The boolean from sendCommand decides the outcome: true opens
				// PreparationActivity, false keeps the user here with a start-failed toast.
				boolean started = this.service.sendCommand();
				Intent intent = new Intent(this, PreparationActivity.class);
				if (started) {
					// Passes whatever work mode was last stored, or 0 if none has arrived yet.
					intent.putExtra("work_mode", this.workMode);
					this.startActivity(intent);
				} else {
					Toast.makeText(this, this.getString(R.string.start_failed), Toast.LENGTH_SHORT).show();
				}
				
				break;
				
			case R.id.history_img:
				Intent historyIntent = new Intent(this, HistoryActivity.class);
				this.startActivity(historyIntent);
				break;

			case R.id.instructions_img:
				Intent instructionsIntent = new Intent(this, InstructionsActivity.class);
				this.startActivity(instructionsIntent);
				break;
		}
		 
		
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
		// Each return to the foreground asks a connected device for its work mode again. Nothing
		// is sent when the service is absent or disconnected.
		if (null != this.service && this.service.isConnected()) {
			this.service.readWorkMode();
		}
	}


	@Override
	public void onDestroy() {
		super.onDestroy();

		// Pairs with the bindService call in onCreate.
		this.unbindService(this.serviceConnection);
		// ExitDialogListener unregisters the receiver itself and clears the field.
		if (this.statusReceiver != null) {
			this.unregisterReceiver(this.statusReceiver);
		}
	}
	
	public static ProgressBar getProgressBar(HomeActivity activity) {
		return activity.progressBar;
	}
	
	public static BroadcastReceiver getStatusReceiver(HomeActivity activity) {
		return activity.statusReceiver;
	}
	
	public static BleService setService(HomeActivity activity, BleService service) {
		return activity.service = service;
	}
	
	public static BleService getService(HomeActivity activity) {
		return activity.service;
	}
	
	public static byte setWorkMode(HomeActivity activity, byte workMode) {
		return activity.workMode = workMode;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(this.getString(R.string.tips));
			builder.setMessage(this.getString(R.string.exit_use));
			builder.setNegativeButton(this.getString(R.string.cancel), new DialogCancelListener(this));
			builder.setPositiveButton(this.getString(R.string.ok), new ExitDialogListener(this));
			builder.show();
			
			// Returning true consumes the back key, so the activity does not finish by default.
			// Leaving goes through the dialog's positive button.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
}
