/*
 * Rebuilds BatteryValue objects from a Parcel for BatteryValue.CREATOR; because the Creator type
 * is raw, both methods return Object.
 */
package app.ble.data;

import android.os.Parcel;
import android.os.Parcelable;

public final class BatteryValueCreator implements Parcelable.Creator{
    @Override
    public Object createFromParcel(Parcel source) {
        return new BatteryValue(source);
    }

    @Override
    public Object[] newArray(int size) {
        return new BatteryValue[size];
    }
}
