/*
 * Emits one filter chip inside an item scope and picks one of three chips by variant: 0 for
 * favorites, 1 for recently watched, any other value for "All titles". Each branch works out the
 * label, the selected state and whether chipModifier is attached. It then wraps the two Function1
 * callbacks as remembered FilterCallback objects and hands them, with the two Function0 callbacks,
 * to CatalogLookup.chip. The first constructor takes the variant and a VodTab filterKind. The
 * second fixes variant 2 and stores a String filterKind, which is the type the default branch
 * casts to.
 */
package app.vod;

import app.catalog.CatalogLookup;
import app.lineup.FilterCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class FilterChipItem implements Function3 {
    /**
     * Chooses the branch in invoke: 0, 1, or any other value for the All titles chip.
     */
    public final int variant;
    /**
     * In variants 0 and 1 this picks the series or movies wording; in the default branch it is
     * compared against FAVORITES and RECENTLY_WATCHED instead.
     */
    public final VodTab mediaType;
    /**
     * Typed Object because variants 0 and 1 compare it with VodTab values, while the default
     * branch casts it to String and checks it against "all".
     */
    public final Object filterKind;
    /**
     * In variants 0 and 1 this key is checked against "favorites" or "recent" to decide focus; in
     * the default branch any non-null value clears the selected state.
     */
    public final String filterKey;
    /**
     * Passed only to the chip whose key check passes; every other chip gets null.
     */
    public final e0.p_2 chipModifier;
    public final Function1 onFirstClick;
    public final Function1 onSecondClick;
    public final Function0 onExtraClick;
    public final Function0 onExtraLongClick;

    public FilterChipItem(VodTab mediaType, VodTab filterKind, String filterKey, e0.p_2 chipModifier, Function1 onFirstClick, Function1 onSecondClick, Function0 onExtraClick, Function0 onExtraLongClick, int variant) {
        this.variant = variant;
        this.mediaType = mediaType;
        this.filterKind = filterKind;
        this.filterKey = filterKey;
        this.chipModifier = chipModifier;
        this.onFirstClick = onFirstClick;
        this.onSecondClick = onSecondClick;
        this.onExtraClick = onExtraClick;
        this.onExtraLongClick = onExtraLongClick;
    }

    /**
     * Fixes variant 2. Its argument order puts filterKey before filterKind, the reverse of the
     * first constructor.
     */
    public FilterChipItem(VodTab mediaType, String filterKey, String filterKind, e0.p_2 chipModifier, Function1 onFirstClick, Function1 onSecondClick, Function0 onExtraClick, Function0 onExtraLongClick) {
        this.variant = 2;
        this.mediaType = mediaType;
        this.filterKey = filterKey;
        this.filterKind = filterKind;
        this.chipModifier = chipModifier;
        this.onFirstClick = onFirstClick;
        this.onSecondClick = onSecondClick;
        this.onExtraClick = onExtraClick;
        this.onExtraLongClick = onExtraLongClick;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        int changedFlags = ((Number) changedArg).intValue();
        switch (this.variant) {
            case 0:
                w.c_2 itemScope = (w.c_2) scope;
                N.p_2 composer = (N.p_2) composerArg;
                int changed = changedFlags;
                Y4.k_2.f("$this$item", itemScope);
                // The chip is built unless the changed flags masked with 17 equal exactly 16 and
                // composer.B() is true. For example, flags 16 with B() true take the else branch,
                // while flags 0 or 17 always build the chip.
                if ((changed & 17) != 16 || !composer.B()) {
                    // Any tab other than SERIES gets the movies wording, including tabs such as
                    // FAVORITES.
                    String label = this.mediaType == VodTab.SERIES ? "Favorite series" : "Favorite movies";
                    boolean selected = this.filterKind == VodTab.FAVORITES;
                    e0.p_2 focus = Y4.k_2.a(this.filterKey, "favorites") ? this.chipModifier : null;
                    composer.T(931189175);
                    Function1 firstClick = this.onFirstClick;
                    boolean firstChanged = composer.f(firstClick);
                    Object firstRemembered = composer.K();
                    N.V_2 empty = N.l_2.a;
                    // The wrapper is rebuilt only when the callback changed or the slot holds the
                    // N.l_2.a marker, so an unchanged callback keeps the same Function0 instance
                    // from pass to pass.
                    if (firstChanged || firstRemembered == empty) {
                        // Codes 10 and 11 go with this chip, while the other chips use 12 and 13,
                        // and 14 and 15, so each of the six wrappers carries a distinct code.
                        firstRemembered = new FilterCallback(10, firstClick);
                        composer.d0(firstRemembered);
                    }
                    Function0 firstAction = (Function0) firstRemembered;
                    composer.p(false);
                    composer.T(931191246);
                    Function1 secondClick = this.onSecondClick;
                    boolean secondChanged = composer.f(secondClick);
                    Object secondRemembered = composer.K();
                    if (secondChanged || secondRemembered == empty) {
                        secondRemembered = new FilterCallback(11, secondClick);
                        composer.d0(secondRemembered);
                    }
                    Function0 secondAction = (Function0) secondRemembered;
                    composer.p(false);
                    CatalogLookup.chip(label, selected, firstAction, secondAction, this.onExtraClick, this.onExtraLongClick, focus, false, null, null, null, composer, 0, 0, 1920);
                } else {
                    composer.O();
                }
                break;
            case 1:
                w.c_2 itemScope2 = (w.c_2) scope;
                N.p_2 composer2 = (N.p_2) composerArg;
                int changed2 = changedFlags;
                Y4.k_2.f("$this$item", itemScope2);
                if ((changed2 & 17) != 16 || !composer2.B()) {
                    String label2 = this.mediaType == VodTab.SERIES ? "Recently watched series" : "Recently watched movies";
                    // Selected only when filterKind is exactly RECENTLY_WATCHED.
                    boolean selected2 = this.filterKind == VodTab.RECENTLY_WATCHED;
                    // The focus modifier is attached only when the filterKey check against
                    // "recent" passes.
                    e0.p_2 focus2 = Y4.k_2.a(this.filterKey, "recent") ? this.chipModifier : null;
                    composer2.T(931208478);
                    Function1 firstClick2 = this.onFirstClick;
                    boolean firstChanged2 = composer2.f(firstClick2);
                    Object firstRemembered2 = composer2.K();
                    N.V_2 empty2 = N.l_2.a;
                    if (firstChanged2 || firstRemembered2 == empty2) {
                        firstRemembered2 = new FilterCallback(12, firstClick2);
                        composer2.d0(firstRemembered2);
                    }
                    Function0 firstAction2 = (Function0) firstRemembered2;
                    composer2.p(false);
                    composer2.T(931210763);
                    Function1 secondClick2 = this.onSecondClick;
                    boolean secondChanged2 = composer2.f(secondClick2);
                    Object secondRemembered2 = composer2.K();
                    if (secondChanged2 || secondRemembered2 == empty2) {
                        secondRemembered2 = new FilterCallback(13, secondClick2);
                        composer2.d0(secondRemembered2);
                    }
                    Function0 secondAction2 = (Function0) secondRemembered2;
                    composer2.p(false);
                    CatalogLookup.chip(label2, selected2, firstAction2, secondAction2, this.onExtraClick, this.onExtraLongClick, focus2, false, null, null, null, composer2, 0, 0, 1920);
                } else {
                    composer2.O();
                }
                break;
            default:
                w.c_2 itemScope3 = (w.c_2) scope;
                N.p_2 composer3 = (N.p_2) composerArg;
                int changed3 = changedFlags;
                Y4.k_2.f("$this$item", itemScope3);
                if ((changed3 & 17) != 16 || !composer3.B()) {
                    // Selected only when mediaType is neither FAVORITES nor RECENTLY_WATCHED and
                    // filterKey is null. For example, SERIES with a null key selects All titles,
                    // while any non-null key deselects it.
                    boolean selected3 = (this.mediaType == VodTab.FAVORITES || this.mediaType == VodTab.RECENTLY_WATCHED || this.filterKey != null) ? false : true;
                    // The cast needs filterKind to be a String here, which the second constructor
                    // supplies; the modifier is attached only when the check against "all" passes.
                    e0.p_2 focus3 = Y4.k_2.a((String) this.filterKind, "all") ? this.chipModifier : null;
                    composer3.T(931225360);
                    Function1 firstClick3 = this.onFirstClick;
                    boolean firstChanged3 = composer3.f(firstClick3);
                    Object firstRemembered3 = composer3.K();
                    N.V_2 empty3 = N.l_2.a;
                    if (firstChanged3 || firstRemembered3 == empty3) {
                        firstRemembered3 = new FilterCallback(14, firstClick3);
                        composer3.d0(firstRemembered3);
                    }
                    Function0 firstAction3 = (Function0) firstRemembered3;
                    composer3.p(false);
                    composer3.T(931227208);
                    Function1 secondClick3 = this.onSecondClick;
                    boolean secondChanged3 = composer3.f(secondClick3);
                    Object secondRemembered3 = composer3.K();
                    if (secondChanged3 || secondRemembered3 == empty3) {
                        secondRemembered3 = new FilterCallback(15, secondClick3);
                        composer3.d0(secondRemembered3);
                    }
                    Function0 secondAction3 = (Function0) secondRemembered3;
                    composer3.p(false);
                    CatalogLookup.chip("All titles", selected3, firstAction3, secondAction3, this.onExtraClick, this.onExtraLongClick, focus3, false, null, null, null, composer3, 6, 0, 1920);
                } else {
                    composer3.O();
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
