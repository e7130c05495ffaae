/*
 * Renders one of two fixed sidebar rows, chosen by kind: 0 gives "Favorites" keyed
 * "cat_favorites", and any other value gives "Recently Watched" keyed "cat_recent". Both branches
 * follow the same steps. They test selectedId against a negative sentinel, keep a select callback
 * and an expand toggle across calls until their inputs change, and pass them to
 * BrowserScreenKt.ChannelSidebar. Favorites matches -1 and Recently Watched matches -2.
 * AllChannelsItem uses a null selectedId, so the three fixed rows never match the same value.
 */
package app.ui.channels;

import app.lineup.FilterCallback;
import K4.Unit;
import X4.Function0;
import X4.Function1;
import X4.Function3;
import Y4.Intrinsics;

public final class CategoryItem3 implements Function3 {
    /**
     * Picks the branch in invoke: 0 is Favorites, and every other value falls to the Recently
     * Watched branch.
     */
    public final int kind;
    public final boolean expanded;
    public final Function0 onExpand;
    public final Function0 onFocus;
    public final Function0 onLongPress;
    public final Function1 onSelect;
    public final Long selectedId;
    public final e0.p_2 selectedIcon;

    /**
     * No trailing icon is taken; both branches pass null as the eighth ChannelSidebar argument.
     */
    public CategoryItem3(Long l, Function1 oneArgFunction, e0.p_2 cacheRef, boolean z, Function0 function0, Function0 function02, Function0 function03, int i) {
        this.kind = i;
        this.selectedId = l;
        this.onSelect = oneArgFunction;
        this.selectedIcon = cacheRef;
        this.expanded = z;
        this.onExpand = function0;
        this.onFocus = function02;
        this.onLongPress = function03;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                w.c_2 itemScope = (w.c_2) obj;
                N.p_2 composer = (N.p_2) obj2;
                int intValue = ((Number) obj3).intValue();
                Intrinsics.f("$this$item", itemScope);
                if ((intValue & 17) == 16 && composer.B()) {
                    composer.O();
                } else {
                    Long l = this.selectedId;
                    // A null selectedId gives false. For example, selectedId -1 gives true, while
                    // -2 or 7 give false.
                    boolean z = l != null && l.longValue() == -1;
                    composer.T(-1075933292);
                    Function1 oneArgFunction = this.onSelect;
                    boolean changed = composer.f(oneArgFunction);
                    Object obj4 = composer.K();
                    N.V_2 composerEmpty = N.l_2.a;
                    if (changed || obj4 == composerEmpty) {
                        // The FilterCallback mode is 18 here, 19 in the other branch and 17 in
                        // AllChannelsItem. The rebuild rule is the same in each: a new object only
                        // when composer.f(onSelect) is true or the slot held N.l_2.a.
                        obj4 = new FilterCallback(18, oneArgFunction);
                        composer.d0(obj4);
                    }
                    Function0 function0 = (Function0) obj4;
                    composer.p(false);
                    // The same test as z in negated form, so selectedIcon goes only to the
                    // selected row and null goes otherwise.
                    e0.p_2 cacheRef = (l == null || l.longValue() != -1) ? null : this.selectedIcon;
                    composer.T(-1075926983);
                    boolean z2 = this.expanded;
                    boolean changed2 = composer.g(z2);
                    Function0 function02 = this.onExpand;
                    boolean changed3 = composer.f(function02) | changed2;
                    Object obj5 = composer.K();
                    if (changed3 || obj5 == composerEmpty) {
                        // ToggleStateAction mode 2 here, against 3 in the other branch. It is
                        // rebuilt when composer.g(expanded) or composer.f(onExpand) returns true.
                        obj5 = new ToggleStateAction(z2, function02, 2);
                        composer.d0(obj5);
                    }
                    Function0 function03 = (Function0) obj5;
                    composer.p(false);
                    Function0 function04 = this.onLongPress;
                    BrowserScreenKt.ChannelSidebar("Favorites", z, function0, null, cacheRef, function03, this.onFocus, null, function04, "cat_favorites", composer, 817889286, 8);
                }
                return Unit.INSTANCE;
            // Mirrors case 0 with sentinel -2, FilterCallback mode 19, ToggleStateAction mode 3
            // and its own T group keys.
            default:
                w.c_2 itemScope2 = (w.c_2) obj;
                N.p_2 composer2 = (N.p_2) obj2;
                int intValue2 = ((Number) obj3).intValue();
                Intrinsics.f("$this$item", itemScope2);
                if ((intValue2 & 17) == 16 && composer2.B()) {
                    composer2.O();
                } else {
                    Long l2 = this.selectedId;
                    // For example, selectedId -2 selects this row and -1 selects Favorites
                    // instead, so at most one of the two rows reports selected for a given
                    // selectedId.
                    boolean z3 = l2 != null && l2.longValue() == -2;
                    composer2.T(-1075911653);
                    Function1 oneArgFunction2 = this.onSelect;
                    boolean changed4 = composer2.f(oneArgFunction2);
                    Object obj6 = composer2.K();
                    N.V_2 composerEmpty2 = N.l_2.a;
                    if (changed4 || obj6 == composerEmpty2) {
                        obj6 = new FilterCallback(19, oneArgFunction2);
                        composer2.d0(obj6);
                    }
                    Function0 function05 = (Function0) obj6;
                    composer2.p(false);
                    e0.p_2 cacheRef2 = (l2 == null || l2.longValue() != -2) ? null : this.selectedIcon;
                    composer2.T(-1075904903);
                    boolean z4 = this.expanded;
                    boolean changed5 = composer2.g(z4);
                    Function0 function06 = this.onExpand;
                    boolean changed6 = composer2.f(function06) | changed5;
                    Object obj7 = composer2.K();
                    if (changed6 || obj7 == composerEmpty2) {
                        obj7 = new ToggleStateAction(z4, function06, 3);
                        composer2.d0(obj7);
                    }
                    Function0 function07 = (Function0) obj7;
                    composer2.p(false);
                    Function0 function08 = this.onLongPress;
                    BrowserScreenKt.ChannelSidebar("Recently Watched", z3, function05, null, cacheRef2, function07, this.onFocus, null, function08, "cat_recent", composer2, 817889286, 8);
                }
                return Unit.INSTANCE;
        }
    }
}
