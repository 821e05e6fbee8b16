/*
 * Connects the alarm point screen to the BLE service. On connection the service is stored on the
 * activity, and if it reports a connected device a unit read starts, whose answer
 * AlarmPointReceiver handles. Disconnection clears the stored service, so AlarmPointReceiver shows
 * the unconnected toast instead of reading.
 */
package app.setting.ui;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.daldania.at800.setting.AlarmPointSettingActivity;
import com.daldania.protocol.service.BleService;

public class AlarmPointServiceConnection implements ServiceConnection {

    public final AlarmPointSettingActivity activity;

    public AlarmPointServiceConnection(AlarmPointSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        BleService.LocalBinder localBinder = (BleService.LocalBinder) iBinder;
        // A null binder is skipped and leaves the stored service unchanged.
        if (localBinder != null) {
            AlarmPointSettingActivity.setBleService(this.activity, localBinder.getService());
            if (AlarmPointSettingActivity.getBleService(this.activity) != null && AlarmPointSettingActivity.getBleService(this.activity).isConnected()) {
                AlarmPointSettingActivity.getBleService(this.activity).readUnit();
            }
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        AlarmPointSettingActivity.setBleService(this.activity, (BleService) null);
    }
}
