/*
 * A one-shot coroutine body that clears a cached focus reference once an index state holds a
 * value. invoke makes a fresh copy through create, runs its invokeSuspend at once with Unit, and
 * returns Unit.
 */
package app.vod;

import app.core.ResultKt;
import app.core.Unit;
import app.coroutine.base.Continuation;
import app.coroutine.jvm.SuspendLambda;
import app.coroutine.scope.CoroutineScope;
import app.focus.CacheRef;
import app.functions.TwoArgFunction;
import app.input.CursorUtil;
import app.runtime.MutableState;

public final class ContinueWatchingCollector extends SuspendLambda implements TwoArgFunction {
    public final CacheRef cacheRef;
    public final MutableState indexState;

    public ContinueWatchingCollector(CacheRef cacheRef, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.cacheRef = cacheRef;
        this.indexState = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        ContinueWatchingCollector continueWatchingCollectorCreate = (ContinueWatchingCollector) create((Continuation) obj2, scope);
        Unit unit = Unit.INSTANCE;
        continueWatchingCollectorCreate.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        // Every run gets a new instance carrying the same cache reference and state, bound to the
        // given continuation.
        return new ContinueWatchingCollector(this.cacheRef, this.indexState, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure result passed in is rethrown before any work is done.
        ResultKt.throwOnFailure(obj);
        // A null index leaves the cache untouched; any non-null Integer clears it through
        // CursorUtil.clearCache.
        if (((Integer) this.indexState.getValue()) != null) {
            CursorUtil.clearCache(this.cacheRef);
        }
        return Unit.INSTANCE;
    }
}
