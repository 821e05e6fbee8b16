package com.daldania.protocol.service;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import app.ble.BleUuids;
import app.ble.ProtocolHandler;
import app.core.ble.gatt.BleGattCallback;

/**
 * Bound service that owns one BluetoothGatt connection. It tracks the state in connectionState:
 * connect stores STATE_CONNECTING once an attempt starts, and only STATE_CONNECTED counts as connected.
 */
public class BleService extends Service {
    public String logTag = BleService.class.getName();

    public BluetoothManager bluetoothManager;
    public BluetoothAdapter bluetoothAdapter;
    public BluetoothGatt bluetoothGatt;
    public String deviceAddress;
    public int connectionState = BluetoothProfile.STATE_DISCONNECTED;

    // gatt services
    public BluetoothGattService primaryService;
    public BluetoothGattService secondaryService;
    public BluetoothGattService tertiaryService;

    // primaryService characteristics with notifications enabled
    public BluetoothGattCharacteristic notifyCharacteristic1;
    public BluetoothGattCharacteristic notifyCharacteristic2;
    public BluetoothGattCharacteristic notifyCharacteristic3;

    // secondaryService, single byte value
    public BluetoothGattCharacteristic byteCharacteristic1;

    // secondaryService, float value
    public BluetoothGattCharacteristic floatCharacteristic;

    // secondaryService, single byte value
    public BluetoothGattCharacteristic byteCharacteristic2;

    // tertiaryService, notify characteristic and command characteristic
    public BluetoothGattCharacteristic notifyCharacteristic4;
    public BluetoothGattCharacteristic commandCharacteristic;

    // protocol handler
    public ProtocolHandler protocolHandler;

    /**
     * Binder returned to bound clients.
     */
    public final IBinder binder = new LocalBinder();

    /**
     * Receives the GATT events of this service's connection.
     */
    public BluetoothGattCallback gattCallback = new BleGattCallback(this);

    /**
     * Initializes Bluetooth access and returns the local binder.
     */
    @Override
    public IBinder onBind(Intent intent) {
        // initialize only fills fields that are still null, so repeated binds reuse the same
        // manager, adapter and handler.
        this.initialize();
        return this.binder;
    }

    /**
     * Disconnects the BLE connection when the Service is destroyed while connected.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // While the state is STATE_CONNECTING, no disconnect is issued here.
        if (this.isConnected()) {
            this.disconnect();
        }
    }

    /**
     * Binder handed out to clients bound to this Service.
     */
    public class LocalBinder extends Binder {
        public BleService getService() {
            return BleService.this;
        }
    }

    /**
     * ---Connect to a device at the listed address---
     * Reuses the existing GATT object when the address is the last one used.
     *
     * @param address The address to find the device
     * @return True if a connection attempt was started, false if not
     */
    public boolean connect(String address) {
        if (this.bluetoothAdapter == null || address == null) {
            return false;
        }

        // The same address reuses the existing GATT object through connect(). This needs closeGatt
        // not to have nulled it.
        if (address.equals(this.deviceAddress) && this.bluetoothGatt != null) {
            if (this.bluetoothGatt.connect()) {
                this.connectionState = BluetoothProfile.STATE_CONNECTING;
                return true;
            }

            return false;
        }

        // getRemoteDevice throws IllegalArgumentException for a malformed address rather than
        // returning null.
        final BluetoothDevice device = this.bluetoothAdapter.getRemoteDevice(address);

        if (device == null) {
            return false;
        }

        // From Android 6.0 the fourth argument selects the transport. This
        // branch connects directly (autoConnect false), while the older branch uses autoConnect
        // true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.bluetoothGatt = device.connectGatt(getApplicationContext(), false, this.gattCallback, BluetoothDevice.TRANSPORT_LE);
        }else {
            this.bluetoothGatt = device.connectGatt(getApplicationContext(), true, this.gattCallback);
        }
        this.deviceAddress = address;
        // isConnected stays false until setConnectionState stores STATE_CONNECTED.
        this.connectionState = BluetoothProfile.STATE_CONNECTING;

