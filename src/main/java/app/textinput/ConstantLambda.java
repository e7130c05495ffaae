/*
 * Shared one-argument callbacks whose invoke casts its argument to the type chosen by kind, reads
 * it, and returns Unit with no other effect.
 */
package app.textinput;

import app.functions.OneArgFunction;
import app.input.KeyInfo;
import app.kotlin.Unit;
import Y4.LambdaBase;

import java.util.List;

// One-argument lambdas that ignore their argument and return Unit; kind selects the argument type.
public final class ConstantLambda extends LambdaBase implements OneArgFunction {
    public static final ConstantLambda LONG_HANDLER = new ConstantLambda(1, 0);
    public static final ConstantLambda LIST_HANDLER = new ConstantLambda(1, 1);
    public static final ConstantLambda STATE_HANDLER = new ConstantLambda(1, 2);
    public final int kind;

    public ConstantLambda(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }
    @Override
    public Object invoke(Object p1) {
        // A mismatched argument fails its cast with ClassCastException, and null fails in kinds 0
        // and 2 when its value is read; kind 1 accepts null.
        switch (this.kind) {
            case 0: { long l = ((Number) p1).longValue(); return Unit.INSTANCE; }
            case 1: { List list = (List) p1; return Unit.INSTANCE; }
            default: { int i = ((KeyInfo) p1).code; return Unit.INSTANCE; }
        }
    }
}
