/*
 * Carries a battery level as a Parcelable so it can travel as a broadcast Intent extra.
 */
package app.ble.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 电池电量数据
 */
public class BatteryValue implements Parcelable {

    public BatteryValue() {
    }

    /**
     * 电池电量
     */
    public int percent;

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<BatteryValue> CREATOR = new BatteryValueCreator();

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.percent);
    }

    /**
     * Reads back the one int that writeToParcel wrote.
     */
    public BatteryValue(Parcel in) {
        this.percent = in.readInt();

    }

}
