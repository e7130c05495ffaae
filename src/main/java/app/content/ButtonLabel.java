/*
 * Supplies the content lambdas for several button, image and list-item slots, with the body picked
 * by the kind fixed at construction. invoke casts its three arguments to a scope, the Composer and
 * an int of change flags, and checks that the scope is non-null. It then either emits text for the
 * stored label or tells the composer to skip the group when the flags and the composer allow it.
 * Most kinds draw the label as is, kind 3 chooses between two fixed strings, kind 5 switches
 * between a loaded image and a label, and kind 7 and the default branch tint the text.
 */
package app.content;

import app.charset.StringUtils;

import core.Unit;

import app.functions.ThreeArgFunction;

import image.ImageContent;
import app.ui.image.RealSubcomposeImageScope;
import image.SuccessState;

import Y4.Intrinsics;

import layout.ButtonScope;

import lazy.ItemScope;

import app.graphics.ColorScheme;
import app.graphics.ColorSchemeLocal;
import app.graphics.TextComposable;

import runtime.Composer;

import util.CatalogLookup;

/**
 * Each branch casts scope to its own type without checking, so a kind paired with a caller that
 * passes a different scope type fails with ClassCastException.
 */
public final class ButtonLabel implements ThreeArgFunction {
    /**
     * Selects the branch in invoke: 0 to 7 have their own cases, and every other value, including
     * negatives, falls to the default branch.
     */
    public final int kind;
    public final String label;

    public ButtonLabel(String label, int kind) {
        this.kind = kind;
        this.label = label;
    }

