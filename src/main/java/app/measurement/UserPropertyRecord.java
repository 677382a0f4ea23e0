/*
 * Holds a named property: origin, value, creation time, active flag, trigger event name and time,
 * time to live, and three sets of event parameters. It can be copied field by field. It is written
 * to a Parcel as numbered fields 2 through 12 inside an object header.
 */
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelWriter;

public final class UserPropertyRecord extends model.ParcelableBase {
    public static final Parcelable.Creator<UserPropertyRecord> CREATOR = new android.support.v4.media.a_2(14);
    public String name;
    public String origin;
    public UserPropertyValue value;
    public long creationTime;
    public boolean active;
    public String triggerEventName;
    /**
     * Three fields are final and set only by the constructors; the rest can be reassigned after
     * creation.
     */
    public final EventParams timedOutEventParams;
    public long timeToLive;
    public EventParams triggerEventParams;
    public final long triggerTime;
    public final EventParams expiredEventParams;

    public UserPropertyRecord(String name, String origin, UserPropertyValue value, long creationTime, boolean active, String triggerEventName, EventParams timedOutEventParams, long timeToLive, EventParams triggerEventParams, long triggerTime, EventParams expiredEventParams) {
        this.name = name;
        this.origin = origin;
        this.value = value;
        this.creationTime = creationTime;
        this.active = active;
        this.triggerEventName = triggerEventName;
        this.timedOutEventParams = timedOutEventParams;
        this.timeToLive = timeToLive;
        this.triggerEventParams = triggerEventParams;
        this.triggerTime = triggerTime;
        this.expiredEventParams = expiredEventParams;
    }

    public UserPropertyRecord(UserPropertyRecord userPropertyRecord) {
        // The source must be non-null; fields are copied by reference, so the value and the
        // EventParams objects are shared with the source.
        validation.Validate.checkNotNull(userPropertyRecord);
        this.name = userPropertyRecord.name;
        this.origin = userPropertyRecord.origin;
        this.value = userPropertyRecord.value;
        this.creationTime = userPropertyRecord.creationTime;
        this.active = userPropertyRecord.active;
        this.triggerEventName = userPropertyRecord.triggerEventName;
        this.timedOutEventParams = userPropertyRecord.timedOutEventParams;
        this.timeToLive = userPropertyRecord.timeToLive;
        this.triggerEventParams = userPropertyRecord.triggerEventParams;
        this.triggerTime = userPropertyRecord.triggerTime;
        this.expiredEventParams = userPropertyRecord.expiredEventParams;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerPosition = ParcelWriter.beginObjectHeader(parcel, 20293);
        // Field ids run from 2 to 12 with no field 1. Strings and nested parcelables go through
        // helpers that take the field id, while longs and the boolean get explicit headers.
        ParcelWriter.writeString(parcel, 2, this.name);
        ParcelWriter.writeString(parcel, 3, this.origin);
        // flags is passed on so nested parcelables are written with the same parcel flags as this
        // record.
        ParcelWriter.writeParcelable(parcel, 4, this.value, flags);
        long creationTime = this.creationTime;
        ParcelWriter.writeHeader(parcel, 5, 8);
        parcel.writeLong(creationTime);
        // The boolean is written as an int, 1 for true and 0 for false, under a 4-byte header.
        int active = this.active ? 1 : 0;
        ParcelWriter.writeHeader(parcel, 6, 4);
        parcel.writeInt(active);
        ParcelWriter.writeString(parcel, 7, this.triggerEventName);
        ParcelWriter.writeParcelable(parcel, 8, this.timedOutEventParams, flags);
        long timeToLive = this.timeToLive;
        ParcelWriter.writeHeader(parcel, 9, 8);
        parcel.writeLong(timeToLive);
        ParcelWriter.writeParcelable(parcel, 10, this.triggerEventParams, flags);
        // triggerTime goes under id 11, between the trigger parameters at 10 and the expired
        // parameters at 12.
        ParcelWriter.writeHeader(parcel, 11, 8);
        parcel.writeLong(this.triggerTime);
        ParcelWriter.writeParcelable(parcel, 12, this.expiredEventParams, flags);
        ParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}
