/*
 * Carries the device's blow status code together with a measurement value as a Parcelable.
 */
package app.ble.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 吹气状态数据
 */
public class BlowStatus implements Parcelable {

    public BlowStatus() {
    }

    /**
     * 测量值
     */
    public int value;

    /**
     * 状态
     */
    public int status;

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<BlowStatus> CREATOR = new BlowStatusCreator();

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Value is written before status, and the Parcel constructor must read them in that same
        // order or the two fields swap.
        dest.writeInt(this.value);
        dest.writeInt(this.status);
    }

    public BlowStatus(Parcel in) {
        this.value = in.readInt();
        this.status = in.readInt();
    }

}
