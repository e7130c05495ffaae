/*
 * Packages every argument of Defaults.accountScreen, plus three changed-flag masks, into one
 * object that Compose can call again to redraw the account screen. When invoked with a Composer,
 * it passes the captured callbacks, view models, colors and title back to accountScreen unchanged,
 * so each redraw gets the same inputs as the original call.
 */
package app.settings2;

import app.functions.Function0;
import app.functions.OneArgFunction;
import app.functions.TwoArgFunction;
import app.update.ThemeColors;

import compose.Composer;
import compose.ComposerUtils;

import lang.Unit;

public final class AccountScreenLambda implements TwoArgFunction {
    public final AccountViewModel2 groupState;
    /**
     * These are the Compose changed-flag masks for the three groups of accountScreen parameters.
     * They are saved from the original call and replayed on each invocation.
     */
    public final int changedBits;
    public final int changedBits1;
    public final int changedBits2;
    public final ThemeColors colors;
    public final Function0 onBackClick;
    public final OneArgFunction onChange;
    public final Function0 onCancel;
    public final Function0 onConfirm;
    public final Function0 onDeleteClick;
    public final Function0 onDismiss;
    public final Function0 onExportClick;
    public final Function0 onHelp;
    public final Function0 onImportClick;
    public final Function0 onLogoutClick;
    public final Function0 onNavigate;
    public final OneArgFunction onPinSubmit;
    public final Function0 onRefresh;
    public final Function0 onResetClick;
    public final Function0 onSignInClick;
    public final Function0 onSyncClick;
    public final Function0 onToggleA;
    public final Function0 onToggleB;
    public final Function0 onToggleC;
    public final Function0 onTraktClick;
    public final OneArgFunction onSelectA;
    public final OneArgFunction onSelectB;
    public final AuthState pairingModel;
    public final Function0 onOpenDebug;
    public final AccountViewModel viewModel;
    public final String title;

    /**
     * Parameters arrive in accountScreen's own order, not in field-declaration order, and invoke2
     * replays them in that same order. Adding or reordering a parameter therefore means changing
     * the constructor, the assignments and the call together.
     */
    public AccountScreenLambda(AccountViewModel accountViewModel, Function0 function0, Function0 function02, Function0 function03, Function0 function04, OneArgFunction oneArgFunction, Function0 function05, Function0 function06, Function0 function07, Function0 function08, Function0 function09, Function0 function010, Function0 function011, OneArgFunction oneArgFunction2, OneArgFunction oneArgFunction3, Function0 function012, AuthState authState, Function0 function013, AccountViewModel2 accountViewModel2, Function0 function014, Function0 function015, OneArgFunction oneArgFunction4, Function0 function016, ThemeColors themeColors, String str, Function0 function017, Function0 function018, Function0 function019, int i, int i2, int i3) {
        this.viewModel = accountViewModel;
        this.onSyncClick = function0;
        this.onExportClick = function02;
        this.onImportClick = function03;
        this.onSignInClick = function04;
        this.onPinSubmit = oneArgFunction;
        this.onTraktClick = function05;
        this.onLogoutClick = function06;
        this.onResetClick = function07;
        this.onDeleteClick = function08;
        this.onToggleA = function09;
        this.onToggleB = function010;
        this.onToggleC = function011;
        this.onSelectA = oneArgFunction2;
        this.onSelectB = oneArgFunction3;
        this.onBackClick = function012;
        this.pairingModel = authState;
        this.onOpenDebug = function013;
        this.groupState = accountViewModel2;
        this.onRefresh = function014;
        this.onDismiss = function015;
        this.onChange = oneArgFunction4;
        this.onNavigate = function016;
        this.colors = themeColors;
        this.title = str;
        this.onCancel = function017;
        this.onConfirm = function018;
        this.onHelp = function019;
        this.changedBits = i;
        this.changedBits1 = i2;
        this.changedBits2 = i3;
    }

    @Override
    public final Object invoke2(Object obj, Object obj2) {
        int i;
        int i2;
        int i3;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is forced on in the first mask, which under Compose's changed-flag convention
        // makes the replayed call run instead of being skipped. The other two masks pass through
        // updateChangedFlags as they were saved.
        i = ComposerUtils.updateChangedFlags(this.changedBits | 1);
        i2 = ComposerUtils.updateChangedFlags(this.changedBits1);
        i3 = ComposerUtils.updateChangedFlags(this.changedBits2);
        // The Composer is the only argument that differs between invocations; everything else is
        // the snapshot taken at construction.
        Defaults.accountScreen(this.viewModel, this.onSyncClick, this.onExportClick, this.onImportClick, this.onSignInClick, this.onPinSubmit, this.onTraktClick, this.onLogoutClick, this.onResetClick, this.onDeleteClick, this.onToggleA, this.onToggleB, this.onToggleC, this.onSelectA, this.onSelectB, this.onBackClick, this.pairingModel, this.onOpenDebug, this.groupState, this.onRefresh, this.onDismiss, this.onChange, this.onNavigate, this.colors, this.title, this.onCancel, this.onConfirm, this.onHelp, composer, i, i2, i3);
        // Unit is returned because the function type requires a value; the screen's output goes
        // out through the Composer.
        return Unit.INSTANCE;
    }
}
