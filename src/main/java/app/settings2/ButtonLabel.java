/*
 * Supplies the text inside three Compose buttons, chosen by kind: 0 for phone sign-in, 1 for
 * device activation, and any other value for the Trakt app-key button. Each label depends on the
 * captured SettingsUiState, so a new instance is needed for the text to change.
 */
package app.settings2;

import app.functions.ThreeArgFunction;

import layout.ButtonScope;

import app.graphics.TextComposable;

import compose.Composer;

import lang.Unit;

import Y4.Intrinsics;

public final class ButtonLabel implements ThreeArgFunction {
    public final int kind;
    public final SettingsUiState state;

    public ButtonLabel(SettingsUiState state, int i) {
        this.kind = i;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        String str3;
        switch (this.kind) {
            case 0:
                ButtonScope buttonScope = (ButtonScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter("$this$Button", buttonScope);
                // Under mask 17, a value of 16 means nothing forces a redraw, and only then, if
                // the composer is also skipping, is the text skipped. For example, 16 skips, while
                // 0 or 17 draws.
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    // While an account sign-in code is being created, the button shows progress
                    // text instead of the action.
                    TextComposable.Text(this.state.account.creating ? "Creating sign-in code..." : "Sign in on phone", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                ButtonScope buttonScope2 = (ButtonScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter("$this$Button", buttonScope2);
                if ((intValue2 & 17) != 16 || !composer2.getSkipping()) {
                    // entitlementBusy switches the label to progress text during activation.
                    TextComposable.Text(this.state.entitlementBusy ? "Activating..." : "Activate this device", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                ButtonScope buttonScope3 = (ButtonScope) obj;
                Composer composer3 = (Composer) obj2;
                int intValue3 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter("$this$Button", buttonScope3);
                if ((intValue3 & 17) != 16 || !composer3.getSkipping()) {
                    // Without configured keys the button offers to set them; with keys, it offers
                    // to override the bundled ones or edit the user's own.
                    if (this.state.traktKeysConfigured) {
                        str3 = this.state.traktUsingBundledKeys ? "Override Trakt App Keys" : "Edit Trakt App Keys";
                    } else {
                        str3 = "Set Trakt App Keys";
                    }
                    TextComposable.Text(str3, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 0, 0, 131070);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
