/*
 * Restarts the measurement of the ResultActivity it was built with whenever a broadcast carries a
 * WorkMode under "receive_result"; only that mode's modeCode is passed on, and a broadcast without
 * it does nothing.
 */
package app.measure;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.ble.data.WorkMode;

import com.daldania.at800.measure.ResultActivity;

/**
 * Answers "measure again": the work mode read back restarts the measurement with that mode.
 */
public class ResultReceiver extends BroadcastReceiver {

    public final ResultActivity activity;

    public ResultReceiver(ResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing payload is ignored.
        WorkMode workMode = intent.getParcelableExtra("receive_result");
        if (workMode != null) {
            ResultActivity.restartMeasure(activity, workMode.modeCode);
        }
    }
}
