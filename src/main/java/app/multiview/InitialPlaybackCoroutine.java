/*
 * A coroutine body that, when run, hands the first entry of a list of focus requesters to c_2.K
 * and finishes. invoke builds a fresh instance for the given continuation through n and runs it
 * with Unit.
 */
package app.multiview;

import K4.ResultKt;

import K4.Unit;

import Q4.SuspendLambda;

import X4.Function2;

import O4.Continuation;

import j5.CoroutineScope;

import q0.c_2;

import java.util.List;

public final class InitialPlaybackCoroutine extends SuspendLambda implements Function2 {
    public final List $focusRequesters;

    public InitialPlaybackCoroutine(List list, Continuation continuation) {
        super(2, continuation);
        this.$focusRequesters = list;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation works on a new instance bound to the completion, not on this one.
        return ((InitialPlaybackCoroutine) n((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation n(Continuation completion, Object obj) {
        return new InitialPlaybackCoroutine(this.$focusRequesters, completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed result passed in is rethrown before any work is done.
        ResultKt.throwOnFailure(obj);
        // The list must hold at least one element; an empty list makes get(0) throw
        // IndexOutOfBoundsException.
        c_2.K((e0.p_2) this.$focusRequesters.get(0));
        return Unit.INSTANCE;
    }
}
