/*
 * A suspend lambda that takes two strings and returns them as a kotlin Pair in the same order.
 * invoke builds a fresh instance for each call, stores the arguments in first and second, and runs
 * invokeSuspend at once. That body never suspends, so the Pair comes back directly. Mode 0 and
 * every other mode take identical paths.
 */
package app.vod;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class PairBuilder extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Copied into each new instance built by invoke; it does not change the resulting Pair.
     */
    public final int mode;
    public String first;
    public String second;

    public PairBuilder(int arity, Continuation continuation, int mode) {
        super(arity, continuation);
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object firstArg, Object secondArg, Object continuationArg) {
        int mode = this.mode;
        Continuation continuation = (Continuation) continuationArg;
        String secondValue = (String) secondArg;
        String firstValue = (String) firstArg;
        switch (mode) {
            case 0:
                PairBuilder pairBuilder = new PairBuilder(3, continuation, 0);
                pairBuilder.first = firstValue;
                pairBuilder.second = secondValue;
                return pairBuilder.invokeSuspend(Unit.INSTANCE);
            default:
                PairBuilder otherBuilder = new PairBuilder(3, continuation, 1);
                otherBuilder.first = firstValue;
                otherBuilder.second = secondValue;
                return otherBuilder.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.mode) {
            case 0:
                ResultKt.throwOnFailure(result);
                break;
            default:
                ResultKt.throwOnFailure(result);
                break;
        }
        return new Pair(this.first, this.second);
    }
}
