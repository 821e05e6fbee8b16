/*
 * Forwards blow status updates from broadcasts to the blow screen; the intent's action is not
 * checked.
 */
package app.measure;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.ble.data.BlowStatus;

import com.daldania.at800.measure.BlowActivity;

public class BlowReceiver extends BroadcastReceiver {

    public final BlowActivity activity;

    public BlowReceiver(BlowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        BlowStatus blowResult = intent.getParcelableExtra("receive_result");
        // Intents without a status in receive_result are ignored, so updateStatus is never handed
        // null from here.
        if (blowResult != null) {
            BlowActivity.updateStatus(activity, blowResult);
        }
    }
}
