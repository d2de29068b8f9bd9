// Stand-in for Google Play services' Status: the sign-in service can't be had here.
package com.google.android.gms.common.api;

import com.google.android.gms.common.internal.IntParcelable;

public final class Status extends IntParcelable {
    public static final Creator<Status> CREATOR = creator(Status::new, Status[]::new);

    /**
     * Google's Status also carries a message.
     */
    public Status(int statusCode) {
        super(statusCode);
    }
}
