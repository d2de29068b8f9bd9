package signin.client;

/**
 * Marks the SignInOptions constructor's last parameter.
 */
final class SignInOptionsTag {
}
