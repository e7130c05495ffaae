/*
 * Suspend lambda with a CollectorScope argument that ends straight away. invoke2 makes a new
 * instance via create and runs invokeSuspend on it with Unit.
 */
package app.plex;

import app.coroutine.impl.SuspendLambda;
import app.coroutine.base.Continuation;
import app.functions.TwoArgFunction;
import app.core.ResultKt;
import app.core.Unit;
import app.channels.CollectorScope;

public final class MovieSyncLambda extends SuspendLambda implements TwoArgFunction {
    @Override
    public final Object invoke2(Object obj, Object obj2) {
        return ((MovieSyncLambda) create((Continuation) obj2, (CollectorScope) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        // The scope argument is thrown away and a new instance is built, so nothing carries over
        // between calls.
        return new MovieSyncLambda(2, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows only a failure result; for the Unit passed by invoke2 it returns Unit and emits
        // nothing.
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }

    public MovieSyncLambda(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
