/*
 * Rebuilds a TimeRangeParcelable or a UserPropertyRecord from a parcel of length-prefixed fields.
 * createFromParcel reads a header, then loops over id and size pairs until the object's end. Each
 * known field goes into a long or object slot indexed by its id, and the record's constructor is
 * then called with those slots. newArray picks the array type by the same mode.
 */
package android.support.v4.media;

import android.os.Parcel;
import android.os.Parcelable;

import app.measurement.EventParams;
import app.measurement.TimeRangeParcelable;
import app.measurement.UserPropertyRecord;
import app.measurement.UserPropertyValue;

/**
 * Reads back what parcel.ParcelWriter wrote: mode 13 a TimeRangeParcelable, mode 14 a
 * UserPropertyRecord. A field id it does not know is skipped; a field not written stays at its
 * default.
 */
public final class a_2 implements Parcelable.Creator {
    public final int mode;

    public a_2(int mode) {
        this.mode = mode;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        parcel.readInt();
        // The first int is skipped, and the second is the object's byte length counted from just
        // after it: a length of 40 read ending at position 8 gives end 48.
        int end = parcel.readInt() + parcel.dataPosition();
        // The kind of each field id: Long, Int, String, user property Value, event Params
        String kinds = mode == 13 ? "-LIL" : "--SSVLISPLPLP";
        long[] longs = new long[kinds.length()];
        Object[] objects = new Object[kinds.length()];
        while (parcel.dataPosition() < end) {
            int id = parcel.readInt();
            // Each field carries its own size, so next marks where the following field starts,
            // whatever was read.
            int next = parcel.readInt() + parcel.dataPosition();
            switch (id < kinds.length() ? kinds.charAt(id) : '-') {
                case 'L':
                    longs[id] = parcel.readLong();
                    break;
                case 'I':
                    longs[id] = parcel.readInt();
                    break;
                case 'S':
                    objects[id] = parcel.readString();
                    break;
                case 'V':
                    objects[id] = UserPropertyValue.CREATOR.createFromParcel(parcel);
                    break;
                case 'P':
                    objects[id] = EventParams.CREATOR.createFromParcel(parcel);
                    break;
                default:
                    break;
            }
            // Jumping to next skips unknown ids and any bytes a reader left unread.
            parcel.setDataPosition(next);
        }
        parcel.setDataPosition(end);
        if (mode == 13) {
            return new TimeRangeParcelable(longs[1], (int) longs[2], longs[3]);
        }
        // Fields never seen stay 0 or null; field 6 is read as an int, and any nonzero value
        // becomes true.
        return new UserPropertyRecord((String) objects[2], (String) objects[3], (UserPropertyValue) objects[4], longs[5], longs[6] != 0, (String) objects[7], (EventParams) objects[8], longs[9], (EventParams) objects[10], longs[11], (EventParams) objects[12]);
    }

    @Override
    public Object[] newArray(int size) {
        return mode == 13 ? new TimeRangeParcelable[size] : new UserPropertyRecord[size];
    }
}
