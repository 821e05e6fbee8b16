/*
 * Stores the Bluetooth service on the home activity once binding succeeds, and clears it when the
 * link to the service drops. If the device is already connected when binding completes, it asks
 * for the battery level right away.
 */
package app.home;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.daldania.at800.home.HomeActivity;
import com.daldania.protocol.service.BleService;

public class HomeServiceConnection implements ServiceConnection {

    public final HomeActivity activity;

    public HomeServiceConnection(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        BleService.LocalBinder binder = (BleService.LocalBinder) iBinder;

        if (binder != null) {
            HomeActivity.setService(activity, binder.getService());

            // The service is read back through the activity, so the check sees exactly what was
            // just stored.
            BleService service = HomeActivity.getService(activity);
            if (service != null && service.isConnected()) {
                HomeActivity.getService(activity).readBattery();
            }
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        // With the reference cleared, the null checks in the home screen's battery receiver and
        // exit listener skip service calls.
        HomeActivity.setService(activity, null);
    }
}
