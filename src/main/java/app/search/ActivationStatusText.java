/*
 * Renders one line of status text into a composition, picking colour, weight, layout values and an
 * optional pill background from `kind` and `active`. Each instance is a two-argument callable: the
 * first argument is the Composer and the second is an integer of change flags. Every branch either
 * skips to the group end or calls TextComposable.render once, and then returns Unit. Kinds 0 to 3
 * have their own styling, and any other value goes to the default branch. Kind 1 and the default
 * read a colour from the ColorScheme supplied through ColorSchemeLocal, inside a start/end group
 * pair on the Composer.
 */
package app.search;

import app.charset.StringUtils;
import app.functions.TwoArgFunction;
import app.graphics.ColorScheme;
import app.graphics.ColorSchemeLocal;
import app.graphics.TextComposable;
import app.graphics2.Color;
import app.lang.Unit;
import app.palette.AccentColors;
import app.runtime.Composer;
import app.shapes.CornerShape;
import app.text.FontWeight;
import app.ui.channels.BrowserTheme;
import app.ui.modifier.EmptyModifier;

import com.google.android.gms.internal.play_billing.J0_2;

/**
 * Instances are immutable: kind, flag and text are fixed at construction, so a different label
 * needs a new object.
 */
public final class ActivationStatusText implements TwoArgFunction {
    /**
     * Picks the branch in invoke2. 0 is an accent label, 1 an activation result, 2 and 3 pill
     * chips, and any other value the default label.
     */
    public final int kind;
    /**
     * Drives colour and weight in every branch and the background in the chip branches; in kind 1
     * it also rewrites the text.
     */
    public final boolean active;
    public final String text;

    /**
     * Arguments arrive as (active, text, kind), which is not the field order.
     */
    public ActivationStatusText(boolean z, String str, int i) {
        this.kind = i;
        this.active = z;
        this.text = str;
    }

    @Override
    public final Object invoke2(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // Rendering is skipped only when the low two bits of the flags equal 2 and the
                // composer reports it is skipping. For example, flags 6 (binary 110, low bits 10)
                // on a skipping composer take the else branch, while flags 7 (low bits 11) always
                // render.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.isSkipping()) {
                    long fontSize = J0_2.U(12);
                    FontWeight fontWeight = FontWeight.medium;
                    boolean active = this.active;
                    // Only the colour varies with active here. The size from J0_2.U(12), the
                    // medium weight and the 14 and 6 passed to a_2.l stay fixed.
                    long textColor = active ? BrowserTheme.accentText : BrowserTheme.mutedText;
                    TextComposable.render(this.text, androidx.compose.foundation.layout.a_2.l(EmptyModifier.INSTANCE, 14, 6), textColor, fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199728, 0, 131024);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.isSkipping()) {
                    String string = this.text;
                    boolean active2 = this.active;
                    if (active2) {
                        // The text is passed through stripPrefix with "Activated: " and
                        // stripSuffix with "." before the checkmark lead-in is added. So
                        // "Activated: Gold." becomes "✓ Activation accepted — Gold". Inactive text
                        // is shown unchanged.
                        string = "✓ Activation accepted — " + StringUtils.stripSuffix(StringUtils.stripPrefix("Activated: ", string), ".");
                    }
                    // The colour choice sits inside its own group, and the startGroup and endGroup
                    // calls must stay paired whichever branch runs.
                    composer2.startGroup(-1943020072);
                    long textColor2;
                    if (active2) {
                        textColor2 = BrowserTheme.successText;
                    } else {
                        textColor2 = ((ColorScheme) composer2.consume(ColorSchemeLocal.key)).statusText;
                    }
                    composer2.endGroup(false);
                    // Active results are bold. This call passes 0L in the size slot, where kinds
                    // 0, 2 and 3 pass J0_2.U(12).
                    FontWeight fontWeight2 = active2 ? FontWeight.bold : FontWeight.normal;
                    TextComposable.render(string, androidx.compose.foundation.layout.a_2.k(EmptyModifier.INSTANCE, 12), textColor2, 0L, null, fontWeight2, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 48, 0, 131032);
                    break;
                } else {
                    composer2.skipToGroupEnd();
                    break;
                }
            // Kinds 2 and 3 pass a background colour and CornerShape.rounded(999) to a_2.b, then
            // 12 and 8 to a_2.l. They differ only in which background colours they use.
            case 2:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer3.isSkipping()) {
                    boolean active3 = this.active;
                    long textColor3 = active3 ? Color.selectedText : BrowserTheme.mutedText;
                    long fontSize3 = J0_2.U(12);
                    FontWeight fontWeight3 = active3 ? FontWeight.medium : FontWeight.normal;
                    TextComposable.render(this.text, androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.a_2.b(EmptyModifier.INSTANCE, active3 ? BrowserTheme.activeChipBackground : BrowserTheme.chipBackground, CornerShape.rounded(999)), 12, 8), textColor3, fontSize3, null, fontWeight3, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 3072, 0, 131024);
                    break;
                } else {
                    composer3.skipToGroupEnd();
                    break;
                }
            case 3:
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer4.isSkipping()) {
                    boolean active4 = this.active;
                    long textColor4 = active4 ? Color.selectedText : BrowserTheme.mutedText;
                    long fontSize4 = J0_2.U(12);
                    FontWeight fontWeight4 = active4 ? FontWeight.medium : FontWeight.normal;
                    // Only kind 3 uses AccentColors.groupAccent when active. When inactive it uses
                    // secondaryChipBackground rather than kind 2's chipBackground.
                    long background = active4 ? AccentColors.groupAccent : BrowserTheme.secondaryChipBackground;
                    TextComposable.render(this.text, androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.a_2.b(EmptyModifier.INSTANCE, background, CornerShape.rounded(999)), 12, 8), textColor4, fontSize4, null, fontWeight4, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer4, 3072, 0, 131024);
                    break;
                } else {
                    composer4.skipToGroupEnd();
                    break;
                }
            // Any kind outside 0 to 3 lands here.
            default:
                Composer composer5 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer5.isSkipping()) {
                    boolean active5 = this.active;
                    FontWeight fontWeight5 = active5 ? FontWeight.bold : FontWeight.normal;
                    long textColor5;
                    if (active5) {
                        // Each branch opens a group with its own key, and the single endGroup
                        // below closes whichever one was opened. A new branch here must also start
                        // a group.
                        composer5.startGroup(-2142184834);
                        textColor5 = ((ColorScheme) composer5.consume(ColorSchemeLocal.key)).primary;
                    } else {
                        composer5.startGroup(-2142183584);
                        textColor5 = ((ColorScheme) composer5.consume(ColorSchemeLocal.key)).mutedText;
                    }
                    composer5.endGroup(false);
                    // Unlike the other kinds, this call fills two more integer slots (2 and 1) and
                    // uses its own trailing flag values.
                    TextComposable.render(this.text, androidx.compose.foundation.layout.a_2.l(EmptyModifier.INSTANCE, 9, 6), textColor5, 0L, null, fontWeight5, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer5, 48, 3120, 120792);
                    break;
                } else {
                    composer5.skipToGroupEnd();
                    break;
                }
        }
        // Skipped and rendered paths both return Unit, so the result does not reveal which path
        // ran.
        return Unit.INSTANCE;
    }
}
