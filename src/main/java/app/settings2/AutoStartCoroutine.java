/*
 * Builds a two-argument suspend lambda that, when its body runs, launches a GuardedCleanupTask in
 * the captured scope only if the captured flag state is true. invoke builds a fresh instance
 * through create, bound to the continuation it is given, and runs that instance's body once.
 * create copies the same four captured values into the new instance.
 */
package app.settings2;

import java.util.List;

import app.cache.CacheRef;
import app.core.ResultKt;
import app.core.Unit;
import app.coroutine.base.Continuation;
import app.coroutine.lambda.SuspendLambda;
import app.coroutines.CoroutineBuilders;
import app.coroutines.CoroutineScope;
import app.coroutines.internal.AppScope;
import app.functions.TwoArgFunction;
import app.layout.ScrollStateHolder;
import app.state.MutableState;

public final class AutoStartCoroutine extends SuspendLambda implements TwoArgFunction {
    public final MutableState flag;
    public final AppScope scope;
    public final ScrollStateHolder store;
    public final CacheRef source;

    public AutoStartCoroutine(MutableState state, AppScope appScope, ScrollStateHolder scrollStateHolder, CacheRef cacheRef, Continuation continuation) {
        super(2, continuation);
        this.flag = state;
        this.scope = appScope;
        this.store = scrollStateHolder;
        this.source = cacheRef;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument becomes the continuation of the new instance, and the first is taken
        // as the coroutine scope. The new instance's body then runs with Unit.
        return ((AutoStartCoroutine) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new AutoStartCoroutine(flag, scope, store, source, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resumed value is rethrown here before any work is done.
        ResultKt.throwOnFailure(obj);
        List entries = AutoStartDefaults.entries;
        // The flag is read once, when the body runs. If it is false the body does nothing and
        // returns Unit.
        if (((Boolean) flag.getValue()).booleanValue()) {
            // launch does not wait for the task, so this body finishes right after starting it.
            CoroutineBuilders.launch$default(scope, null, null, new GuardedCleanupTask(store, source, null), 3);
        }
        return Unit.INSTANCE;
    }
}
