package app.settings2;

import app.functions.Function0;

import coroutines.CoroutineBuilders;

import lang.Unit;

/**
 * Kind 0 clears the session. Any other kind validates the config and starts token polling.
 */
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
                CoroutineBuilders.launch(authState.scope, null, null, new ClearSessionCoroutine(authState, null), 3);
                return Unit.INSTANCE;
            default:
                AuthState authState2 = this.viewModel;
                // A non-null result from config is an error message. It is shown, and polling does
                // not start.
                String invoke = (String) authState2.config.invoke();
                if (invoke != null) {
                    authState2.setError(invoke);
                    authState2.setSaving(true);
                } else {
                    // Clears the old pairing code, status and error before polling, so values from
                    // an earlier attempt are not shown during the new one.
                    authState2.setBusy(true);
                    authState2.setError(null);
                    authState2.pairingCode.setValue(null);
                    authState2.statusText.setValue(null);
                    authState2.errorText.setValue(null);
                    authState2.setSaving(true);
                    CoroutineBuilders.launch(authState2.scope, null, null, new PollTokenCoroutine(authState2, null), 3);
                }
                return Unit.INSTANCE;
        }
    }
}
