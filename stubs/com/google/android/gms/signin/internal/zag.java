// Stand-in for a Google sign-in response (granted scopes and a token); it is read by the
// project's own signin.callback.SignInResponseCreator.
package com.google.android.gms.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import parcel.ParcelReader;
import signin.callback.SignInResponseCreator;

public final class zag implements Parcelable {
    public static final Parcelable.Creator CREATOR = new SignInResponseCreator();

    public final List<String> grantedScopes;
    public final String token;

    public zag(List<String> grantedScopes, String token) {
        this.grantedScopes = grantedScopes;
        this.token = token;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Writes the fields in the layout ParcelReader reads: field 1 the scopes, field 2 the token. */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        int object = beginField(out, ParcelReader.OBJECT_HEADER);
        if (grantedScopes != null) {
            int field = beginField(out, 1);
            out.writeStringList(grantedScopes);
            endField(out, field);
        }
        if (token != null) {
            int field = beginField(out, 2);
            out.writeString(token);
            endField(out, field);
        }
        endField(out, object);
    }

    private static int beginField(Parcel out, int id) {
        out.writeInt(0xFFFF0000 | id);
        out.writeInt(0);
        return out.dataPosition();
    }

    private static void endField(Parcel out, int start) {
        int end = out.dataPosition();
        out.setDataPosition(start - 4);
        out.writeInt(end - start);
        out.setDataPosition(end);
    }
}
