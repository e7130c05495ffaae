/*
 * Renders a settings detail pane by taking the ordinal of selectedCategory's value and calling the
 * matching Defaults section. Ten of the thirteen sections read SettingsUiState from settingsState
 * together with the shared AccountViewModel. Each constructor callback or state feeds only the
 * sections that use it. Cached callbacks reuse the $composer.K() result unless it equals N.l_2.a
 * or a change check is true; then a new one goes to $composer.d0. Ordinals 0 to 12 each have a
 * section, and any other ordinal throws.
 */
package app.settings2;

import app.content.ContentLambda;
import app.library.StateUpdater;
import app.ui.library.StateSetter;
import app.lineup.SuspendActionRunner;
import N.U0_2;

import java.util.List;

public final class SettingsDetailContent implements X4.f_2 {
    /**
     * Shared by most sections, and the bound receiver of every method reference and runner built
     * in e.
     */
    public final AccountViewModel viewModel;
    /**
     * Used only by section 0, together with onBack.
     */
    public final X4.c_2 onSelectCategory;
    public final X4.a_2 onBack;
    /**
     * Used only by section 2.
     */
    public final X4.a_2 onPick;
    /**
     * onDismiss, onConfirm and onCancel go unchanged to section 4.
     */
    public final X4.a_2 onDismiss;
    public final X4.a_2 onConfirm;
    public final X4.a_2 onCancel;
    /**
     * Wrapped with pinText into a StateSetter for section 4. A new wrapper is built whenever
     * $composer.f returns true for this callback.
     */
    public final X4.c_2 onValueChange;
    /**
     * onToggleA through onSync, along with listState and stateHolder, pass in the same order to
     * both channel sections, 5 and 6.
     */
    public final X4.a_2 onToggleA;
    public final X4.c_2 onToggleB;
    public final X4.c_2 onToggleC;
    public final AuthState listState;
    public final X4.a_2 onSelectItem;
    public final AccountViewModel2 stateHolder;
    public final X4.a_2 onRefresh;
    public final X4.a_2 onSync;
    /**
     * onRestore and onDelete are used only by section 11.
     */
    public final X4.a_2 onRestore;
    public final X4.a_2 onDelete;
    /**
     * Its value is cast to SettingsUiState by ten sections, so it must hold that type whenever one
     * of them is selected.
     */
    public final N.b0_2 settingsState;
    /**
     * onOpen through onFinish, along with navController and title, feed only section 12.
     */
    public final X4.a_2 onOpen;
    public final X4.a_2 onAction;
    public final X4.a_2 onRetry;
    public final c4.m_2 navController;
    public final String title;
    public final X4.a_2 onOpenMigration;
    public final X4.a_2 onCloseMigration;
    public final X4.a_2 onStartMigration;
    public final X4.a_2 onFinish;
    /**
     * The value must be a TitledText, and its ordinal, 0 to 12, picks the section.
     */
    public final N.b0_2 selectedCategory;
    /**
     * Read for section 4 and also handed to the StateSetter built there.
     */
    public final N.b0_2 pinText;
    /**
     * Holds the list that is passed to both channel sections.
     */
    public final N.b0_2 items;
    /**
     * pinEnabledState and migrationState are wrapped for section 8 into a ContentLambda and a
     * StateUpdater.
     */
    public final N.b0_2 pinEnabledState;
    public final N.b0_2 migrationState;
    /**
     * categoriesState and channelsState back section 9, which receives both the lists and their
     * sizes.
     */
    public final N.b0_2 categoriesState;
    public final N.b0_2 channelsState;
    /**
     * Handed only to the ActionRunner built in section 11.
     */
    public final N.b0_2 migrationCodeState;

