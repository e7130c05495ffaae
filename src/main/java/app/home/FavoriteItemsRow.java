/*
 * Renders the body of a favorites row through a composer. It builds a CategoryHolder from the
 * captured scope, progress map, navigator, playlist map and view model, caches it through the
 * composer, and hands it to u4.d_2.c together with a v.g_2 built from 8. The kind field decides
 * only the CategoryHolder variant (0 or 1) and the group key given to T, and both branches
 * otherwise run the same steps. When the changed flags and composer.B() allow, the body is
 * replaced by composer.O().
 */
package app.home;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FavoriteItemsRow implements Function2 {
    /**
     * 0 selects the first branch and CategoryHolder variant 0; any other value selects variant 1.
     */
    public final int kind;
    public final N.b0_2 scope;
    public final LinkedHashMap progressById;
    public final Function1 navigator;
    public final Map playlistMap;
    public final AppViewModel listener;
    public final N.b0_2 scopeState;

    public FavoriteItemsRow(int kind, N.b0_2 scope, N.b0_2 scopeState, Function1 navigator, LinkedHashMap progressById, Map playlistMap, AppViewModel listener) {
        this.kind = kind;
        this.scope = scope;
        this.progressById = progressById;
        this.navigator = navigator;
        this.playlistMap = playlistMap;
        this.listener = listener;
        this.scopeState = scopeState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        N.V_2 composerEmpty = N.l_2.a;
        Map map = playlistMap;
        Function1 navigator = this.navigator;
        switch (kind) {
            case 0: {
                N.p_2 composer = (N.p_2) composerArg;
                int intValue = ((Number) changedArg).intValue();
                // The body runs unless the low two bits of changedArg equal 2 and composer.B()
                // returns true. A value of 3 or 0 always runs it (3 & 3 = 3, 0 & 3 = 0), while 2
                // runs it only when B() is false.
                if ((intValue & 3) != 2 || !composer.B()) {
                    v.b_2 arrangement = v.j_2.a;
                    v.g_2 spacedArrangement = new v.g_2(8);

                    composer.T(273193344);
                    // The checks are joined with | rather than ||, so f or h is called on every
                    // captured value on each pass, even after an earlier check has already
                    // reported a change.
                    boolean changedScope = composer.f(scope);
                    LinkedHashMap linkedHashMap = progressById;
                    boolean changedProgress = changedScope | composer.h(linkedHashMap);
                    boolean changedNavigator = composer.f(navigator) | changedProgress;
                    boolean changedPlaylists = composer.h(map) | changedNavigator;
                    AppViewModel appViewModel = listener;
                    boolean changedListener = composer.h(appViewModel) | changedPlaylists;
                    // The value from K is reused unless a check reported true or K returned the
                    // N.l_2.a marker. Only in those cases is a new CategoryHolder built and passed
                    // to d0.
                    Object category = composer.K();
                    if (changedListener || category == composerEmpty) {
                        category = new CategoryHolder(0, scope, scopeState, navigator, linkedHashMap, map, appViewModel);
                        composer.d0(category);
                    }
                    Function1 oneArgFunction = (Function1) category;
                    // Pairs with the T call above, so T and p(false) wrap only the cached-lambda
                    // lookup and not the call to u4.d_2.c.
                    composer.p(false);

                    // The cached CategoryHolder is passed as the ninth argument; the remaining
                    // arguments are fixed values.
                    u4.d_2.c(null, null, null, false, spacedArrangement, null, null, false, oneArgFunction, composer, 24576, 239);
                } else {
                    composer.O();
                }
                return unit;
            }
            // Runs the same steps as the kind 0 branch, with a different group key and
            // CategoryHolder variant 1.
            default: {
                N.p_2 composer = (N.p_2) composerArg;
                int intValue = ((Number) changedArg).intValue();
                if ((intValue & 3) != 2 || !composer.B()) {
                    v.b_2 arrangement = v.j_2.a;
                    v.g_2 spacedArrangement = new v.g_2(8);

                    composer.T(273216098);
                    boolean changedScope = composer.f(scope);
                    LinkedHashMap linkedHashMap = progressById;
                    boolean changedProgress = changedScope | composer.h(linkedHashMap);
                    boolean changedNavigator = composer.f(navigator) | changedProgress;
                    boolean changedPlaylists = composer.h(map) | changedNavigator;
                    AppViewModel appViewModel = listener;
                    boolean changedListener = composer.h(appViewModel) | changedPlaylists;
                    Object category = composer.K();
                    if (changedListener || category == composerEmpty) {
                        category = new CategoryHolder(1, scope, scopeState, navigator, linkedHashMap, map, appViewModel);
                        composer.d0(category);
                    }
                    Function1 oneArgFunction = (Function1) category;
                    composer.p(false);

                    u4.d_2.c(null, null, null, false, spacedArrangement, null, null, false, oneArgFunction, composer, 24576, 239);
                } else {
                    composer.O();
                }
                return unit;
            }
        }
    }
}
