/*
 * Robolectric tests that open each device setting screen the way the settings hub does, with a
 * simulated BLE device already connected. They check what each screen reads back from the vendor
 * characteristics and what each user action writes. Each test gets a new AlcoTestDevice, connected
 * in the @Before method, so held or written values never carry over between tests. The static
 * helpers open, button and save are also called from other test classes. assertWritten compares
 * both the device's stored value and the GATT shadow's last written bytes. failWrites makes every
 * later write report an error, so the failure toasts can be checked.
 */
package com.daldania.at800;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothStatusCodes;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import app.ble.BleUuids;

import com.daldania.at800.setting.AlarmPointSettingActivity;
import com.daldania.at800.setting.SettingActivity;
import com.daldania.at800.setting.UnitSettingActivity;
import com.daldania.at800.setting.WorkModeActivity;

import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs 8 to 10: unit, alarm point and work mode settings read from and written to the connected
 * device.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceSettingsTest {

    /**
     * Recreated and connected before every test; assertions read its stored characteristic values
     * to see what a screen wrote.
     */
    private AlcoTestDevice device;

    @Before
    public void connect() {
        device = new AlcoTestDevice();
        device.connect();
    }

    @Test
    public void unitReadChecksItsButtonAndEachChoiceWritesItsCode() {
        // Held before the screen opens, so the read the screen makes on start finds code 4 and
        // checks the fifth radio button.
        device.hold(BleUuids.vendorCharA001, (byte) 4);
        UnitSettingActivity activity = open(UnitSettingActivity.class, R.id.unit_setting_layout);
        assertTrue(button(activity.unitGroup, 4).isChecked());

        // Each click must write the button's index as the unit code, so the buttons' order in the
        // group has to match codes 0 to 4.
        for (byte code = 0; code <= 4; code++) {
            button(activity.unitGroup, code).performClick();
            assertWritten(BleUuids.vendorCharA001, code);
        }
        // From here every GATT write reports an error, so the next click must show change_failed
        // instead of writing.
        failWrites();
        button(activity.unitGroup, 0).performClick();
        assertEquals(activity.getString(R.string.change_failed), ShadowToast.getTextOfLatestToast());
        SettingScreensTest.back(activity);
    }

    @Test
    public void alarmPointReadsUnitRangeAndPointThenSaves() {
        // Unit code 3 makes the screen label the value mg/L and allow 0 to 2.000. The alarm point
        // is held as a float's bytes and shown back as 0.5.
        device.hold(BleUuids.vendorCharA001, (byte) 3);
        device.hold(BleUuids.vendorCharA002, AlcoTestDevice.floatBytes(0.5f));
        AlarmPointSettingActivity activity = open(AlarmPointSettingActivity.class, R.id.alarm_point_setting_layout);
        assertEquals("mg/L", activity.valueText.getText().toString());
        assertEquals("Allowed range: 0 to 2.000", activity.unitText.getText().toString());
        assertEquals("0.5", activity.pointEdit.getText().toString());

        // A value inside the range is written as the four float bytes of 1.25 and toasts
        // change_success.
        assertEquals(activity.getString(R.string.change_success), save(activity, "1.25"));
        assertWritten(BleUuids.vendorCharA002, AlcoTestDevice.floatBytes(1.25f));
        SettingScreensTest.back(activity);
    }

    @Test
    public void alarmPointSaveRejectsBadInputAndToastsAFailedWrite() {
        // With unit code 0 the upper limit is 0.400, so 0.41 is just above it and -1 is below
        // zero. Both show the range text instead of writing.
        device.hold(BleUuids.vendorCharA001, (byte) 0);
        AlarmPointSettingActivity activity = open(AlarmPointSettingActivity.class, R.id.alarm_point_setting_layout);
        assertEquals(activity.getString(R.string.not_empty), save(activity, ""));
        assertEquals(activity.getString(R.string.input_invalid), save(activity, "."));
        assertEquals("Allowed range: 0 to 0.400", save(activity, "0.41"));
        assertEquals("Allowed range: 0 to 0.400", save(activity, "-1"));
        // None of the rejected inputs reached the device: the alarm point characteristic still
        // holds nothing.
        assertNull(device.value(BleUuids.vendorCharA002));

        // The limit itself is accepted, so the range check includes 0.400.
        assertEquals(activity.getString(R.string.change_success), save(activity, "0.4"));
        failWrites();
        assertEquals(activity.getString(R.string.change_failed), save(activity, "0"));
    }

    @Test
    public void alarmPointWithoutConnectionSavesNothingAndToastsAUnit() {
        AlarmPointSettingActivity activity = open(AlarmPointSettingActivity.class, R.id.alarm_point_setting_layout);
        // The link drops after the screen opened, so the Save tap shows no toast and writes
        // nothing.
        device.drop();
        assertNull(save(activity, "0.1"));
        assertNull(device.value(BleUuids.vendorCharA002));

        // A unit notification with code 2 still relabels the value as g/L, and only after it is
        // the latest toast device_unconnected.
        device.send(BleUuids.vendorCharA001, (byte) 2);
        assertEquals("g/L", activity.valueText.getText().toString());
        assertEquals(activity.getString(R.string.device_unconnected), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void workModeReadChecksItsButtonAndEachChoiceWritesIt() {
        // Mode 1 held before opening must check the second button.
        device.hold(BleUuids.vendorCharA003, (byte) 1);
        WorkModeActivity activity = open(WorkModeActivity.class, R.id.work_mode_setting_layout);
        assertTrue(button(activity.modeGroup, 1).isChecked());

        button(activity.modeGroup, 0).performClick();
        assertWritten(BleUuids.vendorCharA003, (byte) 0);
        button(activity.modeGroup, 1).performClick();
        assertWritten(BleUuids.vendorCharA003, (byte) 1);

        // A mode pushed by the device, not only the read on open, must move the check back to
        // button 0.
        device.send(BleUuids.vendorCharA003, (byte) 0);
        assertTrue(button(activity.modeGroup, 0).isChecked());
        SettingScreensTest.back(activity);
    }

    /**
     * Opens the screen as SettingActivity does when its row is clicked.
     */
    static <T extends Activity> T open(Class<T> type, int rowId) {
        // The hub is really started and its row clicked, so the screen is built from exactly the
        // intent the hub fires.
        SettingActivity hub = Robolectric.setupActivity(SettingActivity.class);
        hub.findViewById(rowId).performClick();
        T activity = Robolectric.buildActivity(type, shadowOf(hub).getNextStartedActivity()).setup().get();
        // Idling lets the screen's first device reads finish before the caller asserts.
        AlcoTestDevice.idle();
        return activity;
    }

    static RadioButton button(RadioGroup group, int index) {
        // Assumes the group's children are only the radio buttons, in code order; any other child
        // would break the cast or shift the index.
        return (RadioButton) group.getChildAt(index);
    }

    /**
     * Types the text, taps Save and gives the toast shown (null for none).
     */
    static String save(AlarmPointSettingActivity activity, String text) {
        // Cleared first so an older toast is not taken for this tap's result; null then means the
        // tap showed none.
        ShadowToast.reset();
        activity.pointEdit.setText(text);
        activity.binding.saveButton.performClick();
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        return toast == null ? null : toast.toString();
    }

    void assertWritten(UUID uuid, byte... value) {
        assertArrayEquals(value, device.value(uuid));
        // A write must both reach the device's stored value and be the bytes the GATT shadow last
        // saw written.
        assertArrayEquals(value, shadowOf(device.gatt()).getLatestWrittenBytes());
    }

    void failWrites() {
        // Lasts for every later write on this GATT until the test ends; the next test connects a
        // new device.
        shadowOf(device.gatt()).setWriteCharacteristicResult(BluetoothStatusCodes.ERROR_UNKNOWN);
    }
}
