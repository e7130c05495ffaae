/*
 * Runs one of four actions on an AccountViewModel, each of which first sets the shared $loading
 * holder. Mode 0 sets it TRUE and hands a KeyHandler task to j5.B_2.w when playlistSource is
 * present. The other modes set it FALSE. Mode 1 then replaces uiState with a copy of the current
 * value, mode 2 calls confirmPairing, and any other mode starts a new SessionTask when a session
 * client exists. The two-argument constructor fixes mode 2, and the three-argument one takes mode
 * last.
 */
package app.settings2;

import app.recording.BrowserChannelDaoImpl;
import kotlin.Unit;
import session.SessionClient;

public final class StateUpdateAction implements X4.a_2 {
    public final int mode;
    public final N.b0_2 $loading;
    public final AccountViewModel $settings2;

    @Override
    public final Object a() {
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        AccountViewModel accountViewModel = this.$settings2;
        N.b0_2 loading = this.$loading;
        switch (i) {
            case 0: {
                Boolean bool = Boolean.TRUE;
                loading.setValue(bool);
                BrowserChannelDaoImpl browserChannelDaoImpl = accountViewModel.playlistSource;
                // When playlistSource is null, only the holder changes and no task is created.
                if (browserChannelDaoImpl != null) {
                    j5.B_2.w(androidx.lifecycle.Q_2.i(accountViewModel), null, null, new KeyHandler(accountViewModel, browserChannelDaoImpl, null), 3);
                }
                return unit;
            }
            case 1: {
                Boolean bool2 = Boolean.FALSE;
                loading.setValue(bool2);
                // Retry until the state flow accepts the updated copy.
                m5.W_2 stateFlow;
                Object current;
                // No new setting is passed in here. Every copy argument is either current or a
                // constant, so the new state depends only on the current one.
                do {
                    stateFlow = accountViewModel.uiState;
                } while (!stateFlow.h(current = stateFlow.getValue(),
                        SettingsUiState.copy((SettingsUiState) current, 0.0F, 0.0F, 0, 0, false, null, false, false, null, null, false, false,
                        false, false, false, false, false, false, false, false, false, false, null, false, false,
                        false, null, null, 0, false, false, false, null, false, false, null, null, false, false,
                        false, false, null, null, null, null, null, null, false, false, null, false, null, null,
                        null, false, null, null, null, false, false, null, -1, 822083583)));
                return unit;
            }
            case 2: {
                Boolean bool3 = Boolean.FALSE;
                loading.setValue(bool3);
                accountViewModel.confirmPairing();
                return unit;
            }
            default: {
                Boolean bool4 = Boolean.FALSE;
                loading.setValue(bool4);
                SessionClient sessionClient = accountViewModel.sessionClient;
                // With no session client, loading is still cleared and the existing sessionJob is
                // left as it is.
                if (sessionClient != null) {
                    // The previous sessionJob gets b(null) before the new task starts. This branch
                    // stores the new job in sessionJob.
                    j5.l0_2 job = accountViewModel.sessionJob;
                    if (job != null) {
                        job.b(null);
                    }
                    accountViewModel.sessionJob = j5.B_2.w(androidx.lifecycle.Q_2.i(accountViewModel), null, null, new SessionTask(sessionClient, null), 3);
                }
                return unit;
            }
        }
    }

    /**
     * Fixed to mode 2: the holder is cleared, then confirmPairing is called.
     */
    public StateUpdateAction(AccountViewModel accountViewModel, N.b0_2 loading) {
        this.mode = 2;
        this.$settings2 = accountViewModel;
        this.$loading = loading;
    }

    public StateUpdateAction(N.b0_2 loading, AccountViewModel accountViewModel, int i) {
        this.mode = i;
        this.$loading = loading;
        this.$settings2 = accountViewModel;
    }
}
