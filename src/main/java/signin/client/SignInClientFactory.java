/*
 * Client builder that casts the options to SignInOptions, so any other options type throws
 * ClassCastException. It returns a new a_2 built from the looper, the settings, the callbacks and
 * failure listener, a fixed true flag, and the result of L on the settings.
 */
package signin.client;

import android.content.Context;
import android.os.Looper;

import api.ApiConnection;
import api.ApiDefinition;
import common.ClientConfig;

final class SignInClientFactory extends ApiDefinition.ClientBuilder {
    @Override
    public final ApiDefinition.ApiClient buildClient(Context context, Looper looper, ClientConfig settings, Object options, ApiConnection.Callbacks callbacks, ApiConnection.FailureListener failureListener) {
        SignInOptions signInOptions = (SignInOptions) options;
        return new com.google.android.gms.signin.internal.a_2(context, looper, true, settings,
                com.google.android.gms.signin.internal.a_2.L(settings), callbacks, failureListener);
    }
}
