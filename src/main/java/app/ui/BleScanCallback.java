/*
 * BLE scan callback that logs each named device it finds. For a device whose name is exactly "Alco
 * Test", it stops scanning if a scan is running and asks the activity to connect to that device's
 * address. Scan failures are only logged with their error code.
 */
package app.ui;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.text.TextUtils;
import android.util.Log;

import com.daldania.at800.MainActivity;

public class BleScanCallback extends ScanCallback {
    public final MainActivity activity;

    @Override
    public void onScanFailed(int errorCode) {
        super.onScanFailed(errorCode);
        Log.d("errorCode", String.valueOf(errorCode));
    }

    @Override
    public void onScanResult(int callbackType, ScanResult result) {
        super.onScanResult(callbackType, result);
        BluetoothDevice bluetoothDevice = result.getDevice();
        if (bluetoothDevice != null) {
            String deviceName = bluetoothDevice.getName();
            // Devices that report no name are skipped before any logging.
            if (deviceName == null) {
                return;
            }
            Log.d("***", deviceName);
            if (!TextUtils.isEmpty(deviceName) && deviceName.equals("Alco Test")) {
                // Scanning is turned off only when isScanning reports it on. Every matching result
                // still calls connectDevice.
                if (MainActivity.isScanning(this.activity)) {
                    this.activity.setScanEnabled(false);
                }
                MainActivity.connectDevice(this.activity, bluetoothDevice.getAddress());
            }
        }
    }

    public BleScanCallback(MainActivity activity) {
        this.activity = activity;
    }
}
