/*
 * Turns two AuthState actions into no-argument callbacks selected by kind. Kind 0 starts
 * ClearSessionCoroutine in the AuthState's scope, and any other kind starts a pairing attempt that
 * runs PollTokenCoroutine.
 */
package app.settings2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ChannelSummary implements Function0 {
    public final int kind;
    public final AuthState viewModel;

    public ChannelSummary(AuthState authState, int i) {
        this.kind = i;
        this.viewModel = authState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                AuthState authState = this.viewModel;
                authState.getClass();
                BuildersKt.launch(authState.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new ClearSessionCoroutine(authState).run((Continuation) cont));
                return Unit.INSTANCE;
            default:
                AuthState authState2 = this.viewModel;
                // A non-null result from the config function is treated as an error message: it is
                // shown, saving is turned off, and no coroutine starts.
                String invoke = authState2.getConfig().invoke();
                if (invoke != null) {
                    authState2.setError(invoke);
                    authState2.setSaving(false);
                } else {
                    // Before polling starts, the state is marked busy and saving, and the pairing
                    // code, status and error texts are cleared, so nothing from an earlier attempt
                    // stays visible.
                    authState2.setBusy(true);
                    authState2.setError(null);
                    authState2.getPairingCode().setValue(null);
                    authState2.getStatusText().setValue(null);
                    authState2.getErrorText().setValue(null);
                    authState2.setSaving(true);
                    BuildersKt.launch(authState2.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new PollTokenCoroutine(authState2).run((Continuation) cont));
                }
                return Unit.INSTANCE;
        }
    }
}
