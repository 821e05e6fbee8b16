/*
 * Carries the device's concentration unit code as a Parcelable and turns it into the label shown
 * to the user.
 */
package app.ble.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 酒精浓度单位数据
 */
public class BacUnit implements Parcelable {

    public BacUnit() {
    }

    /**
     * 酒精浓度单位
     */
    public byte unitCode;

    /**
     * Codes 0 through 4 each map to their own label, and any other value falls back to the same
     * label as code 0.
     */
    public String toDisplayString(){

        switch (unitCode){

            case 0:
                return "%BAC";
            case 1:
                return "\u2030BAC";
            case 2:
                return "g/L";
            case 3:
                return "mg/L";
            case 4:
                return "mg/100mL";
            default:
                return "%BAC";
        }

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<BacUnit> CREATOR = new BacUnitCreator();

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.unitCode);
    }

    public BacUnit(Parcel in) {
        this.unitCode = in.readByte();
    }

}
