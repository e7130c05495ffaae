/*
 * Wraps a one-argument callback and a MatchedGameChannel into a no-argument function. invoke hands
 * the stored channel to the callback and returns Unit, and both branches behave the same for every
 * kind value.
 */
package app.norberex;

import app.core.Unit;
import app.functions.Function0;
import app.functions.OneArgFunction;

public final class InvokeThunk implements Function0 {

    public final int kind;
    public final OneArgFunction block;
    public final MatchedGameChannel argument;

    public InvokeThunk(OneArgFunction block, MatchedGameChannel argument, int i) {
        this.kind = i;
        this.block = block;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                this.block.invoke(this.argument);
                return Unit.INSTANCE;
            }
            default: {
                this.block.invoke(this.argument);
                return Unit.INSTANCE;
            }
        }
    }
}
