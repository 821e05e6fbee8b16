/*
 * Each test gets a new simulated device and its BleService, and setUp records every broadcast of
 * the service's actions. A test triggers an event, idles the looper and checks the latest intent
 * through result. The tests cover the connection state, each read and write, and how notification
 * payloads on vendorCharB001 become broadcasts. They also cover the unit labels and alarm presets
 * and the Parcelable round trips of the data classes.
 */
package com.daldania.at800;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothGatt;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Parcel;
import android.os.Parcelable;

import app.ble.BleUuids;
import app.ble.data.AlarmPoint;
import app.ble.data.BacUnit;
import app.ble.data.BatteryValue;
import app.ble.data.BlowStatus;
import app.ble.data.WorkMode;

import com.daldania.protocol.service.BleService;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * BleService, BleGattCallback and ProtocolHandler against the device stand-in, and the rules of
 * app.ble.data.
 */
@RunWith(RobolectricTestRunner.class)
public class BleServiceTest {

    private AlcoTestDevice device;
    private BleService service;
    /**
     * Copies of every received broadcast, oldest first; setUp's receiver fills it.
     */
    private final List<Intent> received = new ArrayList<>();

    @Before
    public void setUp() {
        device = new AlcoTestDevice();
        service = device.service;
        IntentFilter filter = new IntentFilter();
        for (String action : new String[]{"action_gatt_connected", "action_gatt_disconnected", "action_battery_value",
                "action_blow_status", "action_measure_value", "action_read_unit", "action_read_alarm_point",
                "action_read_work_mode"}) {
            filter.addAction(action);
        }
        device.app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Stored as a copy, so the recorded intent keeps the extras it was delivered with.
                received.add(new Intent(intent));
            }
        }, filter);
    }

    /** The receive_result of the latest broadcast, which must have the given action. */
    @SuppressWarnings("unchecked")
    private <T extends Parcelable> T result(String action) {
        // Fails with IndexOutOfBoundsException when nothing has been received yet.
        Intent intent = received.get(received.size() - 1);
        assertEquals(action, intent.getAction());
        return (T) intent.getParcelableExtra("receive_result");
    }

    @Test
    public void connectsReadsAndWritesEachCharacteristic() {
        assertTrue(service.connect(AlcoTestDevice.ADDRESS));
        // Connection states follow BluetoothProfile: 0 disconnected, 1 connecting, 2 connected.
        assertEquals(1, service.connectionState);
        device.acceptConnection();
        assertEquals(2, service.connectionState);
        assertEquals("action_gatt_connected", received.get(0).getAction());

        // hold sets the value the read answers with, and idle lets the read's broadcast arrive
        // before result looks at it.
        device.hold(BleUuids.batteryLevelCharacteristic, (byte) 80);
        service.readBattery();
        AlcoTestDevice.idle();
        assertEquals(80, this.<BatteryValue>result("action_battery_value").percent);
        device.hold(BleUuids.vendorCharA001, (byte) 3);
        service.readUnit();
        AlcoTestDevice.idle();
        assertEquals(3, this.<BacUnit>result("action_read_unit").unitCode);
        device.hold(BleUuids.vendorCharA003, (byte) 1);
        service.readWorkMode();
        AlcoTestDevice.idle();
        assertEquals(1, this.<WorkMode>result("action_read_work_mode").modeCode);

        assertTrue(service.writeAlarmPoint(0.25f));
        // The alarm point is written as little-endian float bits: 0.25f is 0x3E800000, so 00 00 80
        // 3E.
        assertArrayEquals(new byte[]{0, 0, (byte) 0x80, 0x3e}, device.value(BleUuids.vendorCharA002));
        service.readAlarmPoint();
        AlcoTestDevice.idle();
        assertEquals(0.25f, this.<AlarmPoint>result("action_read_alarm_point").alarmPoint, 0f);
        assertTrue(service.writeUnit((byte) 4));
        assertArrayEquals(new byte[]{4}, device.value(BleUuids.vendorCharA001));
        assertTrue(service.writeWorkMode((byte) 0));
        assertArrayEquals(new byte[]{0}, device.value(BleUuids.vendorCharA003));
        assertTrue(service.sendCommand());
        // sendCommand writes the single byte 1 to vendorCharB002.
        assertArrayEquals(new byte[]{1}, device.value(BleUuids.vendorCharB002));

        BluetoothGatt gatt = device.gatt();
        device.drop();
        assertEquals(0, service.connectionState);
        assertEquals("action_gatt_disconnected", received.get(received.size() - 1).getAction());
        assertTrue(service.connect(AlcoTestDevice.ADDRESS));
        assertEquals(1, service.connectionState);
        // drop only reports the link down, so reconnecting reuses the same GATT object.
        assertSame(gatt, device.gatt());
    }

    @Test
    public void disconnectKeepsTheGattAndCloseGattDropsIt() {
        // A null address is refused before any GATT work.
        assertFalse(service.connect(null));
        device.connect();
        BluetoothGatt gatt = device.gatt();
        // connect on an address that is already connected still returns true and keeps the link.
        assertTrue(service.connect(AlcoTestDevice.ADDRESS));
        assertTrue(shadowOf(gatt).isConnected());
        service.disconnect();
        assertFalse(shadowOf(gatt).isConnected());
        // disconnect drops the link but keeps the GATT object; only closeGatt closes and forgets
        // it, after which connect makes a new one.
        assertSame(gatt, service.bluetoothGatt);
        service.closeGatt();
        assertTrue(shadowOf(gatt).isClosed());
        assertNull(service.bluetoothGatt);
        assertTrue(service.connect(AlcoTestDevice.ADDRESS));
        assertNotSame(gatt, service.bluetoothGatt);
        assertSame(service.bluetoothGatt, device.gatt());
    }

    @Test
    public void payloadsBecomeTheirBroadcasts() {
        device.connect();
        received.clear();
        // Payload type 2 is a blow status: byte 1 is the status and bytes 2 and 3 are a
        // little-endian value, 0x2c + 0x01 * 256 = 300.
        device.send(BleUuids.vendorCharB001, (byte) 2, (byte) 4, (byte) 0x2c, (byte) 0x01, (byte) 0, (byte) 0);
        BlowStatus status = result("action_blow_status");
        assertEquals(4, status.status);
        assertEquals(300, status.value);
        device.send(BleUuids.vendorCharB001, (byte) 2, (byte) 3, (byte) 9, (byte) 9, (byte) 9, (byte) 9);
        status = result("action_blow_status");
        assertEquals(3, status.status);
        // With status 3 the broadcast still reports 300, not the 9 9 9 9 bytes.
        assertEquals(300, status.value);

        byte[] bits = AlcoTestDevice.floatBytes(0.042f);
        // Type 4 carries a measured float in bytes 2 to 5, broadcast as a float extra rather than
        // a Parcelable.
        device.send(BleUuids.vendorCharB001, (byte) 4, (byte) 0, bits[0], bits[1], bits[2], bits[3]);
        Intent measured = received.get(received.size() - 1);
        assertEquals("action_measure_value", measured.getAction());
        assertEquals(0.042f, measured.getFloatExtra("receive_result", -1f), 0f);

        device.send(BleUuids.vendorCharB001, (byte) 3, (byte) 4, (byte) 1, (byte) 0, (byte) 0, (byte) 0);
        device.send(BleUuids.vendorCharB001, (byte) 5, (byte) 5, (byte) 1, (byte) 0, (byte) 0, (byte) 0);
        // Types 3 and 5 broadcast nothing, so only the two blow statuses and the measure value
        // arrived.
        assertEquals(3, received.size());

        device.send(BleUuids.vendorCharA001, (byte) 9);
        // Unit code 9 is outside the labelled range and shows "%BAC".
        assertEquals("%BAC", this.<BacUnit>result("action_read_unit").toDisplayString());
        device.send(BleUuids.batteryLevelCharacteristic, (byte) 0xc8);
        // 0xc8 arrives as a signed byte, so the percent is 200 - 256 = -56.
        assertEquals(-56, this.<BatteryValue>result("action_battery_value").percent);
    }

    @Test
    public void unitLabelsAndAlarmPointPresets() {
        // Covers codes 0 to 5; code 5 shares the label of code 0 and has a preset of 0.
        String[] labels = {"%BAC", "\u2030BAC", "g/L", "mg/L", "mg/100mL", "%BAC"};
        float[] points = {0.4f, 4f, 4f, 2f, 440f, 0f};
        for (byte code = 0; code < 6; code++) {
            BacUnit unit = new BacUnit();
            unit.unitCode = code;
            assertEquals(labels[code], unit.toDisplayString());
            assertEquals(points[code], AlarmPoint.getAlarmPoint(code), 0f);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Parcelable> T roundTrip(T value, Parcelable.Creator<?> creator) {
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            // A marker written after the object: reading it back proves createFromParcel consumed
            // exactly what writeToParcel wrote.
            parcel.writeInt(0x5a5a);
            parcel.setDataPosition(0);
            T copy = (T) creator.createFromParcel(parcel);
            assertEquals("bytes read", 0x5a5a, parcel.readInt());
            return copy;
        } finally {
            // recycle runs even when an assertion fails.
            parcel.recycle();
        }
    }

    @Test
    public void dataParcelablesRoundTrip() {
        AlarmPoint point = new AlarmPoint();
        point.alarmPoint = 0.2f;
        BacUnit unit = new BacUnit();
        unit.unitCode = 4;
        BatteryValue battery = new BatteryValue();
        battery.percent = 77;
        BlowStatus blow = new BlowStatus();
        blow.value = 300;
        blow.status = 4;
        WorkMode mode = new WorkMode();
        mode.modeCode = 1;
        assertEquals(0.2f, roundTrip(point, AlarmPoint.CREATOR).alarmPoint, 0f);
        assertEquals(4, roundTrip(unit, BacUnit.CREATOR).unitCode);
        assertEquals(77, roundTrip(battery, BatteryValue.CREATOR).percent);
        BlowStatus blowCopy = roundTrip(blow, BlowStatus.CREATOR);
        // Both fields go into one string, so a single assertion shows both.
        assertEquals(300 + " " + 4, blowCopy.value + " " + blowCopy.status);
        assertEquals(1, roundTrip(mode, WorkMode.CREATOR).modeCode);
    }
}
