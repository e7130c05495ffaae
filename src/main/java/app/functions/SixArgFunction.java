package app.functions;

import lambda.ComposeLambda;

/**
 * Function of six arguments; arguments and result are untyped.
 */
public interface SixArgFunction extends ComposeLambda {
    Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6);
}
