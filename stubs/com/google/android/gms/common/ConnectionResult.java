// Stand-in for Google Play services' ConnectionResult: the sign-in service can't be had here.
package com.google.android.gms.common;

import android.os.Parcel;
import android.os.Parcelable;

public final class ConnectionResult implements Parcelable {
    public static final Creator<ConnectionResult> CREATOR = new Creator<ConnectionResult>() {
        @Override
        public ConnectionResult createFromParcel(Parcel in) {
            return new ConnectionResult(in.readInt());
        }

        @Override
        public ConnectionResult[] newArray(int size) {
            return new ConnectionResult[size];
        }
    };

    public final int statusCode;

    public ConnectionResult(int statusCode) {
        this.statusCode = statusCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(statusCode);
    }
}
