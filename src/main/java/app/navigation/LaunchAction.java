package app.navigation;

import app.update.UpdateController;
import j5.B_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import o5.c_2;

/**
 * Kind 0 launches a cache clear and every other kind a cache refresh, both on the given scope.
 * invoke returns without waiting for either.
 */
public final class LaunchAction implements Function0 {
    public final int kind;
    public final c_2 scope;
    public final UpdateController repository;

    public LaunchAction(c_2 appScope, UpdateController updateController, int i) {
        this.kind = i;
        this.scope = appScope;
        this.repository = updateController;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                B_2.w(this.scope, null, null, new CacheClearTask(this.repository, null), 3);
                return Unit.INSTANCE;
            default:
                B_2.w(this.scope, null, null, new CacheRefreshTask(this.repository, null), 3);
                return Unit.INSTANCE;
        }
    }
}
