/*
 * Holds a start time, an int status and an end time. It writes them to a Parcel as three numbered
 * fields inside an object header, in the order start, status, end.
 */
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelWriter;

public final class TimeRangeParcelable extends model.ParcelableBase {
    public static final Parcelable.Creator<TimeRangeParcelable> CREATOR = new android.support.v4.media.a_2(13);
    public final long endMillis;
    public final long startMillis;
    public final int status;

    public TimeRangeParcelable(long startMillis, int status, long endMillis) {
        this.startMillis = startMillis;
        this.status = status;
        this.endMillis = endMillis;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerPosition = ParcelWriter.beginObjectHeader(parcel, 20293);
        // Each header gives the field id and the payload size in bytes, 8 for a long and 4 for an
        // int, matching the write that follows it.
        ParcelWriter.writeHeader(parcel, 1, 8);
        parcel.writeLong(this.startMillis);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.status);
        ParcelWriter.writeHeader(parcel, 3, 8);
        parcel.writeLong(this.endMillis);
        ParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}
