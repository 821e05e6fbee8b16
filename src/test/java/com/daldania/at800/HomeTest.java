/*
 * Robolectric tests of HomeActivity with a simulated device, connected or not as each test asks.
 * home() connects first when asked, runs the activity's full setup and idles, keeping the
 * controller so a test can destroy the activity later. Battery notifications drive the progress
 * bar and its low-battery drawables. A work mode read from the device travels to
 * PreparationActivity in the Start intent. A lost device or a confirmed exit must tear down the
 * connection and unregister the status receiver.
 */
package com.daldania.at800;

import static com.daldania.at800.AlcoTestDevice.idle;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.ProgressBar;

import app.ble.BleUuids;

import com.daldania.at800.history.HistoryActivity;
import com.daldania.at800.home.HomeActivity;
import com.daldania.at800.measure.PreparationActivity;
import com.daldania.at800.setting.InstructionsActivity;
import com.daldania.at800.setting.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

/**
 * Home: battery level, work mode, Start, the other buttons, device lost and the exit dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private final AlcoTestDevice device = new AlcoTestDevice();
    /**
     * Kept so backAsksBeforeExit can run the destroy that follows a confirmed exit.
     */
    private ActivityController<HomeActivity> controller;

    private HomeActivity home(boolean connected) {
        if (connected) {
            // Done before building, so Home starts with the device already connected.
            device.connect();
        }
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        idle();
        return controller.get();
    }

    private Intent clickStart(HomeActivity home) {
        home.findViewById(R.id.start_but).performClick();
        idle();
        // Null when Start opened nothing, which the failure test relies on.
        return shadowOf(home).getNextStartedActivity();
    }

    private static int resId(android.graphics.drawable.Drawable drawable) {
        // A null drawable maps to 0, which never equals a real drawable id, so the not-low checks
        // below still pass.
        return drawable == null ? 0 : shadowOf(drawable).getCreatedFromResId();
    }

    @Test
    public void lowBatteryAndStartOpensPreparationWithWorkMode() {
        HomeActivity home = home(true);
        device.hold(BleUuids.vendorCharA003, (byte) 1);
        // 19 is just under the threshold: the next test shows that at 20 the low drawables are not
        // used.
        device.send(BleUuids.batteryLevelCharacteristic, (byte) 19);
        ProgressBar bar = home.findViewById(R.id.battery_progress_bar);
        assertTrue(bar.isShown());
        assertEquals(19, bar.getProgress());
        assertEquals(R.drawable.ic_battery_low, resId(bar.getBackground()));
        assertEquals(R.drawable.battery_drawable_low, resId(bar.getProgressDrawable()));

        Intent intent = clickStart(home);
        // Start writes 1 to B002 before opening Preparation.
        assertArrayEquals(new byte[]{1}, device.value(BleUuids.vendorCharB002));
        assertEquals(PreparationActivity.class.getName(), intent.getComponent().getClassName());
        // -1 is returned only if the extra is absent, so this checks the mode was really passed.
        assertEquals(1, intent.getByteExtra("work_mode", (byte) -1));
    }

    @Test
    public void batteryAtTwentyIsNotLowAndEachReadKeepsTheMode() {
        HomeActivity home = home(true);
        // Held before the battery notification because, as the workMode check shows, handling a
        // battery reading also reads the mode.
        device.hold(BleUuids.vendorCharA003, (byte) 1);
        device.send(BleUuids.batteryLevelCharacteristic, (byte) 20);
        ProgressBar bar = home.findViewById(R.id.battery_progress_bar);
        assertEquals(20, bar.getProgress());
        assertNotEquals(R.drawable.ic_battery_low, resId(bar.getBackground()));
        assertNotEquals(R.drawable.battery_drawable_low, resId(bar.getProgressDrawable()));
        assertEquals(1, home.workMode);

        // A mode notification of 0 replaces the 1 read earlier, and Start passes the new value.
        device.send(BleUuids.vendorCharA003, (byte) 0);
        assertEquals(0, clickStart(home).getByteExtra("work_mode", (byte) -1));
    }

    @Test
    public void startWithoutConnectionOrRefusedCommandToasts() {
        HomeActivity home = home(false);
        // Without a link Start opens nothing and toasts device_unconnected.
        assertNull(clickStart(home));
        assertEquals(home.getString(R.string.device_unconnected), ShadowToast.getTextOfLatestToast());

        device.connect();
        // A nonzero write result refuses the command, so Start toasts start_failed and still opens
        // nothing.
        shadowOf(device.gatt()).setWriteCharacteristicResult(1);
        assertNull(clickStart(home));
        assertEquals(home.getString(R.string.start_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void buttonsOpenTheirScreens() {
        HomeActivity home = home(true);
        int[] ids = {R.id.setting_img, R.id.history_img, R.id.instructions_img};
        Class<?>[] screens = {SettingActivity.class, HistoryActivity.class, InstructionsActivity.class};
        for (int i = 0; i < ids.length; i++) {
            home.findViewById(ids[i]).performClick();
            // getNextStartedActivity consumes the intent, so each pass sees only the screen its
            // own click started.
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void deviceLostRestartsMainInNewTask() {
        HomeActivity home = home(true);
        // Losing the device while Home is open restarts MainActivity.
        device.drop();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        // Both flags must be set so the old task, Home included, is cleared; any other flags are
        // masked off.
        assertEquals(flags, intent.getFlags() & flags);
    }

    @Test
    public void backAsksBeforeExit() {
        HomeActivity home = home(true);
        // The GATT shadow answers disconnect() with a callback only once it knows the link is up.
        shadowOf(device.gatt()).notifyConnection(AlcoTestDevice.ADDRESS);
        idle();
        assertTrue(home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(home.getString(R.string.exit_use), shadowOf(dialog).getMessage());
        // Negative keeps the app: dialog closed, activity alive and link still up.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());
        assertTrue(device.service.isConnected());

        // Kept to check after the exit that this exact receiver is no longer registered.
        BroadcastReceiver receiver = home.statusReceiver;
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Confirming the exit disconnects the service before the activity finishes.
        assertFalse(device.service.isConnected());
        assertTrue(home.isFinishing());
        // The exit must already have unregistered Home's status receiver.
        for (ShadowApplication.Wrapper wrapper : shadowOf(home.getApplication()).getRegisteredReceivers()) {
            assertNotEquals(receiver, wrapper.broadcastReceiver);
        }
        // The system then destroys the activity, which must not unregister the receiver again.
        controller.destroy();
    }

    @Test
    public void batteryAndExitAfterTheServiceWentAway() {
        HomeActivity home = home(true);
        BroadcastReceiver receiver = home.statusReceiver;
        // The service goes away while Home keeps running. Battery updates must still reach the
        // bar, and exit must still unregister the receiver.
        home.serviceConnection.onServiceDisconnected(null);
        device.send(BleUuids.batteryLevelCharacteristic, (byte) 50);
        assertEquals(50, ((ProgressBar) home.findViewById(R.id.battery_progress_bar)).getProgress());
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(home.isFinishing());
        for (ShadowApplication.Wrapper wrapper : shadowOf(home.getApplication()).getRegisteredReceivers()) {
            assertNotEquals(receiver, wrapper.broadcastReceiver);
        }
    }
}
