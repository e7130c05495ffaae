/*
 * Runs one of two start-up steps on the app object, chosen by kind, and then bumps a Compose
 * integer state that callers can observe to count the steps started.
 */
package app.navigation;

import com.syrora.SyroRaApp;

import androidx.compose.runtime.MutableIntState;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 0 starts the Real-Bellebex token load on the app scope. Other kinds initialise the Trakt
 * clients inline. Both paths raise the counter by exactly one.
 */
public final class AppStartAction implements Function0 {
    public final int kind;
    public final SyroRaApp app;
    public final MutableIntState counter;

    public AppStartAction(SyroRaApp syroRaApp, MutableIntState counterState, int i) {
        this.kind = i;
        this.app = syroRaApp;
        this.counter = counterState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                SyroRaApp syroRaApp = this.app;
                // launch only queues the token load on the app scope and returns at once, so the
                // counter below rises before the load has finished; the default branch instead
                // runs initTraktClients to completion before its increment.
                BuildersKt.launch(syroRaApp.appScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> LoadBelreNixTokenTaskKt.LoadBelreNixTokenTask(syroRaApp, (Continuation) cont));
                this.counter.setIntValue(this.counter.getIntValue() + 1);
                return Unit.INSTANCE;
            default:
                this.app.initTraktClients();
                this.counter.setIntValue(this.counter.getIntValue() + 1);
                return Unit.INSTANCE;
        }
    }
}
