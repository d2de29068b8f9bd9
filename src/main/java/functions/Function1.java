package functions;

import lambdas.FunctionType;

/**
 * A function that takes 1 argument.
 */
public interface Function1 extends FunctionType {

  /**
   * Invokes the function with the given argument.
   * @param p1 first argument
   * @return the function result
   */
  Object invoke(Object p1);
}
