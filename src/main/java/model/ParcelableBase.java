/*
 * Fixes describeContents at 0 for every subclass, so no subclass declares special contents such as
 * file descriptors.
 */
package model;

import android.os.Parcelable;

public abstract class ParcelableBase implements Parcelable {
    @Override
    public final int describeContents() {
        return 0;
    }
}
