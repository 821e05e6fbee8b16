/*
 * Waiting screen opened after the blowing stage. It animates three indicator images and keeps the
 * measurement value, unit and alarm flag reported while it is open. A 300 ms RxJava interval,
 * observed on the main thread, drives MeasureIndicatorConsumer with the three images.
 * MeasureReceiver listens for three broadcast actions, and AnalyzeServiceConnection handles the
 * BleService binding. Those helpers can share state with the activity through the static setters
 * and getters. onDestroy undoes the receiver, binding and subscription, and the back key is
 * swallowed.
 */
package com.daldania.at800.measure;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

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

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.observable.ObservableInterval;
import io.reactivex.plugins.RxJavaPlugins;

import com.daldania.at800.R;
import com.daldania.protocol.service.BleService;

import java.util.concurrent.TimeUnit;

import app.ble.data.BacUnit;

public class AnalyzeActivity extends AppCompatActivity {

	public BleService service;
	public PointsBaseBinding binding;
	public ServiceConnection serviceConnection = new AnalyzeServiceConnection(this);
	public BroadcastReceiver statusReceiver = new MeasureReceiver(this);
	public CompositeDisposable disposable = new CompositeDisposable();
	
	/**
	 * alarm, counter, measuredValue and unit start as false, 0, 0f and null. In this class they
	 * change only through the static setters.
	 */
	public boolean alarm;
	/**
	 * getAndIncrementCounter returns the old value and then adds one; for example, with counter 0
	 * it returns 0 and leaves 1.
	 */
	public int counter = 0;
	public float measuredValue;
	public BacUnit unit;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.binding = DataBindingUtil.setContentView(this, R.layout.activity_analyze);
		
		ImageView firstImage = this.binding.pointOneView;
		ImageView secondImage = this.binding.pointSecondView;
		ImageView thirdImage = this.binding.pointThreeView;
		// This local TimeUnit hides the BacUnit field of the same name for the rest of onCreate.
		TimeUnit unit = TimeUnit.MILLISECONDS;
		
		/* 每 300 毫秒刷新一次分析指示点 */
		Scheduler intervalScheduler = Schedulers.COMPUTATION;
		// If a computation scheduler hook is installed in RxJavaPlugins, the scheduler passes
		// through it; otherwise it is used unchanged.
		Function intervalHandler = RxJavaPlugins.getComputationSchedulerHandler();
		Scheduler scheduler = intervalHandler != null ? RxJavaPlugins.onComputationScheduler(intervalScheduler) : intervalScheduler;
		ObjectHelper.requireNonNull(unit, "unit is null");
		ObjectHelper.requireNonNull(scheduler, "scheduler is null");
		// Math.max clamps a negative delay to zero. With 300 for both the initial delay and the
		// period, the first tick comes 300 ms after subscribing and then every 300 ms, emitting 0,
		// 1, 2 and so on.
		Observable observable = RxJavaPlugins.onAssembly(new ObservableInterval(Math.max(0L, 300L), Math.max(0L, 300L), unit, scheduler)).subscribeOn(Schedulers.io());
		Scheduler observeScheduler = AndroidSchedulers.MAIN_THREAD;
		// This mirrors the null check and plugin hook that AndroidSchedulers.mainThread applies.
		if (observeScheduler == null) {
			throw new NullPointerException("scheduler == null");
		}
		Function observeHandler = RxAndroidPlugins.getOnMainThreadSchedulerHandler();
		// Ticks are delivered on the main thread so the consumer can change the ImageViews. The
		// images are passed in the order second, third, first.
		Disposable subscription = observable.observeOn(observeHandler != null ? RxAndroidPlugins.onMainThreadScheduler(observeScheduler) : observeScheduler)
								  .subscribe(new MeasureIndicatorConsumer(this, secondImage, thirdImage, firstImage));
		// Holding the subscription in disposable lets disposable.dispose() in onDestroy stop the ticks.
		// Otherwise they would keep reaching a destroyed activity.
		this.disposable.add(subscription);
		
		IntentFilter filter = new IntentFilter();
		filter.addAction("action_measure_value");
		filter.addAction("action_read_unit");
		filter.addAction("action_read_alarm_point");
		// Registered after the interval starts and before the service is bound. It is unregistered
		// in onDestroy.
		this.registerReceiver(this.statusReceiver, filter);
		
		Intent intent = new Intent(this, BleService.class);
		this.bindService(intent, this.serviceConnection, Context.BIND_AUTO_CREATE);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		
		// Each call undoes one step from onCreate: the receiver, the service binding and the
		// interval subscription.
		this.unregisterReceiver(this.statusReceiver);
		this.unbindService(this.serviceConnection);
		this.disposable.dispose();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Consuming back means the screen closes only through finish() from code, such as
			// showUnconnectedAndFinish.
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
	
	/**
	 * Shows the unconnected toast and then closes the screen, for code that finds no device
	 * connection.
	 */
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
