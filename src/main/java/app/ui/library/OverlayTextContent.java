/*
 * Draws one of two fixed white text labels, chosen by a variant number: 0 shows a bold "REC" badge
 * and any other value shows a semi-bold "Loading channel..." line. RECORDING and LOADING are the
 * shared instances of these two variants, and PlayerComposables wraps them.
 */
package app.ui.library;

import app.compose.Composer;
import app.core.Unit;
import app.functions.TwoArgFunction;
import app.graphics.TextComposable;
import app.graphics2.Color;
import app.text.FontWeights;
import app.ui.modifier.EmptyModifier;

import com.google.android.gms.internal.play_billing.J0_2;

public final class OverlayTextContent implements TwoArgFunction {
    public static final OverlayTextContent RECORDING = new OverlayTextContent(0);
    public static final OverlayTextContent LOADING = new OverlayTextContent(1);
    public final int variant;

    public OverlayTextContent(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                // The low two bits of the flags decide skipping. With flags 6, 6 & 3 is 2, so a
                // skipping composer jumps to the group end and draws nothing; with flags 7 the
                // result is 3 and the text is emitted.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    long color = Color.WHITE;
                    FontWeights weight = FontWeights.BOLD;
                    long fontSize = J0_2.U(12);
                    // The size 12 and the spacing 1 both pass through J0_2.U before reaching the
                    // text call, while the padding values 12 and 6 go to a_2.l as plain numbers.
                    long letterSpacing = J0_2.U(1);
                    TextComposable.text("REC", androidx.compose.foundation.layout.a_2.l(EmptyModifier.INSTANCE, 12, 6), color, fontSize, null, weight, null,
                            letterSpacing, null, null, 0L, 0, false, 0, 0, null, null, composer, 12783030, 0, 130896);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    long color = Color.WHITE;
                    // This label passes 0L for letter spacing and uses padding values 22 and 14
                    // instead of 12 and 6.
                    long fontSize = J0_2.U(16);
                    FontWeights weight = FontWeights.SEMI_BOLD;
                    TextComposable.text("Loading channel...", androidx.compose.foundation.layout.a_2.l(EmptyModifier.INSTANCE, 22, 14), color, fontSize,
                            null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200118, 0, 131024);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
