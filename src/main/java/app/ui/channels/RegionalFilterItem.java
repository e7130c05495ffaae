/*
 * Item content taking a w.c_2 scope. It renders one BrowserScreenKt.ChannelSidebar entry with the
 * label "Regional" and the tag "cat_regional". It works out whether the entry is marked, caches up
 * to three callbacks in the composer, and chooses the extra action by whether items is empty.
 */
package app.ui.channels;

import java.util.List;
import app.ui.welcome.WelcomeContent;

public final class RegionalFilterItem implements X4.f_2 {
    public final boolean checked;
    public final Long categoryId;
    public final X4.c_2 onToggle;
    public final e0.p_2 modifier;
    public final boolean selected;
    public final X4.a_2 onSelected;
    public final X4.a_2 emptyAction;
    public final List items;
    public final X4.a_2 onDismiss;
    public final e0.p_2 textStyle;

    public RegionalFilterItem(boolean checked, Long categoryId, X4.c_2 onToggle, e0.p_2 modifier, boolean selected, X4.a_2 onSelected, X4.a_2 emptyAction, List items, X4.a_2 onDismiss, e0.p_2 textStyle) {
        this.checked = checked;
        this.categoryId = categoryId;
        this.onToggle = onToggle;
        this.modifier = modifier;
        this.selected = selected;
        this.onSelected = onSelected;
        this.emptyAction = emptyAction;
        this.items = items;
        this.onDismiss = onDismiss;
        this.textStyle = textStyle;
    }

    @Override
    public final Object e(Object scope, Object composerArg, Object flags) {
        w.c_2 itemScope = (w.c_2) scope;
        N.p_2 composer = (N.p_2) composerArg;
        int intValue = ((Number) flags).intValue();
        Y4.k_2.f("$this$item", itemScope);
        if ((intValue & 17) != 16 || !composer.B()) {
            // This is true only when checked is set and categoryId is non-null and equal to -4.
            // For example, checked true with categoryId -4 gives true, while a null categoryId or
            // checked false gives false.
            boolean isRegional = false;
            if (this.checked) {
                Long categoryId = this.categoryId;
                if (categoryId != null && categoryId.longValue() == -4) {
                    isRegional = true;
                }
            }
            composer.T(-1075975501);
            X4.c_2 onToggle = this.onToggle;
            boolean changed = composer.f(onToggle);
            Object rememberedValue = composer.K();
            N.V_2 empty = N.l_2.a;
            // The action is rebuilt only when onToggle changed or the slot holds the N.l_2.a
            // marker. The WelcomeContent is made with 16 and onToggle.
            if (changed || rememberedValue == empty) {
                rememberedValue = new WelcomeContent(16, onToggle);
                composer.d0(rememberedValue);
            }
            X4.a_2 toggleAction = (X4.a_2) rememberedValue;
            composer.p(false);
            composer.T(-1075971751);
            boolean selected = this.selected;
            boolean changed2 = composer.g(selected);
            X4.a_2 onSelected = this.onSelected;
            boolean changed3 = changed2 | composer.f(onSelected);
            Object rememberedValue2 = composer.K();
            if (changed3 || rememberedValue2 == empty) {
                // With kind 0, ToggleStateAction runs onSelected only if selected was true when it
                // was cached, so the cache is keyed on both values.
                rememberedValue2 = new ToggleStateAction(selected, onSelected, 0);
                composer.d0(rememberedValue2);
            }
            X4.a_2 selectAction = (X4.a_2) rememberedValue2;
            composer.p(false);
            composer.T(-1075968346);
            X4.a_2 extraAction;
            // With items present, a SafeInvokeAction on textStyle is built once and kept, because
            // its only rebuild condition is the empty marker. A later textStyle change does not
            // replace it. With no items, emptyAction also serves as the extra action.
            if (!this.items.isEmpty()) {
                composer.T(-1075967466);
                Object rememberedValue3 = composer.K();
                if (rememberedValue3 == empty) {
                    rememberedValue3 = new SafeInvokeAction(this.textStyle, 2);
                    composer.d0(rememberedValue3);
                }
                extraAction = (X4.a_2) rememberedValue3;
                composer.p(false);
            } else {
                extraAction = this.emptyAction;
            }
            composer.p(false);
            // emptyAction is always passed as the seventh argument. When items is empty, it is
            // passed again as the eighth.
            BrowserScreenKt.ChannelSidebar("Regional", isRegional, toggleAction, null, this.modifier, selectAction, this.emptyAction, extraAction, this.onDismiss, "cat_regional", composer, 805306374, 8);
        } else {
            composer.O();
        }
        return K4.A_2.a;
    }
}
