/*
 * Static parcel-reading helper; the class cannot be instantiated.
 */
package binder;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelHelper {

    private ParcelHelper() {
    }

    /**
     * Reads a parcelable written as a presence flag (0 for null) followed by its contents.
     */
    public static Object readParcelable(Parcel parcel, Parcelable.Creator creator) {
        // The int flag is consumed in both cases, so the creator starts reading at the contents.
        if (parcel.readInt() == 0) {
            return null;
        }
        return creator.createFromParcel(parcel);
    }
}
