/*
 * Saved view state that carries a parent view state plus a map of named Bundles. writeToParcel
 * writes the parent state, then the entry count, then all keys as a string array, then all values
 * as a typed Bundle array. The Parcel constructor reads the same pieces back in the same order, so
 * the two must always change together. CREATOR hands incoming parcels to the creator class, which
 * calls that constructor.
 */
package app.savedstate;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.SimpleArrayMap;
import androidx.customview.view.AbsSavedState;

public class ExtendableSavedState extends AbsSavedState {
    public static final Parcelable.Creator<ExtendableSavedState> CREATOR = new ExtendableSavedStateCreator();
    /**
     * Name-to-Bundle entries; an instance built from a parent state starts with an empty map.
     */
    public final SimpleArrayMap<String, Bundle> states;

    @Override
    public String toString() {
        return "ExtendableSavedState{" + Integer.toHexString(System.identityHashCode(this)) + " states=" + this.states + "}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(getSuperState(), flags);
        int N = this.states.size();
        dest.writeInt(N);
        String[] keys = new String[N];
        Bundle[] values = new Bundle[N];
        for (int i = 0; i < N; i++) {
            keys[i] = this.states.keyAt(i);
            values[i] = this.states.valueAt(i);
        }
        dest.writeStringArray(keys);
        dest.writeTypedArray(values, 0);
    }

    public ExtendableSavedState(Parcel parcel, ClassLoader loader, ExtendableSavedStateCreator creator) {
        // The base constructor reads the parent state first, matching the writeParcelable call
        // that opens writeToParcel.
        super(parcel, loader);
        int N = parcel.readInt();
        String[] keys = new String[N];
        parcel.readStringArray(keys);
        Bundle[] values = new Bundle[N];
        parcel.readTypedArray(values, Bundle.CREATOR);
        // Sized to N so refilling does not grow the map; key i is paired with value i from the two
        // parallel arrays.
        this.states = new SimpleArrayMap<>(N);
        for (int i = 0; i < N; i++) {
            this.states.put(keys[i], values[i]);
        }
    }

    public ExtendableSavedState(Parcelable superState) {
        super(superState);
        this.states = new SimpleArrayMap<>();
    }
}
