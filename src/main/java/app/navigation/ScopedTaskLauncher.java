package app.navigation;

import com.syrora.SyroRaApp;

/**
 * One-argument callback. kind picks which task is launched on the app scope.
 */
public final class ScopedTaskLauncher implements X4.c_2 {
    public final int kind;
    public final o5.c_2 $appScope;
    public final SyroRaApp $app;

    public ScopedTaskLauncher(o5.c_2 appScope, SyroRaApp syroRaApp, int i) {
        this.kind = i;
        this.$appScope = appScope;
        this.$app = syroRaApp;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                X4.c_2 oneArgFunction = (X4.c_2) obj;
                Y4.k_2.f("onResult", oneArgFunction);
                j5.B_2.w(this.$appScope, null, null, new FilterNone(this.$app, oneArgFunction, null), 3);
                return K4.A_2.a;
            default:
                // Every kind other than 0 expects a Long. A null or another type throws here
                // before anything is launched.
                long longValue = (Long) obj;
                j5.B_2.w(this.$appScope, null, null, new RemoveSavedItemTask(this.$app, longValue, null), 3);
                return K4.A_2.a;
        }
    }
}
