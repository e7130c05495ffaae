/*
 * A single shared function object that takes no arguments and returns null from every invoke; it
 * passes 0 to LambdaBase.
 */
package app.empty;

import Y4.LambdaBase;

import app.functions.Function0;

public final class NullContinuation extends LambdaBase implements Function0 {
    public static final NullContinuation INSTANCE = new NullContinuation(0);

    @Override
    public final Object invoke() {
        return null;
    }

    public NullContinuation(int arity) {
        super(arity);
    }
}
