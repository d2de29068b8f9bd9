package functions;

import lambdas.FunctionType;

/**
 * A function that takes 4 arguments.
 */
public interface Function4 extends FunctionType {

  /**
   * Invokes the function with the given arguments.
   * @param p1 first argument
   * @param p2 second argument
   * @param p3 third argument
   * @param p4 fourth argument
   * @return the function result
   */
  Object invoke(Object p1, Object p2, Object p3, Object p4);
}
