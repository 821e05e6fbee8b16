/*
 * Connects the unit setting screen to the BLE service. On connection the service is stored on the
 * activity, and if a device is connected a unit read starts, whose answer UnitSettingReceiver
 * shows. Disconnection clears the stored service, so UnitCheckedChangeListener stops writing
 * units.
 */
package app.setting.ui;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.daldania.at800.setting.UnitSettingActivity;
import com.daldania.protocol.service.BleService;

public class UnitSettingServiceConnection implements ServiceConnection {

    public final UnitSettingActivity activity;

    public UnitSettingServiceConnection(UnitSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        BleService.LocalBinder localBinder = (BleService.LocalBinder) iBinder;
        // A null binder leaves the activity's service unchanged.
        if (localBinder != null) {
            UnitSettingActivity.setBleService(this.activity, localBinder.getService());
            if (UnitSettingActivity.getBleService(this.activity) != null && UnitSettingActivity.getBleService(this.activity).isConnected()) {
                UnitSettingActivity.getBleService(this.activity).readUnit();
            }
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        UnitSettingActivity.setBleService(this.activity, null);
    }
}
