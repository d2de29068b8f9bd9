package common;

/**
 * Settings handed to a client builder.
 */
public class ClientConfig {
}
