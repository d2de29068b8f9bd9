package lambdas;

/**
 * Marker shared by every function interface in the functions package.
 */
public interface FunctionType {
}
