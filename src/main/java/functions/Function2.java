package functions;

import lambdas.FunctionType;

/**
 * A function that takes 2 arguments.
 */
public interface Function2 extends FunctionType {

  /**
   * Invokes the function with the given arguments.
   * @param p1 first argument
   * @param p2 second argument
   * @return the function result
   */
  Object invoke(Object p1, Object p2);
}
