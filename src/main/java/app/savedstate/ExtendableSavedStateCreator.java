/*
 * Rebuilds ExtendableSavedState from a Parcel. Both createFromParcel variants call the same
 * constructor; the one without a loader passes null. newArray returns properly typed arrays.
 */
package app.savedstate;

import android.os.Parcel;
import android.os.Parcelable;

public final class ExtendableSavedStateCreator implements Parcelable.ClassLoaderCreator {
    @Override // android.os.Parcelable.ClassLoaderCreator
    public Object createFromParcel(Parcel in, ClassLoader loader) {
        return new ExtendableSavedState(in, loader, null);
    }

    @Override // android.os.Parcelable.Creator
    public Object[] newArray(int size) {
        return new ExtendableSavedState[size];
    }

    @Override // android.os.Parcelable.Creator
    public Object createFromParcel(Parcel in) {
        return new ExtendableSavedState(in, null, null);
    }
}
