/*
 * Rebuilds WorkMode objects from a Parcel for WorkMode.CREATOR; because the Creator type is raw,
 * both methods return Object.
 */
package app.ble.data;

import android.os.Parcel;
import android.os.Parcelable;

public final class WorkModeCreator implements Parcelable.Creator{
    @Override
    public Object createFromParcel(Parcel source) {
        return new WorkMode(source);
    }

    @Override
    public Object[] newArray(int size) {
        return new WorkMode[size];
    }
}
