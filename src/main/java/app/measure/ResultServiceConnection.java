/*
 * Stores the result activity's Bluetooth service when binding succeeds and clears it when the
 * service link drops, so the activity holds a service only while bound.
 */
package app.measure;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.daldania.at800.measure.ResultActivity;
import com.daldania.protocol.service.BleService;

public class ResultServiceConnection implements ServiceConnection {

    public final ResultActivity activity;

    public ResultServiceConnection(ResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        BleService.LocalBinder binder = (BleService.LocalBinder) iBinder;
        // A null binder leaves any previously stored service in place.
        if (binder != null) {
            ResultActivity.setService(activity, binder.getService());
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        ResultActivity.setService(activity, null);
    }
}
