/*
 * Coroutine body that, when the current settings state says credentials are needed, replaces the
 * account view model's UI state with a copy built by SettingsUiState.copy$default and then calls
 * onDone. The entry point is f: it builds a fresh instance through n, bound to the given
 * continuation, and runs that instance's p step with a unit result. When needsCredentials is
 * false, p changes nothing and onDone is not called.
 */
package app.settings2;

import java.util.List;

public final class ResetStateSuspendLambda extends Q4.i_2 implements X4.e_2 {
    public final AccountViewModel viewModel;
    public final X4.a_2 onDone;
    public final N.b0_2 settingsState;

    public ResetStateSuspendLambda(AccountViewModel accountViewModel, X4.a_2 onDone, N.b0_2 settingsState, O4.d_2 continuation) {
        super(2, continuation);
        this.viewModel = accountViewModel;
        this.onDone = onDone;
        this.settingsState = settingsState;
    }

    @Override
    public final Object f(Object $this$invokeSuspend, Object completion) {
        j5.z_2 scope = (j5.z_2) $this$invokeSuspend;
        ResetStateSuspendLambda it = (ResetStateSuspendLambda) n((O4.d_2) completion, scope);
        K4.A_2 unit = K4.A_2.a;
        it.p(unit);
        return unit;
    }

    @Override
    public final O4.d_2 n(O4.d_2 continuation, Object obj) {
        // The second argument is ignored; only the three captured fields and the new continuation
        // carry over to the copy.
        return new ResetStateSuspendLambda(viewModel, onDone, settingsState, continuation);
    }

    @Override
    public final Object p(Object $result) {
        K4.a_2.e($result);
        List list = Defaults.EmptyList;
        // needsCredentials is read once, from settingsState rather than from viewModel.uiState,
        // before the loop starts.
        if (((SettingsUiState) this.settingsState.getValue()).needsCredentials) {
            m5.W_2 stateFlowImpl;
            Object value;
            SettingsUiState updated;
            // Retry until the state flow accepts the copied state
            do {
                stateFlowImpl = this.viewModel.uiState;
                value = stateFlowImpl.getValue();
                SettingsUiState settingsUiState = (SettingsUiState) value;
                // The copy is rebuilt each pass from the value read in that same pass. The pair
                // handed to h is therefore always a value and the copy derived from it.
                updated = SettingsUiState.copy$default(settingsUiState, 0.0F, 0.0F, 0, 0, false, null, false, false, null, null, false, false, false,
                        false, false, false, false, false, false, false, false, false, null, false, false, false, null,
                        null, 0, false, false, false, null, false, false, null, null, false, false, false, false, null,
                        null, null, null, null, null, false, false, null, false, null, null, null, false, null, null, null,
                        false, false, null, -1025, 1073741823);
            } while (!stateFlowImpl.h(value, updated));
            // Runs once, after the loop exits on a true result from h.
            this.onDone.a();
        }
        return K4.A_2.a;
    }
}
