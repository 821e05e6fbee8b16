/*
 * Connects the work mode screen to the BLE service. On connection the service is stored on the
 * activity, and if a device is connected a work mode read starts, whose answer WorkModeReceiver
 * shows. Disconnection sets the stored service to null.
 */
package app.setting.ui;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.daldania.at800.setting.WorkModeActivity;
import com.daldania.protocol.service.BleService;

public class WorkModeServiceConnection implements ServiceConnection {

    public final WorkModeActivity activity;

    public WorkModeServiceConnection(WorkModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        BleService.LocalBinder localBinder = (BleService.LocalBinder) iBinder;
        // A null binder is ignored, leaving the stored service as it was.
        if (localBinder != null) {
            WorkModeActivity.setBleService(this.activity, localBinder.getService());
            if (WorkModeActivity.getBleService(this.activity) != null && WorkModeActivity.getBleService(this.activity).isConnected()) {
                WorkModeActivity.getBleService(this.activity).readWorkMode();
            }
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        WorkModeActivity.setBleService(this.activity, (BleService) null);
    }
}
