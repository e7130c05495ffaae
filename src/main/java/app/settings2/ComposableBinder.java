/*
 * Adapts a fixed set of captured arguments to a two-argument callback that draws
 * SettingsComposables.SettingsContent. The constructor stores every value once. f passes them
 * through in a set order, casts the first callback argument to N.p_2 and re-derives both masks
 * through N.d_2.d0 on each call. The second argument is only cast to Integer, so any other type
 * fails with ClassCastException before anything is drawn.
 */
package app.settings2;

import java.util.List;

import kotlin.Unit;

public final class ComposableBinder implements X4.e_2 {
    public final int $$changed;
    public final int $$default;
    public final boolean $airTooltipExpanded;
    public final AccountViewModel2 $assetState;
    public final boolean $chartLoaded;
    public final SettingsUiState $categoryLabel;
    public final X4.a_2 $confirmAction;
    public final X4.a_2 $createSpec;
    public final X4.a_2 $orderKey;
    public final X4.c_2 $resetDefaults;
    public final List $rows;
    public final AuthState $settings;
    public final AccountViewModel $viewModel;
    public final X4.a_2 $updateGroupAndScroll;
    public final X4.c_2 $updateGroupOrder;

    @Override
    public final Object f(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // Bit 0 of the change mask is forced on before d0, while $$default goes to d0 unchanged.
        int changedFlags = N.d_2.d0(this.$$changed | 1);
        int defaultFlags = N.d_2.d0(this.$$default);
        AccountViewModel accountViewModel = this.$viewModel;
        boolean z = this.$chartLoaded;
        boolean z2 = this.$airTooltipExpanded;
        // The argument order must match SettingsContent's parameters. The callback's composer goes
        // after the two booleans and before the two masks.
        SettingsComposables.SettingsContent(this.$categoryLabel, this.$rows, accountViewModel, this.$updateGroupAndScroll, this.$updateGroupOrder, this.$resetDefaults, this.$settings, this.$confirmAction, this.$assetState, this.$orderKey, this.$createSpec, z, z2, (N.p_2) obj, changedFlags, defaultFlags);
        return Unit.INSTANCE;
    }

    /**
     * Parameters arrive in the order SettingsContent receives them, with the change and default
     * masks last.
     */
    public ComposableBinder(SettingsUiState settingsUiState, List list, AccountViewModel accountViewModel, X4.a_2 function0, X4.c_2 oneArgFunction, X4.c_2 oneArgFunction2, AuthState authState, X4.a_2 function02, AccountViewModel2 accountViewModel2, X4.a_2 function03, X4.a_2 function04, boolean z, boolean z2, int i, int i2) {
        this.$categoryLabel = settingsUiState;
        this.$rows = list;
        this.$viewModel = accountViewModel;
        this.$updateGroupAndScroll = function0;
        this.$updateGroupOrder = oneArgFunction;
        this.$resetDefaults = oneArgFunction2;
        this.$settings = authState;
        this.$confirmAction = function02;
        this.$assetState = accountViewModel2;
        this.$orderKey = function03;
        this.$createSpec = function04;
        this.$chartLoaded = z;
        this.$airTooltipExpanded = z2;
        this.$$changed = i;
        this.$$default = i2;
    }
}