    /**
     * Always returns Unit.INSTANCE, because the work is the side effect of emitting or skipping UI
     * through the composer.
     */
    @Override
    public final Object invoke(Object scope, Object composerArg, Object flagsArg) {
        switch (kind) {
            case 0:
                ButtonScope buttonScope = (ButtonScope) scope;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) flagsArg).intValue();
                Intrinsics.checkParameter("$this$TextButton", buttonScope);
                // Skips only when flags & 17 equals 16 (bit 16 set, bit 1 clear) and the composer
                // reports it is skipping; for example flags 16 can skip, while flags 17 or 0
                // always draw the text.
                if ((intValue & 17) != 16 || !composer.isSkipping()) {
                    TextComposable.text(this.label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    break;
                } else {
                    // Skipping jumps to the end of the current group, so the output from the
                    // earlier composition stays as it was.
                    composer.skipToGroupEnd();
                    break;
                }
            case 1:
                ButtonScope buttonScope2 = (ButtonScope) scope;
                Composer composer2 = (Composer) composerArg;
                int intValue2 = ((Number) flagsArg).intValue();
                Intrinsics.checkParameter("$this$Button", buttonScope2);
                if ((intValue2 & 17) != 16 || !composer2.isSkipping()) {
                    TextComposable.text(this.label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                    break;
                } else {
                    composer2.skipToGroupEnd();
                    break;
                }
            case 2:
                ButtonScope buttonScope3 = (ButtonScope) scope;
                Composer composer3 = (Composer) composerArg;
                int intValue3 = ((Number) flagsArg).intValue();
                Intrinsics.checkParameter("$this$Button", buttonScope3);
                if ((intValue3 & 17) != 16 || !composer3.isSkipping()) {
                    TextComposable.text(this.label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 0, 0, 131070);
                    break;
                } else {
                    composer3.skipToGroupEnd();
                    break;
                }
            case 3:
                ButtonScope buttonScope4 = (ButtonScope) scope;
                Composer composer4 = (Composer) composerArg;
                int intValue4 = ((Number) flagsArg).intValue();
                Intrinsics.checkParameter("$this$TextButton", buttonScope4);
                if ((intValue4 & 17) != 16 || !composer4.isSkipping()) {
                    // A label that StringUtils.isBlank accepts yields "Close", and any other label
                    // yields "Create and add"; the label text itself is never shown in this
                    // branch.
                    TextComposable.text(StringUtils.isBlank(this.label) ? "Close" : "Create and add", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer4, 0, 0, 131070);
                    break;
                } else {
                    composer4.skipToGroupEnd();
                    break;
                }
            case 4:
                ButtonScope buttonScope5 = (ButtonScope) scope;
                Composer composer5 = (Composer) composerArg;
                int intValue5 = ((Number) flagsArg).intValue();
                Intrinsics.checkParameter("$this$Button", buttonScope5);
                if ((intValue5 & 17) != 16 || !composer5.isSkipping()) {
                    // This call passes 2, 1, 3120 and 120830 where the other button branches pass
                    // defaults, so keep these values if the branches are merged.
                    TextComposable.text(this.label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer5, 0, 3120, 120830);
                    break;
                } else {
                    composer5.skipToGroupEnd();
                    break;
                }
            case 5:
                RealSubcomposeImageScope realSubcomposeImageScope = (RealSubcomposeImageScope) scope;
                Composer composer6 = (Composer) composerArg;
                int intValue6 = ((Number) flagsArg).intValue();
                Intrinsics.checkParameter("$this$SubcomposeAsyncImage", realSubcomposeImageScope);
                // When the flags carry neither bit 2 nor bit 4, one of them is filled in from
                // composer.changed(scope): 4 if the scope changed, 2 if it did not.
                if ((intValue6 & 6) == 0) {
                    intValue6 |= composer6.changed(realSubcomposeImageScope) ? 4 : 2;
                }
                // Skipping here needs flags & 19 to equal 18, which means an unchanged scope (bit
                // 2) plus bit 16 with bit 1 clear; a changed scope (bit 4) always redraws.
                if ((intValue6 & 19) != 18 || !composer6.isSkipping()) {
                    // The painter's current state decides the content: a SuccessState shows the
                    // image, and any other state shows the label instead.
                    if (realSubcomposeImageScope.painter.state.getValue() instanceof SuccessState) {
                        // The two branches use distinct group keys, so the composer does not match
                        // one branch's slots against the other's when the state flips.
                        composer6.startGroup(-378726962);
                        // Only the scope's change bits (flags & 14) are forwarded to the image
                        // call.
                        ImageContent.show(realSubcomposeImageScope, null, null, null, null, null, 0.0f, null, false, composer6, intValue6 & 14);
                        composer6.endGroup(false);
                        break;
                    } else {
                        composer6.startGroup(-378725125);
                        CatalogLookup.showLabel(this.label, composer6);
                        composer6.endGroup(false);
                        break;
                    }
                } else {
                    composer6.skipToGroupEnd();
                    break;
                }
            case 6:
                ButtonScope buttonScope6 = (ButtonScope) scope;
                Composer composer7 = (Composer) composerArg;
                int intValue7 = ((Number) flagsArg).intValue();
                Intrinsics.checkParameter("$this$OutlinedButton", buttonScope6);
                if ((intValue7 & 17) != 16 || !composer7.isSkipping()) {
                    TextComposable.text(this.label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer7, 0, 0, 131070);
                    break;
                } else {
                    composer7.skipToGroupEnd();
                    break;
                }
            case 7:
                ItemScope itemScope = (ItemScope) scope;
                Composer composer8 = (Composer) composerArg;
                int intValue8 = ((Number) flagsArg).intValue();
                Intrinsics.checkParameter("$this$item", itemScope);
                if ((intValue8 & 17) != 16 || !composer8.isSkipping()) {
                    // The text color is the mutedText of the ColorScheme consumed from
                    // ColorSchemeLocal, so it follows whatever scheme an ancestor provides.
                    TextComposable.text(this.label, null, ((ColorScheme) composer8.consume(ColorSchemeLocal.LOCAL)).mutedText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer8, 0, 0, 131066);
                    break;
                } else {
                    composer8.skipToGroupEnd();
                    break;
                }
            // Any kind outside 0 to 7 lands here and renders exactly as kind 7.
            default:
                ItemScope itemScope2 = (ItemScope) scope;
                Composer composer9 = (Composer) composerArg;
                int intValue9 = ((Number) flagsArg).intValue();
                Intrinsics.checkParameter("$this$item", itemScope2);
                if ((intValue9 & 17) != 16 || !composer9.isSkipping()) {
                    TextComposable.text(this.label, null, ((ColorScheme) composer9.consume(ColorSchemeLocal.LOCAL)).mutedText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer9, 0, 0, 131066);
                    break;
                } else {
                    composer9.skipToGroupEnd();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
