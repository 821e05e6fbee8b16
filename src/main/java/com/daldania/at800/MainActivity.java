/*
 * Runs the start-up path toward scanning for and connecting to a BLE device. On the first launch,
 * or while the isFirst preference is unset, a BleStateHolder dialog is shown; otherwise BleService
 * is bound and the load animation starts. Location permission comes from RxPermissions, and
 * handleBleState then takes the Bluetooth adapter, checks BLE support, asks for Bluetooth to be
 * turned on if needed, and starts a scan with the shared ScanCallback. Listener, callback and
 * receiver objects from app.ui are built with this activity. onDestroy undoes the binding,
 * receiver, scan and pending permission request.
 */
package com.daldania.at800;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import app.ui.AppSettingsClickListener;
import app.ui.BleScanCallback;
import app.ui.BleServiceConnection;
import app.ui.CloseActivityListener;
import app.ui.DismissAndExitListener;
import app.ui.DismissDialogListener;
import app.ui.ExitActivityListener;
import app.ui.MainEventListener;
import app.ui.MainStateListener;
import app.ui.GattBroadcastReceiver;
import app.ui.LocationSettingsListener;
import app.ui.MainUpdateListener;
import app.ui.ReconnectClickListener;
import app.ui.ResultConsumer;
import app.ui.StopAndExitListener;
import app.ui.MainStatusListener;
import app.binding.LoadBinding;
import app.copyright.BleStateHolder;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;

import com.daldania.protocol.service.BleService;

public class MainActivity extends AppCompatActivity {

    public BluetoothAdapter mBluetoothAdapter;
    public boolean mScanning = false;
    /**
     * Built with this activity; the same instance is passed to startScan and stopScan, since a
     * scan is stopped by the callback it was started with.
     */
    public ScanCallback mScanCallback = new BleScanCallback(this);

    public LoadBinding mBinding;
    public RxPermissions mBleChecker;

    public Disposable permissionRequest;
    
    /**
     * True only when bindService reported success; onDestroy unbinds only then, since
     * unbindService on a connection that was never bound throws IllegalArgumentException.
     */
    public boolean bound = false;
    /**
     * Null until setBleService assigns it, so connectDevice skips the connect call while it is
     * still null.
     */
    public BleService bleService;
    public ServiceConnection serviceConnection = new BleServiceConnection(this);

    // 供外部监听器类调用的访问方法
    public static BleService getBleService(MainActivity activity) {
        return activity.bleService;
    }

