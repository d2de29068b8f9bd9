/*
 * Non-instantiable holder for the two listener types that ApiDefinition.ClientBuilder.buildClient
 * takes.
 */
package api;

/**
 * Listeners a client reports its connection to.
 */
public final class ApiConnection {

    private ApiConnection() {
    }

    public interface Callbacks {
    }

    public interface FailureListener {
    }
}
