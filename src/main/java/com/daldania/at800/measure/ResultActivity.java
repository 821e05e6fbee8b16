/*
 * Result screen: shows the final reading, saves it as a history record and offers to measure again
 * or finish. onCreate reads the value, unit and alarm flag from the starting intent, formats and
 * colours them, and saves an ItemInfo on an IO thread through SaveRecordCallback. "Measure again"
 * asks the bound BleService for the work mode. restartMeasure, given a work mode, sends the start
 * command and opens PreparationActivity. The completed flag ensures the receiver is unregistered
 * once, and the back key is swallowed.
 */
package com.daldania.at800.measure;

import app.util.FormatUtil;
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
import android.widget.Toast;

import app.binding.MeasureResultBaseBinding;
import app.measure.ResultReceiver;
import app.measure.ResultServiceConnection;
import app.measure.SaveRecordCallback;
import app.scheduler.Schedulers;
import app.measure.db.MeasureRecordDao;
import app.model.ItemInfo;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.observable.ObservableCreate;
import io.reactivex.plugins.RxJavaPlugins;

import com.daldania.at800.App;
import com.daldania.at800.R;
import com.daldania.protocol.service.BleService;

import java.text.SimpleDateFormat;
import java.util.Locale;

import app.ble.data.BacUnit;

public class ResultActivity extends AppCompatActivity implements View.OnClickListener {

	public BleService service;
	/**
	 * Taken from the app database's measure DAO and exposed through getRepository.
	 */
	public MeasureRecordDao repository;
	public String resultText;
	public BacUnit unit;
	public MeasureResultBaseBinding binding;
	public CompositeDisposable disposable = new CompositeDisposable();
	public ServiceConnection serviceConnection = new ResultServiceConnection(this);
	public BroadcastReceiver statusReceiver = new ResultReceiver(this);

	public boolean alarm;

	/**
	 * 标志，是否已经完成检测
	 * true则onCreate中不再注册广播监听
	 */
	public boolean completed = false;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.binding = DataBindingUtil.setContentView(this, R.layout.activity_result);

		this.repository = (MeasureRecordDao) App.getDatabase().getMeasureDao();

		Intent intent = new Intent(this, BleService.class);
		this.bindService(intent, this.serviceConnection, Context.BIND_AUTO_CREATE);

		Intent start = this.getIntent();
		// A missing extra gives 0.0f, so the screen then shows zero.
		float finalData = start.getFloatExtra("measure_result_key", 0.0f);
		// This is null when the extra is missing. The branches below then use three decimals and
		// an empty subtitle.
		this.unit = start.getParcelableExtra("measure_unit_key");
		this.alarm = start.getBooleanExtra("alarm_key", false);
		
		
		if (null != this.unit) {
			this.binding.setMessage(this.unit.toDisplayString());
			// Unit code 4 shows the reading with no decimals. Every other unit, and a missing
			// unit, uses three decimals.
			if (this.unit.unitCode == 4) {
				this.resultText = FormatUtil.formatDecimals(finalData, 0);
			} else {
				this.resultText = FormatUtil.formatDecimals(finalData, 3);
			}
			 
		} else {
			this.resultText = FormatUtil.formatDecimals(finalData, 3);
		}
		this.binding.setTitle(this.resultText);

		// When the alarm is set, the stop icon and is_drink colour are shown; otherwise the tick
		// icon and un_drink colour.
		if (alarm) {
			this.binding.alarmImage.setImageDrawable(this.getDrawable(R.drawable.ic_circle_stop));
			this.binding.titleView.setTextColor(this.getResources().getColor(R.color.is_drink));
			this.binding.messageView.setTextColor(this.getResources().getColor(R.color.is_drink));
		} else {
			this.binding.alarmImage.setImageDrawable(this.getDrawable(R.drawable.ic_circle_tick));
			this.binding.titleView.setTextColor(this.getResources().getColor(R.color.un_drink));
			this.binding.messageView.setTextColor(this.getResources().getColor(R.color.un_drink));
		}
		
		this.binding.measureAgainButton.setOnClickListener(this);
		this.binding.completeButton.setOnClickListener(this);

		// One timestamp feeds both date and time so they always agree. The date uses the same
		// FormatUtil.formatDay as HistoryActivity's daily query, so the record is found under that day.
		long currentTime = System.currentTimeMillis();
		ItemInfo item = new ItemInfo();
		item.title = this.resultText;
		// An empty string rather than null is stored when there is no unit.
		item.subtitle = null != this.unit ? this.unit.toDisplayString() : "";
		// The record keeps the alarm flag in its enabled field.
		item.enabled = this.alarm;
		item.content = FormatUtil.formatDay(currentTime);
		// The remark holds the time of day in 24-hour form, such as 14:05:09.
		item.remark = new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(currentTime);
		
		/* 在后台线程中保存本次测量记录 */
		SaveRecordCallback callback = new SaveRecordCallback(this, item);
		// This mirrors the null check Observable.create performs before wrapping the source.
		ObjectHelper.requireNonNull(callback, "source is null");
		Observable observable = RxJavaPlugins.onAssembly(new ObservableCreate(callback));
		Scheduler saveScheduler = Schedulers.IO;
		Function saveHandler = RxJavaPlugins.getIoSchedulerHandler();
		// subscribe() without callbacks sends any error from the save to the RxJavaPlugins error
		// handler. The save runs on the IO scheduler, or on the hooked one if a hook is installed.
		Disposable saveDisposable = observable.subscribeOn(saveHandler != null ? RxJavaPlugins.onIoScheduler(saveScheduler) : saveScheduler)
											  .subscribe();
		// Added so that onDestroy disposes the save subscription with the rest.
		this.disposable.add(saveDisposable);

		IntentFilter measureFilter = new IntentFilter();
		// Only work-mode replies are listened for on this screen.
		measureFilter.addAction("action_read_work_mode");
		// The complete-button path unregisters and sets completed before finishing; any other
		// finish unregisters in onDestroy.
		if (!this.completed) this.registerReceiver(this.statusReceiver, measureFilter);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		
		this.unbindService(this.serviceConnection);
		// Skipped after the complete button, which has already unregistered. Unregistering the
		// same receiver twice throws IllegalArgumentException.
		if (!this.completed) this.unregisterReceiver(this.statusReceiver);
		this.disposable.dispose();
	}
	
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.measure_again_but:
				// This only issues readWorkMode. Sending the command and opening
				// PreparationActivity happen in restartMeasure.
				if (null != this.service && this.service.isConnected()) {
					this.service.readWorkMode();
				} else {
					Toast.makeText(this, this.getString(R.string.device_unconnected), Toast.LENGTH_SHORT).show();
				}
				break;
			case R.id.complete_but:
				// The flag is set before unregistering so onDestroy does not unregister a second
				// time.
				this.completed = true;
				this.unregisterReceiver(this.statusReceiver);
				this.finish();
		}
		
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	
	/**
	 * 重新开始测量
	 */
	public static void restartMeasure(ResultActivity activity, byte workMode) {
		// With no connected service, nothing is sent and no new screen opens.
		if (null != activity.service && activity.service.isConnected()) {
			activity.service.sendCommand();
			Intent intent = new Intent(activity, PreparationActivity.class);
			intent.putExtra("work_mode", workMode);
			activity.startActivity(intent);
		}
		// Finishes in both cases, so this result screen never stays on the back stack.
		activity.finish();
	}
	
	public static MeasureRecordDao getRepository(ResultActivity activity) {
		return activity.repository;
	}
	
	public static BleService setService(ResultActivity activity, BleService service) {
		return activity.service = service;
	}

}
