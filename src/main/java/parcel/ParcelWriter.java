/*
 * Every field is written as begin, payload, finish. beginObjectHeader leaves a zero size, and
 * finishObjectHeader, given the position that begin returned, back-fills it with the payload's
 * byte count. Pairs can nest, because each finish touches only its own header's size slot, so an
 * object header can wrap several field headers.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Writes an object as fields by id: each field has a header of its id and its size in bytes, so a
 * reader can skip an id it does not know. The object itself has such a header around its fields.
 */
public final class ParcelWriter {
    /**
     * Returns the position after the header; finishObjectHeader sets the size from there.
     */
    public static int beginObjectHeader(Parcel parcel, int id) {
        writeHeader(parcel, id, 0);
        return parcel.dataPosition();
    }

    public static void writeHeader(Parcel parcel, int id, int size) {
        parcel.writeInt(id);
        parcel.writeInt(size);
    }

    public static void finishObjectHeader(Parcel parcel, int headerPosition) {
        int end = parcel.dataPosition();
        // The size int sits in the 4 bytes just before headerPosition. For example, a header begun
        // at 0 returns 8; a long payload then ends at 16, and 16 - 8 = 8 is written at byte 4.
        parcel.setDataPosition(headerPosition - 4);
        parcel.writeInt(end - headerPosition);
        // Restores the end position so that later writes follow the payload instead of overwriting
        // it.
        parcel.setDataPosition(end);
    }

    /** A null value writes no field. */
    public static void writeString(Parcel parcel, int id, String value) {
        if (value != null) {
            int position = beginObjectHeader(parcel, id);
            parcel.writeString(value);
            finishObjectHeader(parcel, position);
        }
    }

    /** A null value writes no field. */
    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags) {
        if (value != null) {
            int position = beginObjectHeader(parcel, id);
            value.writeToParcel(parcel, flags);
            finishObjectHeader(parcel, position);
        }
    }
}