        return true;
    }

    /**
     * ---Disconnects an existing connection---
     */
    public void disconnect() {
        if (this.bluetoothGatt != null) {
            // The GATT object is kept so a later connect to the same address can reuse it.
            // closeGatt releases it.
            this.bluetoothGatt.disconnect();
        }
    }

    /**
     * Gets the Bluetooth manager and adapter and creates the protocol handler if missing.
     */
    public void initialize() {
        Log.d(logTag, "initialize()");

        if (this.bluetoothManager == null) {
            this.bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        }

        if (this.bluetoothManager != null && this.bluetoothAdapter == null) {
            this.bluetoothAdapter = bluetoothManager.getAdapter();
        }

        if (this.protocolHandler == null) {
            this.protocolHandler = new ProtocolHandler(this);
        }
    }

    /**
     * ---Returns the checked status of the connection---
     *
     * @return True if the connection state is connected, false if not
     */
    public boolean isConnected() {

        return (this.connectionState == BluetoothProfile.STATE_CONNECTED);
    }

    /**
     * ---Closes this BluetoothGatt object and resets it to null---
     */
    public void closeGatt() {
        if (this.bluetoothGatt != null) {
            Log.w(logTag, "mBluetoothGatt closed");
            this.bluetoothGatt.close();
            // Nulling the GATT forces the next connect to build a new one through connectGatt.
            this.bluetoothGatt = null;
        }
    }


    /**
     * ---Initiates an asynchronous read of the alarm point---
     * The result arrives in the BluetoothGattCallback
     */
    public void readAlarmPoint() {
        // The read methods need a live bluetoothGatt and initGattServices to have filled the
        // characteristic. Android runs one GATT operation at a time, and the read's result is not
        // checked.
        this.bluetoothGatt.readCharacteristic(floatCharacteristic);
    }

    public void readBattery() {
        this.bluetoothGatt.readCharacteristic(this.notifyCharacteristic2);

    }

    /**
     * ---Initiates an asynchronous read of the unit---
     * The result arrives in the BluetoothGattCallback
     */
    public void readUnit() {
        this.bluetoothGatt.readCharacteristic(this.byteCharacteristic1);
    }

    /**
     * ---Initiates an asynchronous read of the work mode---
     * The result arrives in the BluetoothGattCallback
     */
    public void readWorkMode() {
        this.bluetoothGatt.readCharacteristic(byteCharacteristic2);
    }

    /**
     * ---Writes the alarm point, a float (little-endian)---
     *
     * @return True if the write was started, false otherwise
     */
    public boolean writeAlarmPoint(float val) {
        int bits = Float.floatToIntBits(val);
        byte[] bytes = new byte[4];
        // Little-endian byte order. For example, 1.0f (bits 0x3F800000) becomes 00 00 80 3F. The
        // cast to byte keeps only the low 8 bits, so the sign extension from >> 24 does not
        // matter.
        bytes[0] = (byte) (bits & 0xff);
        bytes[1] = (byte) ((bits & 0xff00) >> 8);
        bytes[2] = (byte) ((bits & 0xff0000) >> 16);
        bytes[3] = (byte) ((bits & 0xff000000) >> 24);
        floatCharacteristic.setValue(bytes);
        return this.bluetoothGatt.writeCharacteristic(floatCharacteristic);
    }

    /**
     * ---Writes the unit code, a byte---
     *
     * @return True if the write was started, false otherwise
     */
    public boolean writeUnit(byte val) {
        byte[] buffer = new byte[]{val};
        this.byteCharacteristic1.setValue(buffer);
        return this.bluetoothGatt.writeCharacteristic(this.byteCharacteristic1);
    }

    /**
     * ---Writes the work mode code, a byte---
     *
     * @return True if the write was started, false otherwise
     */
    public boolean writeWorkMode(byte val) {
        byte[] buffer = new byte[]{val};
        this.byteCharacteristic2.setValue(buffer);
        return this.bluetoothGatt.writeCharacteristic(this.byteCharacteristic2);
    }

    /**
     * ---Writes the value 1 to the command characteristic---
     *
     * @return True if the write was started, false otherwise
     */
    public boolean sendCommand() {
        byte[] mBuffer = new byte[1];
        mBuffer[0] = 1;
        this.commandCharacteristic.setValue(mBuffer);
        return this.bluetoothGatt.writeCharacteristic(this.commandCharacteristic);
    }

    public static String getLogTag(BleService service) {
        return service.logTag;
    }

    public static BluetoothGatt getGatt(BleService service) {
        return service.bluetoothGatt;
    }

    public static ProtocolHandler getProtocolHandler(BleService service) {
        return service.protocolHandler;
    }

    public static void sendActionBroadcast(BleService service, String action) {
        service.broadcastAction(action);
    }

    /**
     * Returns the stored state so the call can be used inline.
     */
    public static int setConnectionState(BleService service, int state) {
        service.connectionState = state;
        return state;
    }

    /**
     * Looks up the services and characteristics and enables their notifications.
     */
    public static void initGattServices(BleService service) {
        // This needs service discovery to have finished. getService returns null for an absent
        // service, and the dereferences below would then throw.
        service.primaryService = service.bluetoothGatt.getService(BleUuids.deviceInfoService);
        service.primaryService.getCharacteristic(BleUuids.systemIdCharacteristic);
        service.primaryService.getCharacteristic(BleUuids.manufacturerNameCharacteristic);
        service.primaryService.getCharacteristic(BleUuids.firmwareRevisionCharacteristic);
        service.primaryService.getCharacteristic(BleUuids.hardwareRevisionCharacteristic);
        service.primaryService.getCharacteristic(BleUuids.vendorCharD001);
        service.primaryService.getCharacteristic(BleUuids.vendorCharD002);
        service.notifyCharacteristic1 = service.primaryService.getCharacteristic(BleUuids.vendorCharD003);
        service.notifyCharacteristic2 = service.primaryService.getCharacteristic(BleUuids.batteryLevelCharacteristic);
        service.primaryService.getCharacteristic(BleUuids.temperatureMeasurementCharacteristic);
        service.notifyCharacteristic3 = service.primaryService.getCharacteristic(BleUuids.vendorCharD004);
        service.secondaryService = service.bluetoothGatt.getService(BleUuids.vendorServiceA000);
        service.byteCharacteristic1 = service.secondaryService.getCharacteristic(BleUuids.vendorCharA001);
        service.floatCharacteristic = service.secondaryService.getCharacteristic(BleUuids.vendorCharA002);
        service.byteCharacteristic2 = service.secondaryService.getCharacteristic(BleUuids.vendorCharA003);
        service.tertiaryService = service.bluetoothGatt.getService(BleUuids.vendorServiceB000);
        service.notifyCharacteristic4 = service.tertiaryService.getCharacteristic(BleUuids.vendorCharB001);
        service.commandCharacteristic = service.tertiaryService.getCharacteristic(BleUuids.vendorCharB002);
        // setCharacteristicNotification only registers notifications locally. The peer starts
        // sending once the characteristic's descriptor holds ENABLE_NOTIFICATION_VALUE.
        service.bluetoothGatt.setCharacteristicNotification(service.notifyCharacteristic1, true);
        service.bluetoothGatt.setCharacteristicNotification(service.notifyCharacteristic2, true);
        service.bluetoothGatt.setCharacteristicNotification(service.notifyCharacteristic3, true);
        service.bluetoothGatt.setCharacteristicNotification(service.notifyCharacteristic4, true);
        // Only the first descriptor of notifyCharacteristic4 is written. The write is asynchronous
        // and completes in the GATT callback.
        BluetoothGattDescriptor descriptor = service.notifyCharacteristic4.getDescriptors().get(0);
        if (descriptor != null) {
            descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            service.bluetoothGatt.writeDescriptor(descriptor);
        }
    }

    /**
     * The intent carries only the action, so receivers match on the action string alone.
     */
    public final void broadcastAction(final String action) {
        final Intent intent = new Intent(action);
        sendBroadcast(intent);
    }
}
