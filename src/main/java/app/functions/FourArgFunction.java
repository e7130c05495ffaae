package app.functions;

import lambda.ComposeLambda;

/**
 * Function of four arguments; arguments and result are untyped.
 */
public interface FourArgFunction extends ComposeLambda {
    Object invoke(Object p1, Object p2, Object p3, Object p4);
}
