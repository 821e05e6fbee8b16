/*
 * Carries the device's work-mode code byte as a Parcelable for broadcast extras.
 */
package app.ble.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 工作模式数据
 */
public class WorkMode implements Parcelable {

    public WorkMode() {
    }

    /**
     * 工作模式
     */
    public byte modeCode;

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<WorkMode> CREATOR = new WorkModeCreator();

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The single byte written here is the one the Parcel constructor reads back.
        dest.writeByte(this.modeCode);
    }

    public WorkMode(Parcel in) {
        this.modeCode = in.readByte();
    }

}
