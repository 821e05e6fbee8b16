/*
 * Rebuilds AlarmPoint objects from a Parcel for AlarmPoint.CREATOR; because the Creator type is
 * raw, both methods return Object.
 */
package app.ble.data;

import android.os.Parcel;
import android.os.Parcelable;

public final class AlarmPointCreator implements Parcelable.Creator{
    @Override
    public Object createFromParcel(Parcel source) {
        return new AlarmPoint(source);
    }

    @Override
    public Object[] newArray(int size) {
        return new AlarmPoint[size];
    }
}
