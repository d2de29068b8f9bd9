// Stand-in for a Google sign-in response: the sign-in service can't be had here.
package com.google.android.gms.signin.internal;

import com.google.android.gms.common.internal.IntParcelable;

public final class zaa extends IntParcelable {
    public static final Creator<zaa> CREATOR = creator(zaa::new, zaa[]::new);

    public zaa(int statusCode) {
        super(statusCode);
    }
}
