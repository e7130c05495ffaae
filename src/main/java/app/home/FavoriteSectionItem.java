/*
 * Renders one favorites section as a profile card. Kind 0 titles it "Favorite Movies" with a
 * FavoriteItemsRow of kind 0, and any other kind titles it "Favorite Series" with kind 1. The
 * captured scope, state, navigator, progress map, playlist map and view model are handed unchanged
 * to that row, which builds the card's content. When the changed flags and composer.B() allow,
 * composer.O() runs instead of the card.
 */
package app.home;

import java.util.LinkedHashMap;
import java.util.Map;

import app.ui.home.HomeScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class FavoriteSectionItem implements Function3 {
    public final int kind;
    public final N.b0_2 scope;
    public final LinkedHashMap progressById;
    public final Function1 navigator;
    public final Map playlistMap;
    public final AppViewModel listener;
    public final N.b0_2 scopeState;

    /**
     * Parameters arrive in the same order that FavoriteItemsRow's constructor expects when they
     * are forwarded below.
     */
    public FavoriteSectionItem(int i, N.b0_2 mutableState, N.b0_2 scopeState, Function1 oneArgFunction, LinkedHashMap linkedHashMap, Map map, AppViewModel appViewModel) {
        this.kind = i;
        this.scope = mutableState;
        this.progressById = linkedHashMap;
        this.navigator = oneArgFunction;
        this.playlistMap = map;
        this.listener = appViewModel;
        this.scopeState = scopeState;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        int i = this.kind;
        // A nonzero kind builds the series card; zero builds the movie card in the else branch.
        if (i != 0) {
            w.c_2 itemScope = (w.c_2) scopeArg;
            N.p_2 composer = (N.p_2) composerArg;
            int intValue = ((Number) changedArg).intValue();
            Y4.k_2.f("$this$item", itemScope);
            N.b0_2 mutableState = this.scope;
            LinkedHashMap linkedHashMap = this.progressById;
            AppViewModel appViewModel = this.listener;
            N.b0_2 scopeState = this.scopeState;
            Function1 oneArgFunction = this.navigator;
            Map map = this.playlistMap;
            // Masks changedArg with 17 and compares with 16. A value of 16 skips only when B()
            // returns true, while 17 or 0 always render (17 & 17 = 17, 0 & 17 = 0).
            if ((intValue & 17) != 16 || !composer.B()) {
                // A fresh FavoriteItemsRow is created on each rendering pass and wrapped by
                // V.c_2.b under a fixed key. The card gets null as its header action.
                HomeScreenKt.profileCard("Favorite Series", null, V.c_2.b(920832361, new FavoriteItemsRow(1, mutableState, scopeState, oneArgFunction, linkedHashMap, map, appViewModel), composer), composer, 390, 2);
            } else {
                composer.O();
            }
        } else {
            w.c_2 itemScope = (w.c_2) scopeArg;
            N.p_2 composer = (N.p_2) composerArg;
            int intValue = ((Number) changedArg).intValue();
            Y4.k_2.f("$this$item", itemScope);
            N.b0_2 mutableState = this.scope;
            LinkedHashMap linkedHashMap = this.progressById;
            AppViewModel appViewModel = this.listener;
            N.b0_2 scopeState = this.scopeState;
            Function1 oneArgFunction = this.navigator;
            Map map = this.playlistMap;
            if ((intValue & 17) != 16 || !composer.B()) {
                HomeScreenKt.profileCard("Favorite Movies", null, V.c_2.b(1676598184, new FavoriteItemsRow(0, mutableState, scopeState, oneArgFunction, linkedHashMap, map, appViewModel), composer), composer, 390, 2);
            } else {
                composer.O();
            }
        }
        return Unit.INSTANCE;
    }
}
