/*
 * Holds the types a client builder works with: buildClient takes a context, a looper, a
 * ClientConfig, untyped options and both connection listeners, and returns an ApiClient.
 */
package api;

import android.content.Context;
import android.os.Looper;

import common.ClientConfig;

/**
 * The parts that describe an API: how its client is built, the client, and its options.
 */
public final class ApiDefinition {

    private ApiDefinition() {
    }

    public interface ApiClient {
    }

    public interface OptionalOptions {
    }

    public abstract static class ClientBuilder {
        public abstract ApiClient buildClient(Context context, Looper looper, ClientConfig settings, Object options,
                ApiConnection.Callbacks callbacks, ApiConnection.FailureListener failureListener);
    }
}
