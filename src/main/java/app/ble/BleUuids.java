/*
 * Holds the UUIDs of the Bluetooth GATT services and characteristics the app talks to, grouped by
 * the service they belong to. Each value puts a 16-bit short code into the Bluetooth SIG base
 * UUID, so only the first group of hex digits differs from one to the next. ProtocolHandler
 * switches on the string form of five of them: battery level, B001, A001, A002 and A003.
 */
package app.ble;

import java.util.UUID;

/**
 * 蓝牙特征包含的服务与特征
 */
public class BleUuids {

    //Device Information
    public static UUID deviceInfoService = UUID.fromString("0000180a-0000-1000-8000-00805f9b34fb");
            
    public static UUID systemIdCharacteristic =
        UUID.fromString("00002a23-0000-1000-8000-00805f9b34fb");
    /**
     * UUID.fromString parses hex without regard to case, and UUID.toString always prints
     * lowercase, so the uppercase digits here still compare equal to lowercase forms.
     */
    public static UUID manufacturerNameCharacteristic =
        UUID.fromString("00002A29-0000-1000-8000-00805f9b34fb");
    public static UUID firmwareRevisionCharacteristic =
        UUID.fromString("00002a26-0000-1000-8000-00805f9b34fb");
    public static UUID hardwareRevisionCharacteristic =
        UUID.fromString("00002a27-0000-1000-8000-00805f9b34fb");
    public static UUID vendorCharD001 =
        UUID.fromString("0000d001-0000-1000-8000-00805f9b34fb");
    public static UUID vendorCharD002 =
        UUID.fromString("0000d002-0000-1000-8000-00805f9b34fb");
    public static UUID vendorCharD003 =
        UUID.fromString("0000d003-0000-1000-8000-00805f9b34fb");
    
    //Battery Service
    public static UUID batteryLevelCharacteristic =
        UUID.fromString("00002a19-0000-1000-8000-00805f9b34fb");
    
    //Health Thermometer Service
    public static UUID temperatureMeasurementCharacteristic =
        UUID.fromString("00002a1c-0000-1000-8000-00805f9b34fb");
    public static UUID vendorCharD004 =
        UUID.fromString("0000d004-0000-1000-8000-00805f9b34fb");
    
    //Vendor Service A
    public static UUID vendorServiceA000 =
        UUID.fromString("0000a000-0000-1000-8000-00805f9b34fb");
    
    //  酒精浓度单位
    public static UUID vendorCharA001 =
        UUID.fromString("0000a001-0000-1000-8000-00805f9b34fb");
    //  报警点
    public static UUID vendorCharA002 =
        UUID.fromString("0000a002-0000-1000-8000-00805f9b34fb");
    //  工作模式
    public static UUID vendorCharA003 =
        UUID.fromString("0000a003-0000-1000-8000-00805f9b34fb");
    
    //Vendor Service B
    public static UUID vendorServiceB000 =
        UUID.fromString("0000b000-0000-1000-8000-00805f9b34fb");
   
    //  吹气状态以及测量值
    public static UUID vendorCharB001 =
        UUID.fromString("0000b001-0000-1000-8000-00805f9b34fb");
    /**
     * No branch in ProtocolHandler.handleReceivedData matches this characteristic, so its data
     * falls to the default case and is dropped.
     */
    public static UUID vendorCharB002 =
        UUID.fromString("0000b002-0000-1000-8000-00805f9b34fb");
}
