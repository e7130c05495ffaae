package app.functions;

import lambda.ComposeLambda;

/**
 * Function of three arguments; arguments and result are untyped.
 */
public interface ThreeArgFunction extends ComposeLambda {
    Object invoke(Object p1, Object p2, Object p3);
}
