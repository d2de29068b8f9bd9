package functions;

import lambdas.FunctionType;

/**
 * A function that takes 3 arguments.
 */
public interface Function3 extends FunctionType {

  /**
   * Invokes the function with the given arguments.
   * @param p1 first argument
   * @param p2 second argument
   * @param p3 third argument
   * @return the function result
   */
  Object invoke(Object p1, Object p2, Object p3);
}
