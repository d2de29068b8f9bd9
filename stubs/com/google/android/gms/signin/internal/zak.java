// Stand-in for a Google sign-in account resolution: the sign-in service can't be had here.
package com.google.android.gms.signin.internal;

import com.google.android.gms.common.internal.IntParcelable;

public final class zak extends IntParcelable {
    public static final Creator<zak> CREATOR = creator(zak::new, zak[]::new);

    public zak(int statusCode) {
        super(statusCode);
    }
}
