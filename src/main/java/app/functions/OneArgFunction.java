package app.functions;

import lambda.ComposeLambda;

/**
 * Function of one argument; argument and result are untyped.
 */
public interface OneArgFunction extends ComposeLambda {
    Object invoke(Object p1);
}
