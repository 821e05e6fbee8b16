/*
 * Decodes payloads from the device's characteristics into small Parcelable objects. Each one is
 * broadcast as the "receive_result" extra of an Intent whose action names the kind of value.
 * handleReceivedData picks the decoder by the characteristic's UUID string and passes the filled
 * Intent to broadcastResult. A single Intent and a single BlowStatus live in fields and are reused
 * on every call, so each call overwrites the action and the extra on the same objects.
 */
package app.ble;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import app.ble.data.AlarmPoint;
import app.ble.data.BacUnit;
import app.ble.data.BatteryValue;
import app.ble.data.BlowStatus;
import app.ble.data.WorkMode;

import common.util.bytes.DisplayUtil;

import java.util.UUID;

public class ProtocolHandler {

    public Context appContext;

    public String logTag = "ResultHandle:";

    public Intent intent = new Intent();

    /**
     * This object is kept across calls, so a blow-status message whose status is not 4 still
     * carries the value set by the last status-4 message.
     */
    public BlowStatus blowStatus = new BlowStatus();
    
    public ProtocolHandler(Context context) {

        // Only the application context is kept, so the handler does not hold on to the Context it
        // was given.
        appContext = context.getApplicationContext();

    }

    /**
     * 处理蓝牙返回数据
     * @param uuid 返回的特征
     * @param response 数据内容
     */
    public void handleReceivedData(UUID uuid, byte[] response) {

        Log.d(logTag, DisplayUtil.toHexString(response));

        // UUID.toString gives lowercase hex, which is why every case label is written in
        // lowercase.
        switch (uuid.toString()) {

            case "00002a19-0000-1000-8000-00805f9b34fb":
                // The byte is sign-extended: 0x64 gives 100, while bytes 0x80 to 0xFF give
                // negative values.
                int battery = response[0];
                Log.d(logTag, "\u7535\u91cf\uff1a" + battery);
                BatteryValue batteryValue = new BatteryValue();
                batteryValue.percent = battery;
                intent.setAction("action_battery_value");
                intent.putExtra("receive_result", batteryValue);
                broadcastResult(intent);
                break;

            // The payload is a code byte, then a status byte, then four value bytes, so at least
            // six bytes are needed or the indexing throws.
            case "0000b001-0000-1000-8000-00805f9b34fb":

                byte code = response[0];
                byte status = response[1];

                byte[] value = new byte[]{response[2], response[3], response[4], response[5]};

                // A code other than 2 or 4 broadcasts nothing.
                if (code == 2) {

                    blowStatus.status = status;

                    if (status == 4) {

                        blowStatus.value = DisplayUtil.bytesToInt(value);

                    }

                    intent.setAction("action_blow_status");
                    intent.putExtra("receive_result", blowStatus);
                    broadcastResult(intent);

                } else if (code == 4) {

                    intent.setAction("action_measure_value");
                    // The four bytes hold the raw bits of a float, and Float.intBitsToFloat
                    // reinterprets the int from bytesToInt; for example, bits 0x3F800000 become
                    // 1.0.
                    float measureValue = Float.intBitsToFloat(DisplayUtil.bytesToInt(value));
                    intent.putExtra("receive_result", measureValue);
                    broadcastResult(intent);
                }

                break;

            case "0000a002-0000-1000-8000-00805f9b34fb":

                AlarmPoint alarmPoint = new AlarmPoint();
                // The whole response, not a fixed slice of it, goes to bytesToInt.
                alarmPoint.alarmPoint = Float.intBitsToFloat(DisplayUtil.bytesToInt(response));
                intent.setAction("action_read_alarm_point");
                intent.putExtra("receive_result", alarmPoint);
                broadcastResult(intent);
                break;

            case "0000a001-0000-1000-8000-00805f9b34fb":

                byte unitCode = response[0];
                BacUnit bacUnit = new BacUnit();
                bacUnit.unitCode = unitCode;
                intent.setAction("action_read_unit");
                intent.putExtra("receive_result", bacUnit);
                broadcastResult(intent);
                break;

            case "0000a003-0000-1000-8000-00805f9b34fb":

                byte modeCode = response[0];
                WorkMode workMode = new WorkMode();
                workMode.modeCode = modeCode;
                intent.setAction("action_read_work_mode");
                intent.putExtra("receive_result", workMode);
                broadcastResult(intent);
                break;

            default:
                break;
        }


    }


    /**
     * 发送广播
     *
     * @param intent 意图
     */
    public final void broadcastResult(Intent intent) {

        appContext.getApplicationContext().sendBroadcast(intent);

    }

}
