/*
 * Waiting screen before blowing. It reads the work mode sent by HomeActivity or ResultActivity.
 * Mode 1 posts PreparationRunnable after one second; any other mode starts the loading animation
 * at once. In both cases PreparationLoadingListener is registered for the animation's end.
 */
package com.daldania.at800.measure;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;

import app.binding.PreparationLoadingBaseBinding;
import app.measure.PreparationLoadingListener;
import app.measure.PreparationRunnable;

import com.daldania.at800.R;

public class PreparationActivity extends AppCompatActivity {
	
	public byte workMode;
	public PreparationLoadingBaseBinding binding;
	/**
	 * Created with the activity, so it posts to the thread the activity is built on. onDestroy
	 * removes pending callbacks and drops it, so PreparationRunnable cannot run after destruction.
	 */
	public Handler handler = new Handler();
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.binding = DataBindingUtil.setContentView(this, R.layout.activity_preparation);
		
		Intent intent = this.getIntent();
		// A missing extra gives 0, which takes the immediate-loading branch.
		this.workMode = intent.getByteExtra("work_mode", (byte) 0x00);
		
		if (this.workMode == 1) {
			Runnable cleanRunnable = new PreparationRunnable(this);
			this.handler.postDelayed(cleanRunnable, 1000);
		} else {
			this.binding.loadingView.startLoading();
		}
		
		this.binding.loadingView.setOnAnimatorEnd(new PreparationLoadingListener(this));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		
		if (null != this.handler) {
			this.handler.removeCallbacksAndMessages(null);
			this.handler = null;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	public static PreparationLoadingBaseBinding getBinding(PreparationActivity activity) {
		return activity.binding;
	}

}