    public static boolean isGpsEnabled(MainActivity activity) {
        // Checks only the GPS provider; other location providers being on do not count.
        return ((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE))
                .isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public static void requestLocationPermission(MainActivity activity) {
        activity.requestLocationPermission();
    }

    public static void showGpsDialog(MainActivity activity) {
        activity.showGpsDialog();
    }

    public static void bindBleService(MainActivity activity) {
        activity.bindBleService();
    }

    public static void startLoadView(MainActivity activity) {
        activity.mBinding.loadView.startAnimation();
    }

    public static boolean isScanning(MainActivity activity) {
        return activity.mScanning;
    }

    public static BleService setBleService(MainActivity activity, BleService service) {
        activity.bleService = service;
        return service;
    }

    public static void handleBleState(MainActivity activity, Permission resultData) {
        activity.handleBleState(resultData);
    }

    // 停止扫描后连接指定设备
    public static void connectDevice(MainActivity activity, String address) {
        // setScanEnabled(false) also clears mScanning, so onDestroy will not try to stop the scan
        // again.
        if (activity.mScanning) {
            activity.setScanEnabled(false);
        }
        BleService service = activity.bleService;
        if (service != null) {
            service.connect(address);
        }
    }

    public final void bindBleService() {
        Intent bleServiceIntent = new Intent(MainActivity.this, BleService.class);
        // BIND_AUTO_CREATE creates BleService if it is not running; connection callbacks go to
        // serviceConnection.
        bound = bindService(bleServiceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    public final void requestLocationPermission() {
        // Kept so onDestroy can call dispose() on the pending request.
        permissionRequest = mBleChecker.requestEachCombined(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new ResultConsumer(this));
    }

    public final void showGpsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.tips));
        builder.setMessage(getString(R.string.open_gsp_message));
        builder.setNegativeButton(getString(R.string.cancel), new DismissAndExitListener(this));
        builder.setPositiveButton(getString(R.string.ok), new LocationSettingsListener(this));
        builder.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 17 the permission is asked for again whatever resultCode is; code 18
        // matches the Bluetooth enable request from handleBleState, and any result other than
        // RESULT_OK leaves scanning off.
        if (requestCode == 17) {
            requestLocationPermission();
        } else if (requestCode == 18 && resultCode == Activity.RESULT_OK) {
            // 开启蓝牙了，执行扫描操作
            setScanEnabled(true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = androidx.databinding.DataBindingUtil.setContentView(this,R.layout.activity_main);
        mBleChecker = new RxPermissions(this);
        // isFirst defaults to false, so the BleStateHolder dialog appears until something sets the
        // flag, which nothing in this method does; when it is true the service is bound and the
        // animation started directly.
        if (!getSharedPreferences("at800_sp_date", Context.MODE_PRIVATE)
                .getBoolean("isFirst", false)){
            BleStateHolder holder = new BleStateHolder(this);
            holder.confirmClickListener = new MainEventListener(this);
            holder.cancelClickListener = new MainStateListener(this);
            holder.privacySpan = new MainStatusListener(this);
            holder.agreementSpan = new MainUpdateListener(this);
            holder.show();
        } else {
            bindBleService();
            mBinding.loadView.startAnimation();
        }
        // 注册广播接收器
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_gatt_connected");
        filter.addAction("action_ble_init_finish");
        filter.addAction("action_gatt_disconnected");
        // Registered on both branches above and unregistered unconditionally in onDestroy, so the
        // two calls must stay paired.
        registerReceiver(receiver, filter);
    }

    // 广播
    public BroadcastReceiver receiver = new GattBroadcastReceiver(this);

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (bound) {
            unbindService(serviceConnection);
            bound = false;
        }

        unregisterReceiver(receiver);

        // mScanning becomes true only after setScanEnabled(true) has used mBluetoothAdapter, so
        // the adapter is set whenever this runs.
        if (mScanning) {
            setScanEnabled(false);
        }

        if (permissionRequest != null) {
            permissionRequest.dispose();
        }
        // Cleared only after stopScan above, which still needed the callback.
        if (mScanCallback != null) {
            mScanCallback = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes Back so the activity is not finished by default; the dialog's
        // buttons decide instead.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.tips));
            builder.setMessage(getString(R.string.exit_use));
            builder.setNegativeButton(getString(R.string.cancel), new DismissDialogListener(this));
            builder.setPositiveButton(getString(R.string.ok), new StopAndExitListener(this));
            builder.show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    // 设置扫描
    public void setScanEnabled(boolean enable) {
        // Reads mBluetoothAdapter on every call, so handleBleState must have set it first.
        BluetoothLeScanner bluetoothLeScanner = mBluetoothAdapter.getBluetoothLeScanner();
        if (enable) {
            Log.d("***", "开始扫描");
            // The flag stops a second startScan with the same callback while a scan is already
            // running.
            if (!mScanning) {
                mScanning = true;
                bluetoothLeScanner.startScan(mScanCallback);
            }
        } else {
           // With Bluetooth turned off the adapter gives no scanner, and the scan has ended.
           if (bluetoothLeScanner != null) {
               bluetoothLeScanner.stopScan(mScanCallback);
           }
            // Cleared even when no scanner was available, so the flag again says no scan is
            // running.
            mScanning = false;
        }
    }

    public final void handleBleState(Permission resultData) {
        // With requestEachCombined, granted means every requested permission, here only fine
        // location, was granted.
        if (resultData.granted) {
            // 已获得权限
            final BluetoothManager bluetoothManager =
                    (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
            if (bluetoothManager != null) {
                mBluetoothAdapter = bluetoothManager.getAdapter();
            }


            // 检查当前手机是否支持ble
            if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
                Toast.makeText(this, "设备不支持低功耗蓝牙", Toast.LENGTH_SHORT).show();
                finish();
                return;
            }

            // 如果没有打开蓝牙，会弹出系统界面的提示，由用户授权，不会影响app
            if (mBluetoothAdapter != null && !mBluetoothAdapter.isEnabled()) {
                Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                // Code 18 brings the user's answer back to onActivityResult, which starts the scan
                // only on RESULT_OK.
                startActivityForResult(enableBtIntent, 18);
            }else {
                Log.d("***", "initBle");
                setScanEnabled(true);
            }
        }
        else if (resultData.shouldShowRequestPermissionRationale) {
            // Denied, but Android still allows asking again; the dialog cannot be cancelled, so
            // the user must pick OK or Cancel.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.tips));
            builder.setCancelable(false);
            builder.setMessage(getString(R.string.search_bluetooth_rationale_tips));
            builder.setPositiveButton(getString(R.string.ok), new ReconnectClickListener(this));
            builder.setNegativeButton(getString(R.string.cancel), new CloseActivityListener(this));
            builder.show();
        } else {
            // Denied with no rationale to show, which Android reports once the user has chosen not
            // to be asked again; OK goes to AppSettingsClickListener, Cancel to
            // ExitActivityListener.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(false);
            builder.setTitle(getString(R.string.tips));
            builder.setMessage(getString(R.string.search_bluetooth_location_tips));
            builder.setPositiveButton(getString(R.string.ok), new AppSettingsClickListener(this));
            builder.setNegativeButton(getString(R.string.cancel), new ExitActivityListener(this));
            builder.show();
        }
    }
}
