/*
 * Runs as a coroutine body that copies session 0's playing flag onto the manager; it has no
 * suspension point, so the copy happens as soon as the body starts.
 */
package app.player;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Copies the main player's playing flag into {@link PlayerManager#isMainPlaying}.
 */
public final class StartupStateLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The only state carried over when create builds a fresh instance.
     */
    public final PlayerManager manager;

    public StartupStateLambda(PlayerManager manager, Continuation<Object> completion) {
        super(2, completion);
        this.manager = manager;
    }

    /**
     * Builds a fresh instance through create and runs invokeSuspend once, synchronously, with the unit value.
     */
    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        StartupStateLambda lambda = (StartupStateLambda) (Continuation<?>) create(coroutineScope, (Continuation<?>) completion);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Builds a new instance on each call, so separate launches never share a lambda.
        return (Continuation) new StartupStateLambda(manager, (Continuation<Object>) completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the incoming result holds a failure, before the manager is touched.
        ResultKt.throwOnFailure(result);
        PlayerManager manager = this.manager;
        // Reads renderer 0's session at the moment the body runs; later changes are not followed.
        manager.isMainPlaying = manager.getSession(0).isPlaying;
        return Unit.INSTANCE;
    }
}
