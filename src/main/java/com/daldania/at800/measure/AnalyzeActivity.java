package com.daldania.at800.measure;

import a.a.a.C;
import androidx.appcompat.app.AppCompatActivity;
import a.j.e;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.Toast;

import app.binding.PointsBaseBinding;
import app.measure.AnalyzeServiceConnection;
import app.measure.MeasureIndicatorConsumer;
import app.measure.MeasureReceiver;
import app.scheduler.Schedulers;

import c.a.h_2;

import com.daldania.at800.R;
import com.daldania.protocol.service.BleService;

import java.util.concurrent.TimeUnit;

import app.ble.data.BacUnit;

/**
 * Analysis waiting screen. It animates three indicator dots every 300 ms and listens for measured
 * value, unit and alarm point broadcasts.
 */
public class AnalyzeActivity extends AppCompatActivity {

	public BleService service;
	public PointsBaseBinding binding;
	public ServiceConnection serviceConnection = new AnalyzeServiceConnection(this);
	public BroadcastReceiver statusReceiver = new MeasureReceiver(this);
	public c.a.b.a_2 disposable = new c.a.b.a_2();
	
	public boolean alarm;
	/**
	 * getAndIncrementCounter returns the old value: the first call yields 0 and leaves counter at
	 * 1.
	 */
	public int counter = 0;
	public float measuredValue;
	public BacUnit unit;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.binding = (PointsBaseBinding) e.a(this, R.layout.activity_analyze);
		
		ImageView firstImage = this.binding.pointOneView;
		ImageView secondImage = this.binding.pointSecondView;
		ImageView thirdImage = this.binding.pointThreeView;
		TimeUnit unit = TimeUnit.MILLISECONDS;
		
		/* 每 300 毫秒刷新一次分析指示点 */
		h_2 intervalScheduler = Schedulers.a;
		c.a.d.c_2 intervalHandler = c.a.g.a_2.g;
		// If a handler is set, the scheduler is wrapped by it; otherwise it is used unchanged. The
		// same pattern applies to the observe scheduler below.
		h_2 scheduler = intervalHandler != null ? (h_2) c.a.g.a_2.a(intervalHandler, intervalScheduler) : intervalScheduler;
		c.a.e.b.b_2.a(unit, "unit is null");
		c.a.e.b.b_2.a(scheduler, "scheduler is null");
		// Math.max clamps negative delays to zero. Both the initial delay and the period are 300
		// ms, so the first tick arrives after 300 ms, not at once.
		c.a.b_2 observable = c.a.g.a_2.a(new c.a.e.e.a.h(Math.max(0L, 300L), Math.max(0L, 300L), unit, scheduler)).b(Schedulers.a());
		h_2 observeScheduler = c.a.a.a.b_2.a_4;
		if (observeScheduler == null) {
			throw new NullPointerException("scheduler == null");
		}
		c.a.d.c_2 observeHandler = C.v;
		// The consumer takes the dots in the order second, third, first. Keep that order if its
		// constructor changes.
		c.a.b.b_2 subscription = observable.a(observeHandler != null ? (h_2) C.a(observeHandler, observeScheduler) : observeScheduler)
								  .a(new MeasureIndicatorConsumer(this, secondImage, thirdImage, firstImage));
		// Holding the subscription in disposable lets disposable.a() in onDestroy stop the ticks.
		// Otherwise they would keep reaching a destroyed activity.
		this.disposable.b(subscription);
		
		IntentFilter filter = new IntentFilter();
		filter.addAction("action_measure_value");
		filter.addAction("action_read_unit");
		filter.addAction("action_read_alarm_point");
		// Must match the actions the service broadcasts. Unregistered in onDestroy.
		this.registerReceiver(this.statusReceiver, filter);
		
		Intent intent = new Intent(this, BleService.class);
		this.bindService(intent, this.serviceConnection, Context.BIND_AUTO_CREATE);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		
		this.unregisterReceiver(this.statusReceiver);
		this.unbindService(this.serviceConnection);
		this.disposable.a();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is swallowed, so this screen closes only through code such as
		// showUnconnectedAndFinish.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	public static BleService setService(AnalyzeActivity activity, BleService service) {
		return activity.service = service;
	}

	public static BleService getService(AnalyzeActivity activity) {
		return activity.service;
	}
	
	public static int setCounter(AnalyzeActivity activity, int counter) {
		return activity.counter = counter;
	}
	
	public static int getCounter(AnalyzeActivity activity) {
		return activity.counter;
	}

	public static int getAndIncrementCounter(AnalyzeActivity activity) {
		return activity.counter++;
	}
	
	public static float setMeasuredValue(AnalyzeActivity activity, float measureValue) {
		return activity.measuredValue = measureValue;
	}
	
	public static float getMeasuredValue(AnalyzeActivity activity) {
		return activity.measuredValue;
	}
	
	public static void showUnconnectedAndFinish(AnalyzeActivity activity) {
		Toast.makeText(activity, activity.getString(R.string.device_unconnected), Toast.LENGTH_SHORT).show();
		activity.finish();
	}
	
	public static BacUnit setUnit(AnalyzeActivity activity, BacUnit unit) {
		return activity.unit = unit;
	}

	public static BacUnit getUnit(AnalyzeActivity activity) {
		return activity.unit;
	}
	
	public static boolean setAlarm(AnalyzeActivity activity, boolean alarm) {
		return activity.alarm = alarm;
	}

	public static boolean isAlarm(AnalyzeActivity activity) {
		return activity.alarm;
	}
}
