/*
 * Reacts to broadcasts from the Bluetooth link on the home screen. Battery readings update a
 * progress bar and prompt a work-mode read, work-mode results are stored on the activity, and a
 * lost GATT connection sends the user back to the main screen. Battery and work-mode payloads both
 * arrive in the receive_result extra, read as a different parcelable type for each action.
 */
package app.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.ble.data.BatteryValue;
import app.ble.data.WorkMode;

import com.daldania.at800.MainActivity;
import com.daldania.at800.R;
import com.daldania.at800.home.HomeActivity;

public class BatteryReceiver extends BroadcastReceiver {

    public final HomeActivity activity;

    public BatteryReceiver(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Broadcasts without an action are dropped, since switching on a null string would throw.
        if (action == null) return;
        switch (action) {
            case "action_battery_value":
                BatteryValue battery = intent.getParcelableExtra("receive_result");
                if (battery != null) {
                    HomeActivity.getProgressBar(activity).setVisibility(View.VISIBLE);
                    HomeActivity.getProgressBar(activity).setProgress(battery.percent);
                    // Below 20 percent the bar switches to the low-battery drawables; for example
                    // 19 switches and 20 keeps the current look.
                    if (battery.percent < 20) {
                        HomeActivity.getProgressBar(activity).setBackground(activity.getDrawable(R.drawable.ic_battery_low));
                        HomeActivity.getProgressBar(activity).setProgressDrawable(activity.getDrawable(R.drawable.battery_drawable_low));
                    }
                    // Each battery reading triggers a read of the work mode, once
                    // the service is bound.
                    if (HomeActivity.getService(activity) != null)
                        HomeActivity.getService(activity).readWorkMode();
                }
                break;
            case "action_gatt_disconnected":
                Intent main = new Intent(activity, MainActivity.class);
                // Clearing the task and starting a new one removes this screen and everything
                // under it, so back cannot return to a disconnected home screen.
                main.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                main.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(main);
                break;
            case "action_read_work_mode":
                WorkMode result = intent.getParcelableExtra("receive_result");
                HomeActivity.setWorkMode(activity, result.modeCode);
                break;
        }
    }
}
