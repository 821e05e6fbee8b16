/*
 * Each test starts MainActivity against a new simulated device and plays the user's part through
 * Robolectric shadows. Dialogs are clicked by button, and permission requests are answered through
 * the activity result they are recorded as. The adapter, BLE feature and location provider are
 * switched on or off before launch. launch skips the first-run dialog so the service is bound at
 * once; only the first test goes through that dialog.
 */
package com.daldania.at800;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.le.ScanCallback;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.view.KeyEvent;

import app.ble.BleUuids;

import com.daldania.at800.home.HomeActivity;

import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Connect: GPS check, location permission, Bluetooth enable request, scan for "Alco Test",
 * connection and set-up up to HomeActivity, and the exit dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectTest {

    /**
     * The action Robolectric records for a runtime permission request started by the activity.
     */
    private static final String PERMISSION_REQUEST = "android.content.pm.action.REQUEST_PERMISSIONS";

    /**
     * A field initializer, so each test builds its own device and service.
     */
    private final AlcoTestDevice device = new AlcoTestDevice();

    /**
     * A later launch (the copyright dialog was agreed to before): the service is bound at once.
     */
    private MainActivity launch() {
        // The flag the app checks for an earlier launch; commit writes it before the activity
        // reads it.
        device.app.getSharedPreferences("at800_sp_date", Context.MODE_PRIVATE).edit()
                .putBoolean("isFirst", true).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlcoTestDevice.idle();
        return activity;
    }

    /**
     * Answers the app's pending location permission request as the user would.
     */
    private static void answerPermission(MainActivity activity, boolean granted) {
        // The permission request shows up as a started activity for result; feeding back the names
        // and results extras leads to the activity's permission callback.
        IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PERMISSION_REQUEST, request.intent.getAction());
        Intent answer = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[]{ACCESS_FINE_LOCATION})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS",
                        new int[]{granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, answer);
        AlcoTestDevice.idle();
    }

    private static AlertDialog dialog(int message) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // Dialogs are told apart by their message resource.
        assertEquals(dialog.getContext().getString(message), shadowOf(dialog).getMessage().toString());
        return dialog;
    }

    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        AlcoTestDevice.idle();
    }

    private Set<ScanCallback> scans() {
        return shadowOf(device.adapter.getBluetoothLeScanner()).getScanCallbacks();
    }

    @Test
    public void firstLaunchConnectsAndOpensHome() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // On a first launch, agreeing to the first-run dialog is what binds the service.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm).performClick();
        AlcoTestDevice.idle();
        assertSame(device.service, activity.bleService);

        answerPermission(activity, true);
        // With the permission granted and Bluetooth on, scanning starts with the activity's own
        // callback.
        assertTrue(activity.mScanning);
        assertTrue(scans().contains(activity.mScanCallback));

        device.advertise();
        assertFalse(activity.mScanning);
        // The matching advertisement stops the scan and connects with the service's gattCallback.
        assertTrue(scans().isEmpty());
        assertSame(device.service.gattCallback, shadowOf(device.gatt()).getGattCallback());

        device.acceptConnection();
        assertTrue(device.service.isConnected());
        // After discovery, set-up keeps vendorCharB002 as the command characteristic and enables
        // notifications on vendorCharB001 by writing its descriptor.
        assertSame(device.characteristic(BleUuids.vendorCharB002), device.service.commandCharacteristic);
        assertArrayEquals(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE,
                device.characteristic(BleUuids.vendorCharB001).getDescriptors().get(0).getValue());
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // Set-up ends with HomeActivity started and MainActivity finishing.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void gpsOffDialogCancelClosesOkOpensLocationSettings() {
        shadowOf((LocationManager) device.app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        MainActivity cancelled = launch();
        // Cancel finishes the activity before any permission request is made.
        click(dialog(R.string.open_gsp_message), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(cancelled.isFinishing());
        assertNull(shadowOf(cancelled).getNextStartedActivityForResult());

        MainActivity activity = launch();
        click(dialog(R.string.open_gsp_message), DialogInterface.BUTTON_POSITIVE);
        // OK opens the location settings and also finishes the activity.
        assertEquals("android.settings.LOCATION_SOURCE_SETTINGS",
                shadowOf(activity).getNextStartedActivity().getAction());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refusedPermissionAsksAgain() {
        shadowOf(device.app.getPackageManager()).setShouldShowRequestPermissionRationale(ACCESS_FINE_LOCATION, true);
        MainActivity activity = launch();
        answerPermission(activity, false);
        assertFalse(activity.mScanning);
        // While a rationale would still be shown, a refusal brings up the rationale dialog, and
        // its OK asks again.
        click(dialog(R.string.search_bluetooth_rationale_tips), DialogInterface.BUTTON_POSITIVE);
        answerPermission(activity, true);
        assertTrue(activity.mScanning);

        // Refused for good: the user is sent to the app's settings, and coming back asks again.
        shadowOf(device.app.getPackageManager()).setShouldShowRequestPermissionRationale(ACCESS_FINE_LOCATION, false);
        activity = launch();
        answerPermission(activity, false);
        click(dialog(R.string.search_bluetooth_location_tips), DialogInterface.BUTTON_POSITIVE);
        IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.intent.getAction());
        assertEquals("package:com.daldania.at800", settings.intent.getDataString());
        // The app's settings screen is started with request code 17; whatever it returns, the
        // permission is requested again.
        assertEquals(17, settings.requestCode);
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        answerPermission(activity, true);
        assertTrue(activity.mScanning);
    }

    @Test
    public void bluetoothOffIsRequestedAndOnlyOkScans() {
        shadowOf(device.adapter).setEnabled(false);
        shadowOf(device.app).grantPermissions(ACCESS_FINE_LOCATION);
        MainActivity activity = launch();
        IntentForResult enable = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, enable.intent.getAction());
        // The enable request uses code 18, and scanning waits for its answer.
        assertEquals(18, enable.requestCode);
        assertFalse(activity.mScanning);

        // A cancelled answer leaves scanning off.
        activity.onActivityResult(18, Activity.RESULT_CANCELED, null);
        assertFalse(activity.mScanning);
        shadowOf(device.adapter).setEnabled(true);
        // Only RESULT_OK, with the adapter now on, starts the scan.
        shadowOf(activity).receiveResult(enable.intent, Activity.RESULT_OK, null);
        assertTrue(activity.mScanning);
        assertTrue(scans().contains(activity.mScanCallback));
    }

    @Test
    public void otherDevicesAreIgnored() {
        shadowOf(device.app).grantPermissions(ACCESS_FINE_LOCATION);
        MainActivity activity = launch();
        // The name must match exactly: a suffix, different case, an empty name and no name are all
        // ignored, the scan goes on and no GATT is opened.
        for (String name : new String[]{"Alco Test 2", "alco test", "", null}) {
            shadowOf(device.device).setName(name);
            device.advertise();
            assertTrue(name, activity.mScanning);
            assertTrue(name, shadowOf(device.device).getBluetoothGatts().isEmpty());
        }
    }

    @Test
    public void phoneWithoutBleToastsAndCloses() {
        shadowOf(device.app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, false);
        shadowOf(device.app).grantPermissions(ACCESS_FINE_LOCATION);
        MainActivity activity = launch();
        // The toast text the app shows when the BLE feature is missing.
        assertEquals("设备不支持低功耗蓝牙", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        assertFalse(activity.mScanning);
    }

    @Test
    public void bluetoothTurnedOffWhileScanningThenLeaving() {
        shadowOf(device.app).grantPermissions(ACCESS_FINE_LOCATION);
        device.app.getSharedPreferences("at800_sp_date", Context.MODE_PRIVATE).edit()
                .putBoolean("isFirst", true).commit();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        AlcoTestDevice.idle();
        assertTrue(controller.get().mScanning);
        shadowOf(device.adapter).setBleScanAlwaysAvailable(false);
        shadowOf(device.adapter).setEnabled(false);
        // With the adapter off and BLE scans not always available, there is no scanner left to
        // stop.
        assertNull(device.adapter.getBluetoothLeScanner());
        controller.destroy();
        // Destroying the activity still clears mScanning, even without a scanner.
        assertFalse(controller.get().mScanning);
    }

    @Test
    public void backAsksToExitAndOkDisconnects() {
        shadowOf(device.app).grantPermissions(ACCESS_FINE_LOCATION);
        MainActivity activity = launch();
        device.advertise();
        // Connects straight on the GATT the scan opened, without running set-up.
        device.gatt().connect();
        AlcoTestDevice.idle();
        assertTrue(shadowOf(device.gatt()).isConnected());

        // Back is consumed and shows the exit dialog instead of closing.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        AlertDialog exit = dialog(R.string.exit_use);
        click(exit, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(exit.isShowing());
        // Cancel only dismisses the dialog.
        assertFalse(activity.isFinishing());

        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        click(dialog(R.string.exit_use), DialogInterface.BUTTON_POSITIVE);
        assertFalse(shadowOf(device.gatt()).isConnected());
        assertFalse(device.service.isConnected());
        // OK disconnects the GATT link and the service and finishes the activity.
        assertTrue(activity.isFinishing());
    }
}
