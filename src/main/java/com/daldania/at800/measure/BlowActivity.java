/*
 * Blowing screen: an endless fade-and-slide animation plays on the blow frame while status updates
 * arriving through updateStatus are applied by handleStatus. Each status code sets prompt text,
 * sets the progress bar, or moves on to AnalyzeActivity. The back key is swallowed.
 */
package com.daldania.at800.measure;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.TextView;

import app.binding.BlowBaseBinding;
import app.measure.BlowReceiver;

import com.daldania.at800.R;
import com.daldania.at800.widget.BlowProgress;

import app.ble.data.BlowStatus;

public class BlowActivity extends AppCompatActivity {

	public BroadcastReceiver statusReceiver = new BlowReceiver(this);
	
	public BlowBaseBinding binding;
	public BlowProgress progressView;
	public TextView statusText;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.binding = DataBindingUtil.setContentView(this, R.layout.activity_blow);

		this.progressView = this.binding.blowProgress;
		this.statusText = this.binding.blowStatusView;
		
		// With a single value each, the animation runs from the view's current alpha and
		// translation to alpha 0 and 80 px to the left. It lasts 2 s and restarts from the start
		// values forever.
		PropertyValuesHolder propertyAlpha = PropertyValuesHolder.ofFloat("alpha", 0f);
		PropertyValuesHolder propertyTransX = PropertyValuesHolder.ofFloat("translationX", -80f);
		ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(this.binding.blowFrame, 
				 															 propertyAlpha,
				 															 propertyTransX);
		objectAnimator.setDuration(2000);
		objectAnimator.setRepeatMode(ValueAnimator.RESTART);
		objectAnimator.setRepeatCount(ValueAnimator.INFINITE);
		objectAnimator.start();
		
		IntentFilter filter = new IntentFilter();
		filter.addAction("action_blow_status");
		// Only "action_blow_status" is listened for. The receiver is unregistered in onDestroy.
		this.registerReceiver(this.statusReceiver, filter);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		
		this.unregisterReceiver(this.statusReceiver);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	public static void updateStatus(BlowActivity activity, BlowStatus status) {
		activity.handleStatus(status);
	}
	
	public final void handleStatus(BlowStatus status) {
		
		final int cmd = status.status;
		// Logs the status code and value of every update.
		Log.d("***", status.status + "*" + status.value);
		
		/* 控制进度条 */
		if (cmd == 2) {
			this.statusText.setText(this.getString(R.string.blow_please));
		} else if (cmd == 3 || cmd == 4) {
			int progress = status.value;
			// A value of 95 or more fills the bar, so 96 shows 100. Values below 95 are shown as
			// they are.
			if (progress >= 95) {
				this.progressView.setProgress(100);
			} else {
				this.progressView.setProgress(progress);
			}
			this.statusText.setText(this.getString(R.string.blowing));
		} else if (cmd == 5) {
			Intent intent = new Intent(this, AnalyzeActivity.class);
			this.startActivity(intent);
			// Finishing removes this screen from the back stack once analysis starts.
			this.finish();
		} else if (cmd == 6) {
			this.progressView.setProgress(0);
			this.statusText.setText(this.getString(R.string.blow_break));
		}
	}
}
