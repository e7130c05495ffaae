package app.functions;

import lambda.ComposeLambda;

/**
 * Function of two arguments; its method is named invoke2.
 */
public interface TwoArgFunction extends ComposeLambda {
    Object invoke2(Object p1, Object p2);
}
