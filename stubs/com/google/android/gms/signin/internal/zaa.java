// Stand-in for a Google sign-in response: the sign-in service can't be had here.
package com.google.android.gms.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

public final class zaa implements Parcelable {
    public static final Creator<zaa> CREATOR = new Creator<zaa>() {
        @Override
        public zaa createFromParcel(Parcel in) {
            return new zaa(in.readInt());
        }

        @Override
        public zaa[] newArray(int size) {
            return new zaa[size];
        }
    };

    public final int statusCode;

    public zaa(int statusCode) {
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
