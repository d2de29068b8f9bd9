// Stand-in for Google's sign-in client: the sign-in service can't be had here, so the client
// only keeps what it was built with and connects nowhere.
package com.google.android.gms.signin.internal;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import api.ApiConnection;
import api.ApiDefinition;
import common.ClientConfig;

public class a_2 implements ApiDefinition.ApiClient {
    public final ClientConfig settings;

    public a_2(Context context, Looper looper, boolean requiresSignIn, ClientConfig settings, Bundle options,
            ApiConnection.Callbacks callbacks, ApiConnection.FailureListener failureListener) {
        this.settings = settings;
    }

    /** The options bundle that a client built from these settings sends; empty here. */
    public static Bundle L(ClientConfig settings) {
        return new Bundle();
    }
}
