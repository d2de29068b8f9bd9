// Stand-in for Google Play services' ConnectionResult: the sign-in service can't be had here.
package com.google.android.gms.common;

import com.google.android.gms.common.internal.IntParcelable;

public final class ConnectionResult extends IntParcelable {
    public static final Creator<ConnectionResult> CREATOR = creator(ConnectionResult::new, ConnectionResult[]::new);

    /**
     * Play services' ConnectionResult also holds a resolution intent.
     */
    public ConnectionResult(int statusCode) {
        super(statusCode);
    }
}
