package app.navigation;

import com.syrora.SyroRaApp;

import N.f0_2;
import j5.B_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 0 starts the Real-Bellebex token load on the app scope. Other kinds initialise the Trakt
 * clients inline. Both paths raise the counter by exactly one.
 */
public final class AppStartAction implements Function0 {
    public final int kind;
    public final SyroRaApp app;
    public final f0_2 counter;

    public AppStartAction(SyroRaApp syroRaApp, f0_2 counterState, int i) {
        this.kind = i;
        this.app = syroRaApp;
        this.counter = counterState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                SyroRaApp syroRaApp = this.app;
                B_2.w(syroRaApp.appScope, null, null, new LoadBelreNixTokenTask(syroRaApp, null), 3);
                // The counter is raised as soon as the load is launched, not when it finishes.
                this.counter.g(this.counter.f() + 1);
                return Unit.INSTANCE;
            default:
                this.app.initTraktClients();
                this.counter.g(this.counter.f() + 1);
                return Unit.INSTANCE;
        }
    }
}
