/*
 * Continuation bound to an explicit coroutine context; its resume step passes the resumed value
 * through unchanged after ResultKt.throwOnFailure has checked it.
 */
package app.coroutine.intrinsics;

import app.coroutine.base.Continuation;
import app.coroutine.base.CoroutineContext;
import app.coroutine.internal.ContextContinuation;
import app.coroutine.result.ResultKt;

public final class CheckedFlowMapper extends ContextContinuation {
    public CheckedFlowMapper(Continuation completion, CoroutineContext context) {
        super(completion, context);
    }

    @Override
    public final Object invokeSuspend(Object r) {
        // The check runs first, so a value that fails it never reaches the return.
        ResultKt.throwOnFailure(r);
        return r;
    }
}
