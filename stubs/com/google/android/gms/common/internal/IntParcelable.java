// Helper of the stand-ins for Google Play services' data classes (not one of Google's classes):
// the parcelable stand-ins that carry one int share its writing and reading here.
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.function.IntFunction;

public abstract class IntParcelable implements Parcelable {
    public final int statusCode;

    protected IntParcelable(int statusCode) {
        this.statusCode = statusCode;
    }

    /** A creator that reads the int and hands it to the given constructor. */
    protected static <T> Creator<T> creator(IntFunction<T> constructor, IntFunction<T[]> arrays) {
        return new Creator<T>() {
            @Override
            public T createFromParcel(Parcel in) {
                return constructor.apply(in.readInt());
            }

            @Override
            public T[] newArray(int size) {
                return arrays.apply(size);
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // A bare int, while Play services' own parcels tag each field with id and size.
        out.writeInt(statusCode);
    }
}
