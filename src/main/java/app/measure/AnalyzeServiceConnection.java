/*
 * Keeps the analyze activity's Bluetooth service reference in step with the binding: set when the
 * service connects with a binder present, and cleared to null when it disconnects.
 */
package app.measure;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.daldania.at800.measure.AnalyzeActivity;
import com.daldania.protocol.service.BleService;

public class AnalyzeServiceConnection implements ServiceConnection {

    public final AnalyzeActivity activity;

    public AnalyzeServiceConnection(AnalyzeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // The binder must be the service's own local binder; the cast fails for any other IBinder.
        BleService.LocalBinder binder = (BleService.LocalBinder) iBinder;
        if (binder != null) AnalyzeActivity.setService(activity, binder.getService());
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        AnalyzeActivity.setService(activity, (BleService) null);
    }
}
