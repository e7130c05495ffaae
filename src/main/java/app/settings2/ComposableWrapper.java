/*
 * Defers a call to one of three SettingsComposables functions that all take the same UI state,
 * view model, composer and mask. mode picks the target: 0 and 1 draw SettingsSection, 2 draws
 * SettingsPanel, and any other value draws SettingsCard. The second callback argument is only
 * unboxed, so it must be a non-null Integer.
 */
package app.settings2;

import kotlin.Unit;

public final class ComposableWrapper implements X4.e_2 {
    public final int mode;
    public final int $$changed;
    public final SettingsUiState $uiState;
    public final AccountViewModel $viewModel;

    @Override
    public final Object f(Object obj, Object obj2) {
        int i = this.mode;
        N.p_2 composer = (N.p_2) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0: {
                // The stored mask gets bit 0 set before d0 in every branch.
                int changedFlags = N.d_2.d0(this.$$changed | 1);
                SettingsComposables.SettingsSection(this.$uiState, this.$viewModel, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                int changedFlags = N.d_2.d0(this.$$changed | 1);
                SettingsComposables.SettingsSection(this.$uiState, this.$viewModel, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                int changedFlags = N.d_2.d0(this.$$changed | 1);
                SettingsComposables.SettingsPanel(this.$uiState, this.$viewModel, composer, changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                int changedFlags = N.d_2.d0(this.$$changed | 1);
                SettingsComposables.SettingsCard(this.$uiState, this.$viewModel, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * The mask i comes before the mode i2. Swapping them would pick a different composable and
     * pass a wrong mask.
     */
    public ComposableWrapper(SettingsUiState settingsUiState, AccountViewModel accountViewModel, int i, int i2) {
        this.mode = i2;
        this.$uiState = settingsUiState;
        this.$viewModel = accountViewModel;
        this.$$changed = i;
    }
}
