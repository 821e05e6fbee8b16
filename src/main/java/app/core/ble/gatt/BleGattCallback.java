/*
 * Keeps one BleService's connection state in step with its GATT link and drives set-up. A
 * connected event records the state, broadcasts it and starts service discovery. A successful
 * discovery calls initGattServices, and the descriptor write that set-up makes broadcasts the end
 * of initialisation. Every characteristic value, whether from a successful read or a notification,
 * goes with its UUID to the service's protocol handler. All state lives in the service and is
 * reached through BleService's static accessors.
 */
package app.core.ble.gatt;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothProfile;
import android.util.Log;

import com.daldania.protocol.service.BleService;

/**
 * Receives the GATT events of one BleService connection, keeps its state and turns characteristic
 * values into broadcasts through the service's protocol handler.
 */
public class BleGattCallback extends BluetoothGattCallback {

    public final BleService service;

    public BleGattCallback(BleService service) {
        this.service = service;
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        // Only the two final states are handled; connecting and disconnecting events, and the
        // status argument, change nothing.
        if (newState == BluetoothProfile.STATE_CONNECTED) {
            BleService.setConnectionState(service, BluetoothProfile.STATE_CONNECTED);
            // The connected broadcast goes out before discovery starts, so listeners hear it ahead
            // of the init-finish broadcast.
            BleService.sendActionBroadcast(service, "action_gatt_connected");
            // initGattServices runs once the discovery reports back in onServicesDiscovered.
            BleService.getGatt(service).discoverServices();
        } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
            BleService.setConnectionState(service, BluetoothProfile.STATE_DISCONNECTED);
            BleService.sendActionBroadcast(service, "action_gatt_disconnected");
        }
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        if (status == BluetoothGatt.GATT_SUCCESS) {
            BleService.initGattServices(service);
        } else {
            Log.w(BleService.getLogTag(service), "onServicesDiscovered received: " + status);
        }
    }

    /**
     * The descriptor written by initGattServices ends the notification set-up.
     */
    @Override
    public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        BleService.sendActionBroadcast(service, "action_ble_init_finish");
    }

    @Override
    public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        if (status == BluetoothGatt.GATT_SUCCESS) {
            // A failed read produces no broadcast at all.
            BleService.getProtocolHandler(service).handleReceivedData(characteristic.getUuid(), characteristic.getValue());
        }
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        BleService.getProtocolHandler(service).handleReceivedData(characteristic.getUuid(), characteristic.getValue());
    }
}
