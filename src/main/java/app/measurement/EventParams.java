/*
 * Carries an event's parameter bundle across a parcel: writeToParcel writes the bundle, and
 * CREATOR reads it back in the same form.
 */
package app.measurement;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * An event's parameters.
 */
public final class EventParams extends model.ParcelableBase {
    public static final Parcelable.Creator<EventParams> CREATOR = new Parcelable.Creator<EventParams>() {
        @Override
        public EventParams createFromParcel(Parcel parcel) {
            // Passing this class's loader lets the bundle resolve custom Parcelable values it
            // holds when they are read.
            return new EventParams(parcel.readBundle(EventParams.class.getClassLoader()));
        }

        @Override
        public EventParams[] newArray(int size) {
            return new EventParams[size];
        }
    };
    public final Bundle params;

    public EventParams(Bundle params) {
        this.params = params;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeBundle(params);
    }
}
