/*
 * Rebuilds BlowStatus objects from a Parcel for BlowStatus.CREATOR; because the Creator type is
 * raw, both methods return Object.
 */
package app.ble.data;

import android.os.Parcel;
import android.os.Parcelable;

public final class BlowStatusCreator implements Parcelable.Creator{
    @Override
    public Object createFromParcel(Parcel source) {
        return new BlowStatus(source);
    }

    @Override
    public Object[] newArray(int size) {
        return new BlowStatus[size];
    }
}
