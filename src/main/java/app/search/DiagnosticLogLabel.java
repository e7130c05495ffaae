/*
 * Renders one of two captions chosen by `kind`, with the `includeHidden` flag choosing the
 * wording. Kind 0 shows the hidden-channels toggle text, coloured by the flag. Any other kind
 * shows a refresh caption that changes while the flag is true. Both branches apply the same
 * Composer skip check before calling TextComposable.render.
 */
package app.search;

import app.functions.TwoArgFunction;
import app.graphics.TextComposable;
import app.lang.Unit;
import app.runtime.Composer;
import app.text.FontWeight;
import app.ui.channels.BrowserTheme;
import app.ui.modifier.EmptyModifier;

import com.google.android.gms.internal.play_billing.J0_2;

public final class DiagnosticLogLabel implements TwoArgFunction {
    public final int kind;
    public final boolean includeHidden;

    /**
     * Arguments arrive as (flag, kind), reversed from the field order.
     */
    public DiagnosticLogLabel(boolean z, int i) {
        this.kind = i;
        this.includeHidden = z;
    }

    @Override
    public final Object invoke2(Object obj, Object obj2) {
        long j;
        String string;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.isSkipping()) {
                    boolean enabled = this.includeHidden;
                    if (enabled) {
                        string = "Hidden channels: On";
                    } else {
                        string = "Include hidden channels";
                    }
                    FontWeight fontWeight = FontWeight.medium;
                    if (enabled) {
                        // When the flag is on, this label uses the same accent colour, size,
                        // medium weight and a_2.l values as ActivationStatusText kind 0.
                        j = BrowserTheme.accentText;
                    } else {
                        j = BrowserTheme.mutedText;
                    }
                    long fontSize = J0_2.U(12);
                    TextComposable.render(string, androidx.compose.foundation.layout.a_2.l(EmptyModifier.INSTANCE, 14, 6), j, fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199728, 0, 131024);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            // Here the flag acts as an in-progress marker: true shows "Refreshing…" and false
            // shows the idle caption. The text uses default styling (null modifier, 0L colour and
            // size).
            default:
                Composer composer2 = (Composer) obj;
                // Same skip rule as kind 0, written with the condition inverted.
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.isSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    String string2 = this.includeHidden ? "Refreshing…" : "Refresh Diagnostic Log";
                    TextComposable.render(string2, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                }
                // This branch returns directly, so the final return is reached only from kind 0.
                return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
