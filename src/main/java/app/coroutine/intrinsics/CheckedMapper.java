/*
 * Continuation built only from a completion; its resume step returns the resumed value unchanged
 * once ResultKt.throwOnFailure has checked it.
 */
package app.coroutine.intrinsics;

import app.coroutine.base.Continuation;
import app.coroutine.internal.BaseContinuation;
import app.coroutine.result.ResultKt;

public final class CheckedMapper extends BaseContinuation {
    public CheckedMapper(Continuation c) {
        super(c);
    }

    @Override
    public final Object invokeSuspend(Object r) {
        ResultKt.throwOnFailure(r);
        return r;
    }
}
