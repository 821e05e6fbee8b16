/*
 * Builds a simulated BLE device for Robolectric tests. The constructor turns on the BLE feature
 * and the adapter, names a remote device, builds three GATT services and starts one BleService
 * whose binder every bindService gets. A test lets the app scan and calls advertise, or calls
 * connect itself; acceptConnection then exposes the services and reports the link as up. hold sets
 * what reads return, and send pushes a notification through the app's own callback. Each event
 * helper idles the main looper, so the work it caused has run before the test asserts.
 */
package com.daldania.at800;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import app.ble.BleUuids;

import com.daldania.protocol.service.BleService;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Test stand-in for the "Alco Test" breathalyzer. It drives Robolectric's Bluetooth shadows (adapter,
 * scan, GATT services of app.ble.BleUuids) and the app's own BluetoothGattCallback with the bytes a
 * device sends. Every bindService of the app reaches the one BleService held here.
 */
public class AlcoTestDevice {

    /**
     * Both the remote device and connect use this address, so the app's connect(ADDRESS) reaches
     * this device.
     */
    public static final String ADDRESS = "00:11:22:AA:BB:CC";

    public final Application app = RuntimeEnvironment.getApplication();
    public final BluetoothAdapter adapter;
    public final BluetoothDevice device;
    public final BleService service;
    public final List<BluetoothGattService> services = new ArrayList<>();

    public AlcoTestDevice() {
        this("Alco Test");
    }

    public AlcoTestDevice(String name) {
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        device = adapter.getRemoteDevice(ADDRESS);
        shadowOf(device).setName(name);
        services.add(gattService(BleUuids.deviceInfoService, BleUuids.systemIdCharacteristic,
                BleUuids.manufacturerNameCharacteristic, BleUuids.firmwareRevisionCharacteristic,
                BleUuids.hardwareRevisionCharacteristic, BleUuids.vendorCharD001, BleUuids.vendorCharD002,
                BleUuids.vendorCharD003, BleUuids.batteryLevelCharacteristic,
                BleUuids.temperatureMeasurementCharacteristic, BleUuids.vendorCharD004));
        services.add(gattService(BleUuids.vendorServiceA000, BleUuids.vendorCharA001, BleUuids.vendorCharA002,
                BleUuids.vendorCharA003));
        services.add(gattService(BleUuids.vendorServiceB000, BleUuids.vendorCharB001, BleUuids.vendorCharB002));
        service = Robolectric.setupService(BleService.class);
        // Registering the binder makes every bindService to BleService get this one instance,
        // which ConnectTest checks against the activity's bleService.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BleService.class),
                service.onBind(new Intent(app, BleService.class)));
    }

    public static BluetoothGattService gattService(UUID uuid, UUID... characteristics) {
        BluetoothGattService gattService = new BluetoothGattService(uuid, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        for (UUID characteristicUuid : characteristics) {
            // Each characteristic can be read, written and notified, so any of them can serve
            // reads, writes and notifications in the tests.
            BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(characteristicUuid,
                    BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_WRITE
                            | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                    BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE);
            // This is the standard client characteristic configuration descriptor, which the app
            // writes to turn notifications on; ConnectTest reads its value back as descriptor 0.
            characteristic.addDescriptor(new BluetoothGattDescriptor(
                    UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"), BluetoothGattDescriptor.PERMISSION_WRITE));
            gattService.addCharacteristic(characteristic);
        }
        return gattService;
    }

    /**
     * Answers every running scan with this device.
     */
    public void advertise() {
        // Iterates a copy because the app stops its scan inside onScanResult, which would change
        // the set during the loop.
        for (ScanCallback callback : new ArrayList<>(shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks())) {
            // Callback type 1 is CALLBACK_TYPE_ALL_MATCHES, and the result has no scan record.
            callback.onScanResult(1, new ScanResult(device, null, -50, 0L));
        }
        idle();
    }

    /**
     * The GATT object of the app's latest connection to this device.
     */
    public BluetoothGatt gatt() {
        List<BluetoothGatt> gatts = shadowOf(device).getBluetoothGatts();
        // Throws IndexOutOfBoundsException if the app hasn't called connectGatt on this device
        // yet.
        return gatts.get(gatts.size() - 1);
    }

    /**
     * Accepts the connection the app started: the services become discoverable and the app's callback
     * hears "connected".
     */
    public void acceptConnection() {
        BluetoothGatt gatt = gatt();
        for (BluetoothGattService gattService : services) {
            // Services are added only now, so the discovery the callback starts finds them.
            shadowOf(gatt).addDiscoverableService(gattService);
            for (BluetoothGattCharacteristic characteristic : gattService.getCharacteristics()) {
                // Allowed so that the app's setCharacteristicNotification calls succeed on the
                // shadow.
                shadowOf(gatt).allowCharacteristicNotification(characteristic);
            }
        }
        // Calls the app's callback directly; discovery and set-up follow from there once the
        // looper idles.
        shadowOf(gatt).getGattCallback().onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS,
                BluetoothProfile.STATE_CONNECTED);
        idle();
    }

    /**
     * Connects through the app's service, as MainActivity does after a scan.
     */
    public void connect() {
        service.connect(ADDRESS);
        acceptConnection();
    }

    public void drop() {
        // Reports the link down without closing the GATT object, so a later connect can reuse it.
        shadowOf(gatt()).getGattCallback().onConnectionStateChange(gatt(), BluetoothGatt.GATT_SUCCESS,
                BluetoothProfile.STATE_DISCONNECTED);
        idle();
    }

    public BluetoothGattCharacteristic characteristic(UUID uuid) {
        for (BluetoothGattService gattService : services) {
            BluetoothGattCharacteristic characteristic = gattService.getCharacteristic(uuid);
            if (characteristic != null) {
                return characteristic;
            }
        }
        // A UUID that no service declares fails loudly instead of returning null.
        throw new IllegalArgumentException(uuid.toString());
    }

    /**
     * The value the device answers reads of this characteristic with.
     */
    public void hold(UUID uuid, byte... value) {
        // No callback fires; the app sees this value only when it reads the characteristic.
        characteristic(uuid).setValue(value);
    }

    /**
     * Notifies a new value of the characteristic to the app.
     */
    public void send(UUID uuid, byte... value) {
        BluetoothGattCharacteristic characteristic = characteristic(uuid);
        characteristic.setValue(value);
        // The app's callback reads the value just set from the characteristic object.
        shadowOf(gatt()).getGattCallback().onCharacteristicChanged(gatt(), characteristic);
        idle();
    }

    public byte[] value(UUID uuid) {
        return characteristic(uuid).getValue();
    }

    /**
     * A float as the device sends it: little-endian bits.
     */
    public static byte[] floatBytes(float value) {
        int bits = Float.floatToIntBits(value);
        // Least significant byte first: 0.25f has bits 0x3E800000 and gives {00, 00, 80, 3E}.
        return new byte[]{(byte) bits, (byte) (bits >> 8), (byte) (bits >> 16), (byte) (bits >> 24)};
    }

    public static void idle() {
        // Runs everything queued on the main looper, such as broadcast deliveries and callbacks
        // posted by the app.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