    public SettingsDetailContent(AccountViewModel viewModel, X4.c_2 onSelectCategory, X4.a_2 onBack, X4.a_2 onPick, X4.a_2 onDismiss, X4.a_2 onConfirm, X4.a_2 onCancel, X4.c_2 onValueChange, X4.a_2 onToggleA, X4.c_2 onToggleB, X4.c_2 onToggleC, AuthState listState, X4.a_2 onSelectItem, AccountViewModel2 stateHolder, X4.a_2 onRefresh, X4.a_2 onSync, X4.a_2 onRestore, X4.a_2 onDelete, N.b0_2 settingsState, X4.a_2 onOpen, X4.a_2 onAction, X4.a_2 onRetry, c4.m_2 navController, String title, X4.a_2 onOpenMigration, X4.a_2 onCloseMigration, X4.a_2 onStartMigration, X4.a_2 onFinish, N.b0_2 selectedCategory, N.b0_2 pinText, N.b0_2 items, N.b0_2 pinEnabledState, N.b0_2 migrationState, N.b0_2 categoriesState, N.b0_2 channelsState, N.b0_2 migrationCodeState) {
        this.viewModel = viewModel;
        this.onSelectCategory = onSelectCategory;
        this.onBack = onBack;
        this.onPick = onPick;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.onValueChange = onValueChange;
        this.onToggleA = onToggleA;
        this.onToggleB = onToggleB;
        this.onToggleC = onToggleC;
        this.listState = listState;
        this.onSelectItem = onSelectItem;
        this.stateHolder = stateHolder;
        this.onRefresh = onRefresh;
        this.onSync = onSync;
        this.onRestore = onRestore;
        this.onDelete = onDelete;
        this.settingsState = settingsState;
        this.onOpen = onOpen;
        this.onAction = onAction;
        this.onRetry = onRetry;
        this.navController = navController;
        this.title = title;
        this.onOpenMigration = onOpenMigration;
        this.onCloseMigration = onCloseMigration;
        this.onStartMigration = onStartMigration;
        this.onFinish = onFinish;
        this.selectedCategory = selectedCategory;
        this.pinText = pinText;
        this.items = items;
        this.pinEnabledState = pinEnabledState;
        this.migrationState = migrationState;
        this.categoriesState = categoriesState;
        this.channelsState = channelsState;
        this.migrationCodeState = migrationCodeState;
    }

