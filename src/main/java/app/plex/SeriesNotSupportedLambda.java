/*
 * Suspend lambda that always fails: invokeSuspend throws a ConnectionException saying the M3U
 * source does not support series. M3uSource.streamSeries wraps a fresh instance in a GuardedFlow.
 * invoke2 and create ignore their scope argument and build a new instance each time.
 */
package app.plex;

import app.coroutine.impl.SuspendLambda;
import app.coroutine.base.Continuation;
import app.functions.TwoArgFunction;
import app.chain.ConnectionException;
import app.core.ResultKt;
import app.core.Unit;
import app.channels.CollectorScope;

public final class SeriesNotSupportedLambda extends SuspendLambda implements TwoArgFunction {
    @Override
    public final Object invoke2(Object obj, Object obj2) {
        return ((SeriesNotSupportedLambda) create((Continuation) obj2, (CollectorScope) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new SeriesNotSupportedLambda(2, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            ResultKt.throwOnFailure(obj);
            // Reached when the incoming result is not a failure; either way the catch rethrows the
            // same throwable unchanged.
            throw new ConnectionException("M3U source does not support series");
        } catch (Throwable thrown) {
            // The outer throw never runs; it only lets the compiler see that this path ends.
            throw sneakyThrow(thrown);
        }
    }

    public SeriesNotSupportedLambda(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
