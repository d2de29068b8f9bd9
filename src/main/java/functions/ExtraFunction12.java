/*
 * Marker subtype of FunctionType that declares no methods of its own.
 */
package functions;

import lambdas.FunctionType;

public interface ExtraFunction12 extends FunctionType {

}
