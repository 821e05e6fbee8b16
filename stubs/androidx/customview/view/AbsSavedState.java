// Stand-in for the customview library's AbsSavedState: a saved state that carries its parent's super state.
package androidx.customview.view;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class AbsSavedState implements Parcelable {
    private final Parcelable mSuperState;

    /**
     * A null super state is accepted; the library's constructor throws IllegalArgumentException.
     */
    protected AbsSavedState(Parcelable superState) {
        this.mSuperState = superState;
    }

    /** Reads the super state that a subclass writes first. */
    @SuppressWarnings("deprecation")
    protected AbsSavedState(Parcel source, ClassLoader loader) {
        this.mSuperState = source.readParcelable(loader);
    }

    public final Parcelable getSuperState() {
        return this.mSuperState;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
