/*
 * Rebuilds BacUnit objects from a Parcel for BacUnit.CREATOR; because the Creator type is raw,
 * both methods return Object.
 */
package app.ble.data;

import android.os.Parcel;
import android.os.Parcelable;

public final class BacUnitCreator implements Parcelable.Creator{
    @Override
    public Object createFromParcel(Parcel source) {
        return new BacUnit(source);
    }

    @Override
    public Object[] newArray(int size) {
        return new BacUnit[size];
    }
}