    @Override
    public final Object e(Object scope, Object composer, Object $changed) {
        AccountViewModel viewModel;
        v.x_2 $this$SettingsDetailPane = (v.x_2) scope;
        N.p_2 $composer = (N.p_2) composer;
        int intValue = ((Number) $changed).intValue();
        Y4.k_2.f("$this$SettingsDetailPane", $this$SettingsDetailPane);
        // Skip check: flags 16 or 48 give 16 after & 17, so O() runs when $composer.B() is true.
        // Flags 17 give 17, so the section is always drawn.
        if ((intValue & 17) == 16 && $composer.B()) {
            $composer.O();
        } else {
            int i = ((TitledText) this.selectedCategory.getValue()).ordinal();
            N.V_2 composerEmpty = N.l_2.a;
            AccountViewModel accountViewModel = this.viewModel;
            N.b0_2 mutableState = this.settingsState;
            U0_2 itemsState = this.items;
            // Each branch brackets its work between $composer.T with its own integer key and a
            // closing $composer.p(false). Nested cached callbacks are bracketed the same way, and
            // a new branch should keep that shape.
            switch (i) {
                // Sections 0 to 3 and 7 pass only the current SettingsUiState and the view model,
                // plus onSelectCategory and onBack for 0 and onPick for 2.
                case 0:
                    viewModel = accountViewModel;
                    $composer.T(-1694848832);
                    Defaults.generalSettings((SettingsUiState) mutableState.getValue(), viewModel, this.onSelectCategory, this.onBack, $composer, 0);
                    $composer.p(false);
                    break;
                case 1:
                    viewModel = accountViewModel;
                    $composer.T(-1694843483);
                    Defaults.displaySettings((SettingsUiState) mutableState.getValue(), viewModel, $composer, 0);
                    $composer.p(false);
                    break;
                case 2:
                    viewModel = accountViewModel;
                    $composer.T(-1694841036);
                    Defaults.networkSettings((SettingsUiState) mutableState.getValue(), viewModel, this.onPick, $composer, 0);
                    $composer.p(false);
                    break;
                case 3:
                    viewModel = accountViewModel;
                    $composer.T(-1694837878);
                    Defaults.playbackSettings((SettingsUiState) mutableState.getValue(), viewModel, $composer, 0);
                    $composer.p(false);
                    break;
                case 4:
                    $composer.T(-1694834754);
                    SettingsUiState settingsUiState = (SettingsUiState) mutableState.getValue();
                    N.b0_2 pinTextState = this.pinText;
                    String pin = (String) pinTextState.getValue();
                    $composer.T(-1694825038);
                    X4.c_2 onValueChange = this.onValueChange;
                    boolean changed = $composer.f(onValueChange);
                    Object rememberedValue = $composer.K();
                    // The wrapper is rebuilt when $composer.f returns true for onValueChange, or
                    // when the cached value is still N.l_2.a.
                    if (changed || rememberedValue == composerEmpty) {
                        rememberedValue = new StateSetter(onValueChange, pinTextState, 1);
                        $composer.d0(rememberedValue);
                    }
                    X4.a_2 onPinChange = (X4.a_2) rememberedValue;
                    $composer.p(false);
                    Defaults.sourceSettings(settingsUiState, accountViewModel, pin, this.onDismiss, this.onConfirm, this.onCancel, onPinChange, $composer, 0);
                    $composer.p(false);
                    break;
                case 5:
                    $composer.T(-1694816777);
                    // Sections 5 and 6 make the same call and differ only in the two flags: true,
                    // false here and false, true in section 6.
                    Defaults.channelSettings((SettingsUiState) mutableState.getValue(), (List) itemsState.getValue(), accountViewModel, this.onToggleA, this.onToggleB, this.onToggleC, this.listState, this.onSelectItem, this.stateHolder, this.onRefresh, this.onSync, true, false, $composer, 0, 432);
                    $composer.p(false);
                    break;
                case 6:
                    $composer.T(-1694792041);
                    Defaults.channelSettings((SettingsUiState) mutableState.getValue(), (List) itemsState.getValue(), accountViewModel, this.onToggleA, this.onToggleB, this.onToggleC, this.listState, this.onSelectItem, this.stateHolder, this.onRefresh, this.onSync, false, true, $composer, 0, 432);
                    $composer.p(false);
                    break;
                case 7:
                    viewModel = accountViewModel;
                    $composer.T(-1694768255);
                    Defaults.pinSettings((SettingsUiState) mutableState.getValue(), viewModel, $composer, 0);
                    $composer.p(false);
                    break;
                case 8:
                    $composer.T(-1694765623);
                    SettingsUiState parentalUiState = (SettingsUiState) mutableState.getValue();
                    $composer.T(-1694763170);
                    Object it = $composer.K();
                    // No change check here: the ContentLambda is built only when the cached value
                    // equals N.l_2.a, and is reused after that.
                    if (it == composerEmpty) {
                        it = new ContentLambda(this.pinEnabledState, 15);
                        $composer.d0(it);
                    }
                    X4.a_2 pinEnabledAction = (X4.a_2) it;
                    // The second cached value comes from C.o_2.f with key -1694761060. Like the
                    // first, it is built only when it equals N.l_2.a.
                    Object rememberedSetter = C.o_2.f($composer, false, -1694761060);
                    if (rememberedSetter == composerEmpty) {
                        rememberedSetter = new StateUpdater(this.migrationState, 13);
                        $composer.d0(rememberedSetter);
                    }
                    X4.c_2 migrationStateSetter = (X4.c_2) rememberedSetter;
                    $composer.p(false);
                    $composer.T(-1694759069);
                    // This reference, like every method reference below it, is rebuilt when
                    // $composer.h returns true for the view model.
                    boolean pinRefChanged = $composer.h(accountViewModel);
                    Object rememberedPinRef = $composer.K();
                    if (pinRefChanged || rememberedPinRef == composerEmpty) {
                        // Arity 1 with descriptor (Z)V binds a one-boolean setter. The last
                        // constructor argument is distinct for each adapter and runner built in
                        // this method: 3 to 7 for the adapters, 10 and 9 for the runners.
                        Object functionReference = new ReferenceAdapter(1, accountViewModel, AccountViewModel.class, "setParentalPinEnabled", "setParentalPinEnabled(Z)V", 0, 3);
                        $composer.d0(functionReference);
                        rememberedPinRef = functionReference;
                    }
                    Y4.i_2 setParentalPinEnabledRef = (Y4.i_2) rememberedPinRef;
                    $composer.p(false);
                    Defaults.parentalSettings(parentalUiState, pinEnabledAction, migrationStateSetter, (X4.c_2) setParentalPinEnabledRef, $composer, 432);
                    $composer.p(false);
                    break;
                case 9:
                    $composer.T(-1694755715);
                    U0_2 categoriesState = this.categoriesState;
                    // The counts come from the same state values as the lists passed next. For
                    // example, three categories and no channels give restoreCount 3 and
                    // channelCount 0.
                    int restoreCount = ((List) categoriesState.getValue()).size();
                    U0_2 channelsState = this.channelsState;
                    int channelCount = ((List) channelsState.getValue()).size();
                    List categories = (List) categoriesState.getValue();
                    List channels = (List) channelsState.getValue();
                    $composer.T(-1694746499);
                    boolean categoryRefChanged = $composer.h(accountViewModel);
                    Object rememberedCategoryRef = $composer.K();
                    if (categoryRefChanged || rememberedCategoryRef == composerEmpty) {
                        // Per the (J)V descriptors, restoreCategory and restoreChannel each take
                        // one long argument, so both become one-argument X4.c_2 callbacks.
                        Object functionReference = new ReferenceAdapter(1, accountViewModel, AccountViewModel.class, "restoreCategory", "restoreCategory(J)V", 0, 4);
                        $composer.d0(functionReference);
                        rememberedCategoryRef = functionReference;
                    }
                    Y4.i_2 restoreCategoryRef = (Y4.i_2) rememberedCategoryRef;
                    $composer.p(false);
                    X4.c_2 onRestoreCategory = (X4.c_2) restoreCategoryRef;
                    $composer.T(-1694744356);
                    boolean channelRefChanged = $composer.h(accountViewModel);
                    Object rememberedChannelRef = $composer.K();
                    if (channelRefChanged || rememberedChannelRef == composerEmpty) {
                        Object functionReference = new ReferenceAdapter(1, accountViewModel, AccountViewModel.class, "restoreChannel", "restoreChannel(J)V", 0, 5);
                        $composer.d0(functionReference);
                        rememberedChannelRef = functionReference;
                    }
                    Y4.i_2 restoreChannelRef = (Y4.i_2) rememberedChannelRef;
                    $composer.p(false);
                    X4.c_2 onRestoreChannel = (X4.c_2) restoreChannelRef;
                    Defaults.restoreSettings(restoreCount, channelCount, categories, channels, onRestoreCategory, onRestoreChannel, $composer, 0);
                    $composer.p(false);
                    break;
                case 10:
                    $composer.T(-1694741545);
                    // Section 10 passes no state or callbacks; it only calls o2.a_2.c.
                    o2.a_2.c(0, 1, $composer, false);
                    $composer.p(false);
                    break;
                case 11:
                    $composer.T(-1694738785);
                    SettingsUiState migrationUiState = (SettingsUiState) mutableState.getValue();
                    $composer.T(-1694733883);
                    boolean pairingRefChanged = $composer.h(accountViewModel);
                    Object rememberedPairingRef = $composer.K();
                    if (pairingRefChanged || rememberedPairingRef == composerEmpty) {
                        Object functionReference = new ReferenceAdapter(1, accountViewModel, AccountViewModel.class, "setMigrationPairingCode", "setMigrationPairingCode(Ljava/lang/String;)V", 0, 6);
                        $composer.d0(functionReference);
                        rememberedPairingRef = functionReference;
                    }
                    Y4.i_2 pairingCodeRef = (Y4.i_2) rememberedPairingRef;
                    $composer.p(false);
                    X4.c_2 onPairingCodeChange = (X4.c_2) pairingCodeRef;
                    $composer.T(-1694731091);
                    boolean loginsRefChanged = $composer.h(accountViewModel);
                    Object rememberedLoginsRef = $composer.K();
                    if (loginsRefChanged || rememberedLoginsRef == composerEmpty) {
                        Object functionReference = new ReferenceAdapter(1, accountViewModel, AccountViewModel.class, "setMigrationIncludeSourceLogins", "setMigrationIncludeSourceLogins(Z)V", 0, 7);
                        $composer.d0(functionReference);
                        rememberedLoginsRef = functionReference;
                    }
                    Y4.i_2 includeLoginsRef = (Y4.i_2) rememberedLoginsRef;
                    $composer.p(false);
                    X4.c_2 onIncludeLoginsChange = (X4.c_2) includeLoginsRef;
                    $composer.T(-1694728667);
                    boolean receiveRefChanged = $composer.h(accountViewModel);
                    Object rememberedReceiveRef = $composer.K();
                    // pairingCodeSetter holds onPairingCodeChange for the later call. Both
                    // branches below set viewModel to accountViewModel, so the later checks and
                    // constructors use the same instance.
                    X4.c_2 pairingCodeSetter = onPairingCodeChange;
                    if (receiveRefChanged || rememberedReceiveRef == composerEmpty) {
                        viewModel = accountViewModel;
                        // Arity 0 with the ()V descriptor: startReceivingMigration takes no
                        // arguments, so the result is cast to the no-argument X4.a_2.
                        // cancelMigration below is built the same way.
                        Object functionReference = new SuspendActionRunner(0, viewModel, AccountViewModel.class, "startReceivingMigration", "startReceivingMigration()V", 0, 10);
                        $composer.d0(functionReference);
                        rememberedReceiveRef = functionReference;
                    } else {
                        viewModel = accountViewModel;
                    }
                    Y4.i_2 startReceivingRef = (Y4.i_2) rememberedReceiveRef;
                    $composer.p(false);
                    X4.a_2 onStartReceiving = (X4.a_2) startReceivingRef;
                    $composer.T(-1694726338);
                    // The single | makes both $composer.f and $composer.h run on every pass. With
                    // ||, the h call would be skipped whenever f returned true.
                    boolean migrationActionChanged = $composer.f(mutableState) | $composer.h(viewModel);
                    Object rememberedMigrationAction = $composer.K();
                    if (migrationActionChanged || rememberedMigrationAction == composerEmpty) {
                        // Besides the view model, this runner captures settingsState and
                        // migrationCodeState, but only the first two of the three take part in the
                        // check above.
                        rememberedMigrationAction = new ActionRunner(viewModel, mutableState, this.migrationCodeState, 2);
                        $composer.d0(rememberedMigrationAction);
                    }
                    X4.a_2 migrationAction = (X4.a_2) rememberedMigrationAction;
                    $composer.p(false);
                    $composer.T(-1694716483);
                    boolean cancelRefChanged = $composer.h(viewModel);
                    Object rememberedCancelRef = $composer.K();
                    if (cancelRefChanged || rememberedCancelRef == composerEmpty) {
                        Object functionReference = new SuspendActionRunner(0, viewModel, AccountViewModel.class, "cancelMigration", "cancelMigration()V", 0, 9);
                        $composer.d0(functionReference);
                        rememberedCancelRef = functionReference;
                    }
                    Y4.i_2 cancelMigrationRef = (Y4.i_2) rememberedCancelRef;
                    $composer.p(false);
                    X4.a_2 onCancelMigration = (X4.a_2) cancelMigrationRef;
                    // onRestore and onDelete come straight from the constructor; the other five
                    // callbacks were built or taken from the cache above.
                    Defaults.migrationSettings(migrationUiState, this.onRestore, this.onDelete, pairingCodeSetter, onIncludeLoginsChange, onStartReceiving, migrationAction, onCancelMigration, $composer, 0);
                    $composer.p(false);
                    break;
                case 12:
                    $composer.T(-1694713275);
                    X4.a_2 onOpen = this.onOpen;
                    X4.a_2 onAction = this.onAction;
                    X4.a_2 onRetry = this.onRetry;
                    // Section 12 uses neither the view model nor the settings state, only the nine
                    // export values from the constructor.
                    Defaults.exportSettings(onOpen, onAction, onRetry, this.navController, this.title, this.onOpenMigration, this.onCloseMigration, this.onStartMigration, this.onFinish, $composer, 0);
                    $composer.p(false);
                    break;
                default:
                    // Reached by any ordinal above 12. After T and p(false), a D0.e_2 is thrown
                    // and no section is drawn.
                    $composer.T(-1694846340);
                    $composer.p(false);
                    throw new D0.e_2(0, 0);
            }
        }
        // Every path that does not throw, whether skipped or drawn, returns K4.A_2.a.
        return K4.A_2.a;
    }
}
