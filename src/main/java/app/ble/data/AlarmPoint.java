/*
 * Carries one alarm threshold as a Parcelable and maps a preset code byte to its threshold.
 */
package app.ble.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 酒精浓度报警值数据
 */
public class AlarmPoint implements Parcelable {

    public AlarmPoint() {
    }

    /**
     * 酒精浓度报警值
     */
    public float alarmPoint;

    /**
     * Codes 1 and 2 share the value 4, while 0 gives 0.4, 3 gives 2 and 4 gives 440; any other
     * code gives 0.
     */
    public static float getAlarmPoint(byte code){

        float value;
        switch (code){
            case 0:
                value=0.4F;
                break;
            case 1:
            case 2:
                value=4;
                break;
            case 3:
                value=2;
                break;
            case 4:
                value=440;
                break;
            default:
                value=0;
        }

        return value;

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AlarmPoint> CREATOR = new AlarmPointCreator();

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(this.alarmPoint);
    }

    /**
     * Reads back the single float in the order writeToParcel wrote it.
     */
    public AlarmPoint(Parcel in) {
        this.alarmPoint = in.readFloat();

    }

}
