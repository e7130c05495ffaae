/*
 * Runs one of three settings actions picked by mode, each returning Unit after working on two
 * shared N.b0_2 holders and an AccountViewModel. Mode 0 applies the pending string through an
 * ApplyPendingValueTask, then clears the confirm flag and the pending value. Mode 1 reads the
 * pending string as a command word ("disable", "clear" or "change") and empties the pending holder
 * afterwards in every case. Any other mode reads the pending holder as a SettingsUiState and
 * either raises the confirm flag or calls confirmPairing.
 */
package app.settings2;

import java.util.List;

import kotlin.Unit;
import com.syrora.data.prefs.AppPreferences;

public final class ActionRunner implements X4.a_2 {
    /**
     * Picks the branch in a(): 0 and 1 have their own branches, and every other value falls to the
     * default branch.
     */
    public final int mode;
    public final N.b0_2 $confirmFlag;
    public final N.b0_2 $pendingCommand;
    public final AccountViewModel $settings2;

    @Override
    public final Object a() {
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        N.b0_2 pendingCommand = this.$pendingCommand;
        AccountViewModel viewModel = this.$settings2;
        N.b0_2 confirmFlag = this.$confirmFlag;
        switch (i) {
            case 0: {
                String str = (String) pendingCommand.getValue();
                // A null pending value skips the task, but both holders below are still reset.
                if (str != null) {
                    j5.B_2.w(androidx.lifecycle.Q_2.i(viewModel), j5.K_2.a, null, new ApplyPendingValueTask(viewModel, null, str), 2);
                }
                // The reset comes after the task is built, and the task holds str itself, so
                // clearing the holder does not take the value away from it.
                confirmFlag.setValue(Boolean.FALSE);
                pendingCommand.setValue(null);
                return unit;
            }
            case 1: {
                String str2 = (String) pendingCommand.getValue();
                if (str2 != null) {
                    // The hash comparisons only narrow the string to one candidate word, and
                    // equals then confirms it. A string whose hash matches but whose text differs
                    // does nothing, and any unknown word only clears the holder.
                    int hashCode = str2.hashCode();
                    if (hashCode != -1361636432) {
                        if (hashCode != 94746189) {
                            if (hashCode == 1671308008 && str2.equals("disable")) {
                                viewModel.openAddPlaylistProgress(false);
                            }
                        } else if (str2.equals("clear")) {
                            // Clearing removes the stored PIN hash, turns the PIN off and resets
                            // the PIN lockout in preferences. The state is then replaced with a
                            // copy built from the current value.
                            AppPreferences preferences = viewModel.settings;
                            preferences.setParentalPinHash(null);
                            preferences.setParentalPinEnabled(false);
                            preferences.resetPinLockout();
                            // Retry until the state flow accepts the updated copy.
                            m5.W_2 stateFlow;
                            Object current;
                            do {
                                stateFlow = viewModel.uiState;
                            } while (!stateFlow.h(current = stateFlow.getValue(),
                                    SettingsUiState.copy((SettingsUiState) current, 0.0F, 0.0F, 0, 0, false, null, false, false, null, null,
                                    false, false, false, false, false, false, false, false, false, false, false,
                                    false, null, false, false, false, null, null, 0, false, false, false, null,
                                    false, false, null, null, false, false, false, false, null, null, null, null,
                                    null, null, false, false, null, false, null, null, null, false, null, null,
                                    null, false, false, null, -6145, 1073741823)));
                        }
                    } else if (str2.equals("change")) {
                        // "change" only raises confirmFlag here and leaves the PIN settings in
                        // preferences untouched.
                        confirmFlag.setValue(Boolean.TRUE);
                    }
                }
                pendingCommand.setValue(null);
                return unit;
            }
            default: {
                List list = SettingsComposables.categoryRows;
                // Confirm is raised only when both migrationIncludeSourceLogins and hasPinSet are
                // true. In every other case pairing is confirmed at once, without going through
                // the flag.
                if (((SettingsUiState) pendingCommand.getValue()).migrationIncludeSourceLogins && ((SettingsUiState) pendingCommand.getValue()).hasPinSet) {
                    confirmFlag.setValue(Boolean.TRUE);
                } else {
                    viewModel.confirmPairing();
                }
                return unit;
            }
        }
    }

    /**
     * Argument order differs from field order: the view model comes first, then the pending and
     * confirm holders, and mode comes last.
     */
    public ActionRunner(AccountViewModel accountViewModel, N.b0_2 pendingCommand, N.b0_2 confirmFlag, int i) {
        this.mode = i;
        this.$settings2 = accountViewModel;
        this.$pendingCommand = pendingCommand;
        this.$confirmFlag = confirmFlag;
    }
}
