/*
 * Handles confirming exit from the home screen: it drops the Bluetooth connection if the service
 * is bound, unregisters the status receiver, and finishes the activity.
 */
package app.home;

import android.content.DialogInterface;

import com.daldania.at800.home.HomeActivity;

public class ExitDialogListener implements DialogInterface.OnClickListener {

    public final HomeActivity activity;

    public ExitDialogListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The service may still be unbound, hence the null check.
        if (HomeActivity.getService(activity) != null)
            HomeActivity.getService(activity).disconnect();
        activity.unregisterReceiver(HomeActivity.getStatusReceiver(activity));
        // onDestroy must not unregister it a second time.
        activity.statusReceiver = null;
        activity.finish();
    }
}
