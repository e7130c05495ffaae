/*
 * Supplies the inner content of a button, choosing one of three bodies by the type code given at
 * construction. Types 0 and 1 draw an indicator only when enabled is true and then the label text;
 * the two differ only in their replaceable group key. Every other type draws a single text whose
 * wording depends on enabled, placing the label inside one of two fixed phrases. Each body returns
 * Unit.
 */
package app.connection2;

import app.ui.modifier.ModifierCompanion;
import app.billing.PlayBillingHelpers;
import app.functions.ThreeArgFunction;
import app.graphics.IconButton;
import app.graphics.TextComposable;
import app.graphics2.Color;
import app.composition.Composer;
import app.layout.ButtonScope;
import Y4.Intrinsics;
import app.lang.Unit;

public final class ActionButtonContent implements ThreeArgFunction {
    /**
     * Chooses the branch in invoke: 0 and 1 draw indicator plus label, and any other value draws
     * the region phrase.
     */
    public final int type;
    public final boolean enabled;
    public final String label;

    public ActionButtonContent(boolean enabled, String label, int type) {
        this.type = type;
        this.enabled = enabled;
        this.label = label;
    }

    @Override
    public final Object invoke(Object scope, Object composerValue, Object changedValue) {
        switch (type) {
            case 0: {
                ButtonScope buttonScope = (ButtonScope) scope;
                Composer composer = (Composer) composerValue;
                int intValue = ((Number) changedValue).intValue();
                Intrinsics.checkNotNullParameter("$this$Button", buttonScope);
                // The body is skipped only when the changed bits masked with 0x11 equal 16 and the
                // composer also reports it may skip. In every other case the content is emitted in
                // full.
                if ((intValue & 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Each of types 0 and 1 opens its own group key, so their output is kept apart
                    // even though the bodies are otherwise the same.
                    composer.startReplaceableGroup(-1338542748);
                    if (this.enabled) {
                        IconButton.Indicator(androidx.compose.foundation.layout.a_2.o(ModifierCompanion.INSTANCE, 0.0F, 0.0F, 8, 0.0F, 11), Color.DEFAULT, 2, 0L, 0, composer, 438, 24);
                    }
                    composer.setSkipping(false);
                    TextComposable.Text(this.label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ButtonScope buttonScope = (ButtonScope) scope;
                Composer composer = (Composer) composerValue;
                int intValue = ((Number) changedValue).intValue();
                Intrinsics.checkNotNullParameter("$this$Button", buttonScope);
                if ((intValue & 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.startReplaceableGroup(663088461);
                    // With enabled false no indicator is emitted and the label text is the only
                    // child.
                    if (this.enabled) {
                        IconButton.Indicator(androidx.compose.foundation.layout.a_2.o(ModifierCompanion.INSTANCE, 0.0F, 0.0F, 8, 0.0F, 11), Color.DEFAULT, 2, 0L, 0, composer, 438, 24);
                    }
                    composer.setSkipping(false);
                    TextComposable.Text(this.label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            default: {
                ButtonScope buttonScope = (ButtonScope) scope;
                Composer composer = (Composer) composerValue;
                int intValue = ((Number) changedValue).intValue();
                // Unlike the other two branches, this one checks the receiver under the
                // OutlinedButton name.
                Intrinsics.checkNotNullParameter("$this$OutlinedButton", buttonScope);
                if ((intValue & 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    boolean enabled = this.enabled;
                    String label = this.label;
                    // For label "Europe", enabled true gives "All regions - return to Europe",
                    // while enabled false gives "Europe first - search all regions".
                    TextComposable.Text(enabled ? PlayBillingHelpers.concatPair("All regions - return to ", label) : PlayBillingHelpers.concatTwo(label, " first - search all regions"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
