/*
 * Renders the "All Channels" row of the channel sidebar. It is a three-argument function that
 * takes an item scope, a composer and an int flag set. When it does not skip through O, it builds
 * three callbacks, keeps each one across calls until its captured inputs change, and passes them
 * to BrowserScreenKt.ChannelSidebar under the key "cat_all". The row is marked selected only when
 * showAll is true and selectedId is null.
 */
package app.ui.channels;

import app.lineup.FilterCallback;
import K4.Unit;
import X4.Function0;
import X4.Function1;
import X4.Function3;
import Y4.Intrinsics;

public final class AllChannelsItem implements Function3 {
    /**
     * Wrapped in SafeInvokeAction mode 3 and passed as the eighth ChannelSidebar argument; it does
     * not depend on selection.
     */
    public final e0.p_2 trailingIcon;
    public final boolean showAll;
    public final Long selectedId;

    public final Function1 onSelect;

    /**
     * Reaches ChannelSidebar only when selectedId is null; in every other case null is passed in
     * its place.
     */
    public final e0.p_2 selectedIcon;

    public final boolean expanded;

    public final Function0 onExpand;

    public final Function0 onFocus;

    public final Function0 onLongPress;

    /**
     * Parameters come in a different order from the fields; trailingIcon is the eighth parameter,
     * after onFocus.
     */
    public AllChannelsItem(boolean z, Long l, Function1 oneArgFunction, e0.p_2 cacheRef, boolean z2, Function0 function0, Function0 function02, e0.p_2 cacheRef2, Function0 function03) {
        this.showAll = z;
        this.selectedId = l;
        this.onSelect = oneArgFunction;
        this.selectedIcon = cacheRef;
        this.expanded = z2;
        this.onExpand = function0;
        this.onFocus = function02;
        this.trailingIcon = cacheRef2;
        this.onLongPress = function03;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        w.c_2 itemScope = (w.c_2) obj;
        N.p_2 composer = (N.p_2) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.f("$this$item", itemScope);
        // Nothing changed and the composer may skip: leave the group as it is.
        if ((17 & intValue) == 16 && composer.B()) {
            composer.O();
        } else {
            boolean z = this.showAll;
            Long l = this.selectedId;
            // Both flags are needed: showAll false never marks the row selected, even with a null
            // selectedId. For example, showAll true with selectedId 5 gives false.
            boolean z2 = z && Intrinsics.areEqual(l, null);
            composer.T(-1075955410);
            Function1 oneArgFunction = this.onSelect;
            boolean changed = composer.f(oneArgFunction);
            Object obj4 = composer.K();
            N.V_2 composerEmpty = N.l_2.a;
            // A new FilterCallback wrapping onSelect is built and handed to d0 only when
            // composer.f(onSelect) returns true or the slot holds the marker N.l_2.a. Otherwise
            // the object from K is used unchanged.
            if (changed || obj4 == composerEmpty) {
                obj4 = new FilterCallback(17, oneArgFunction);
                composer.d0(obj4);
            }
            Function0 function0 = (Function0) obj4;
            composer.p(false);
            e0.p_2 cacheRef = Intrinsics.areEqual(l, null) ? this.selectedIcon : null;
            composer.T(-1075949479);
            boolean z3 = this.expanded;
            boolean changed2 = composer.g(z3);
            Function0 function02 = this.onExpand;
            // The non-short-circuit | runs both checks on every call, and a true result from
            // either one rebuilds the ToggleStateAction.
            boolean changed3 = composer.f(function02) | changed2;
            Object obj5 = composer.K();
            if (changed3 || obj5 == composerEmpty) {
                obj5 = new ToggleStateAction(z3, function02, 1);
                composer.d0(obj5);
            }
            Function0 function03 = (Function0) obj5;
            composer.p(false);
            composer.T(-1075945476);
            e0.p_2 cacheRef2 = this.trailingIcon;
            boolean changed4 = composer.f(cacheRef2);
            Object obj6 = composer.K();
            if (changed4 || obj6 == composerEmpty) {
                obj6 = new SafeInvokeAction(cacheRef2, 3);
                composer.d0(obj6);
            }
            Function0 function04 = (Function0) obj6;
            composer.p(false);
            Function0 function05 = this.onLongPress;
            // Here onFocus goes in the seventh slot and onLongPress in the ninth, with null in the
            // fourth.
            BrowserScreenKt.ChannelSidebar("All Channels", z2, function0, null, cacheRef, function03, this.onFocus, function04, function05, "cat_all", composer, 805306374, 8);
        }
        return Unit.INSTANCE;
    }
}
