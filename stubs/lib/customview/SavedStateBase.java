// Stand-in for the customview library's AbsSavedState: a saved state that carries its parent's super state.
package lib.customview;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class SavedStateBase implements Parcelable {
    public final Parcelable superState;

    public SavedStateBase(Parcelable superState) {
        this.superState = superState;
    }

    /** Reads the super state that a subclass writes first. */
    @SuppressWarnings("deprecation")
    public SavedStateBase(Parcel source, ClassLoader loader) {
        this.superState = source.readParcelable(loader);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
