/*
 * Binds the activity to the BLE service. On connect it stores the service taken from the local
 * binder, then requests location permission if GPS is on, or shows the GPS dialog if it is off. On
 * disconnect it sets the stored service back to null.
 */
package app.ui;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.daldania.at800.MainActivity;
import com.daldania.protocol.service.BleService;

public class BleServiceConnection implements ServiceConnection {
    public final MainActivity activity;

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // The cast expects a BleService.LocalBinder; any other binder type throws
        // ClassCastException.
        BleService.LocalBinder localBinder = (BleService.LocalBinder) service;
        if (localBinder != null) {
            MainActivity.setBleService(this.activity, localBinder.getService());
            if (MainActivity.isGpsEnabled(this.activity)) {
                MainActivity.requestLocationPermission(this.activity);
            } else {
                MainActivity.showGpsDialog(this.activity);
            }
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        MainActivity.setBleService(this.activity, (BleService) null);
    }

    public BleServiceConnection(MainActivity activity) {
        this.activity = activity;
    }
}
