/*
 * Client builder that never returns a client: it passes the options to a_2.a and then executes
 * throw null, which raises NullPointerException.
 */
package signin.client;

import android.content.Context;
import android.os.Looper;

import api.ApiConnection;
import api.ApiDefinition;
import common.ClientConfig;

final class UnsupportedClientFactory extends ApiDefinition.ClientBuilder {
    @Override
    public final ApiDefinition.ApiClient buildClient(Context context, Looper looper, ClientConfig settings, Object options, ApiConnection.Callbacks callbacks, ApiConnection.FailureListener failureListener) {
        android.support.v4.media.a_2.a(options);
        throw null;
    }
}
