/*
 * Handles broadcasts for the main activity. GATT connect and disconnect actions are only logged,
 * while the init-finished action opens HomeActivity and finishes this activity. Each action is
 * first mapped to a small index, and the index then picks the branch.
 */
package app.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.daldania.at800.MainActivity;
import com.daldania.at800.home.HomeActivity;

public class GattBroadcastReceiver extends BroadcastReceiver {
    public final MainActivity activity;

    @Override
    public void onReceive(Context context, Intent intent) {
        int obj;
        String action = intent.getAction();
        // Intents without an action are ignored.
        if (action == null) {
            return;
        }
        // A case is taken only when equals also matches the string. Any other action, including
        // one that shares a hash, gets -1.
        switch (action.hashCode()) {
            case -1501125195:
                if (action.equals("action_ble_init_finish")) {
                    obj = 2;
                    break;
                }
                obj = -1;
                break;
            case 571633421:
                if (action.equals("action_gatt_connected")) {
                    obj = 0;
                    break;
                }
                obj = -1;
                break;
            case 980517815:
                if (action.equals("action_gatt_disconnected")) {
                    obj = 1;
                    break;
                }
                obj = -1;
                break;
            default:
                obj = -1;
                break;
        }
        // Index 0 is connected, 1 is disconnected and 2 is init finished. -1 matches none of these
        // branches and does nothing.
        if (obj != 0) {
            if (obj == 1) {
                Log.d("***", "ACTION_GATT_DISCONNECTED");
            } else if (obj == 2) {
                Log.d("***", "ACTION_BLE_INIT_FINISH");
                // HomeActivity is started before this activity finishes, so the app moves on to it
                // once init reports done.
                this.activity.startActivity(new Intent(this.activity, HomeActivity.class));
                this.activity.finish();
            }
        } else {
            Log.d("***", "ACTION_GATT_CONNECTED");
        }
    }

    public GattBroadcastReceiver(MainActivity activity) {
        this.activity = activity;
    }
}
