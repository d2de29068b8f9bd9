package functions;

import lambdas.FunctionType;

/** A function that takes no arguments. */
public interface Function0 extends FunctionType {

  /**
   * Invokes the function and returns the result.
   * @return result of the invocation.
   */
  Object invoke();
}
