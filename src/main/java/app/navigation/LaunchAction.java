/*
 * Starts one of two cache jobs for the update controller on the given coroutine scope: kind 0 runs
 * the cache clear task, any other kind the cache refresh task.
 */
package app.navigation;

import app.update.UpdateController;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LaunchAction implements Function0 {
    public final int kind;
    public final CoroutineScope scope;
    public final UpdateController repository;

    public LaunchAction(CoroutineScope appScope, UpdateController updateController, int i) {
        this.kind = i;
        this.scope = appScope;
        this.repository = updateController;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // invoke only queues the job and returns Unit at once, without waiting for the
                // task or seeing its failures; calling it twice queues two independent jobs.
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> CacheClearTaskKt.cacheClearTask(this.repository, (Continuation) cont));
                return Unit.INSTANCE;
            default:
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> CacheRefreshTaskKt.cacheRefreshTask(this.repository, (Continuation) cont));
                return Unit.INSTANCE;
        }
    }
}
