/*
 * Writes name, value and set time to a parcel, and its CREATOR reads them back. The
 * android.support.v4.media.a_2 reader uses that CREATOR for field 4 of a user property record.
 */
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A user property's name and value, and when it was set.
 */
public final class UserPropertyValue extends model.ParcelableBase {
    public static final Parcelable.Creator<UserPropertyValue> CREATOR = new Parcelable.Creator<UserPropertyValue>() {
        @Override
        public UserPropertyValue createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so the reads follow the write order;
            // changing either order alone mixes up the fields.
            return new UserPropertyValue(parcel.readString(), parcel.readString(), parcel.readLong());
        }

        @Override
        public UserPropertyValue[] newArray(int size) {
            return new UserPropertyValue[size];
        }
    };
    public final String name;
    public final String value;
    public final long setTimestamp;

    public UserPropertyValue(String name, String value, long setTimestamp) {
        this.name = name;
        this.value = value;
        this.setTimestamp = setTimestamp;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(name);
        parcel.writeString(value);
        parcel.writeLong(setTimestamp);
    }
}
