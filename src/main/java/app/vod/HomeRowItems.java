/*
 * Renders one of five Home list items, chosen by kind, each time it is invoked with an item scope,
 * a composer and change flags, and returns the unit value K4.A_2.a. Kind 0 draws a single playlist
 * entry, kind 1 a side sheet of playlists, and kind 2 the confirmation card. Kind 3 draws the
 * Discover Movies and Discover Series cards, and any other kind draws a card per Plex hub plus a
 * Plex collections card. The six Object fields hold different types per kind, set by the matching
 * constructor, and each branch casts them back, so a field filled for one kind must not be read by
 * another. Callback objects are stored through composer.d0 and rebuilt only when their inputs are
 * flagged as changed.
 */
package app.vod;

import catalog.CatalogLookup;
import com.syrora.data.db.entity.PlaylistEntity;
import app.diagnostics.CrashReportKt;
import app.home.HomeSectionContent;
import app.home.HomeUiState;
import app.home.HomeViewModel;
import app.home.PlexHomeHubRef;
import app.ui.library.ScreenLambda;
import app.ui.library.ScreenResetAction;
import app.ui.home.HomeScreenKt;
import app.search.EffectAction;
import app.settings2.PlaylistIdCallback;
import app.settings2.ScreenContent;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class HomeRowItems implements X4.f_2 {
    public final int kind;
    public final Object entity;
    public final K4.e_2 onClick;
    public final Object selectedId;
    public final Object sourceKey;
    public final Object pendingPlaylist;
    public final Object onLongPress;

    /**
     * Builds kind 4, which the default branch reads: the hub callback goes to onClick, the section
     * map to selectedId, the view model to sourceKey, navState to pendingPlaylist and the
     * collections callback to onLongPress.
     */
    public HomeRowItems(N.b0_2 uiState, X4.c_2 onHubClick, Map sectionMap, HomeViewModel viewModel, N.b0_2 navState, X4.c_2 onCollectionsClick) {
        kind = 4;
        this.entity = uiState;
        this.onClick = onHubClick;
        selectedId = sectionMap;
        this.sourceKey = viewModel;
        pendingPlaylist = navState;
        onLongPress = onCollectionsClick;
    }

    /**
     * Builds kind 3 with the same map, view model and state slots as kind 4, but the scope goes
     * into onLongPress and the item callback into onClick.
     */
    public HomeRowItems(N.b0_2 uiState, Map sectionMap, HomeViewModel viewModel, j5.z_2 scope, X4.c_2 onItemClick, N.b0_2 navState) {
        kind = 3;
        this.entity = uiState;
        selectedId = sectionMap;
        this.sourceKey = viewModel;
        onLongPress = scope;
        this.onClick = onItemClick;
        pendingPlaylist = navState;
    }

    /**
     * Builds kind 2: the view model goes into selectedId, onConfirm into sourceKey, onAction into
     * onClick, confirmState into onLongPress and dismissState into pendingPlaylist.
     */
    public HomeRowItems(N.b0_2 uiState, HomeViewModel viewModel, X4.a_2 onConfirm, X4.a_2 onAction, N.b0_2 confirmState, N.b0_2 dismissState) {
        kind = 2;
        this.entity = uiState;
        selectedId = viewModel;
        this.sourceKey = onConfirm;
        this.onClick = onAction;
        onLongPress = confirmState;
        pendingPlaylist = dismissState;
    }

    /**
     * This is the only constructor that takes kind from the caller. entity must be a
     * PlaylistEntity for kind 0 and a List for kind 1, since those branches cast it to those
     * types.
     */
    public HomeRowItems(Object entity, String selectedId, X4.c_2 onClick, String sourceKey, e0.p_2 pendingPlaylist, X4.c_2 onLongPress, int kind) {
        this.kind = kind;
        this.entity = entity;
        this.selectedId = selectedId;
        this.onClick = onClick;
        this.sourceKey = sourceKey;
        this.pendingPlaylist = pendingPlaylist;
        this.onLongPress = onLongPress;
    }

    @Override
    public final Object e(Object obj, Object obj2, Object obj3) {
        N.V_2 empty = N.l_2.a;
        Z.l_2 modifierCompanion = Z.l_2.a;
        K4.A_2 unit = K4.A_2.a;
        Object onLongPress = this.onLongPress;
        Object pendingPlaylist = this.pendingPlaylist;
        Object selectedId = this.selectedId;
        Object entity = this.entity;
        K4.e_2 onClick = this.onClick;
        Object sourceKey = this.sourceKey;
        // Every branch casts obj to the item scope, obj2 to the composer and obj3 to the flags.
        // When the bits masked by 0x11 equal 16 and composer.B() is true, only composer.O() runs.
        switch (kind) {
            case 0: {
                w.c_2 itemScope = (w.c_2) obj;
                N.p_2 composer = (N.p_2) obj2;
                int intValue = ((Number) obj3).intValue();
                Y4.k_2.f("$this$item", itemScope);
                if ((intValue & 0x11) == 16 && composer.B()) {
                    composer.O();
                } else {
                    PlaylistEntity playlistEntity = (PlaylistEntity) entity;
                    String title = playlistEntity.getDisplayName();
                    // The entry is marked current when Y4.k_2.a matches its playlist id against
                    // selectedId.
                    boolean isCurrent = Y4.k_2.a(playlistEntity.getPlaylistId(), (String) selectedId);
                    composer.T(-1197762213);
                    X4.c_2 clickCallback = (X4.c_2) onClick;
                    // A new PlaylistIdCallback with mode 2 is stored through composer.d0 only if
                    // composer.f flags the callback or the entity, or if composer.K() returns the
                    // N.l_2.a marker; otherwise the stored object is reused.
                    boolean changed = composer.f(clickCallback) | composer.f(playlistEntity);
                    Object rememberedValue = composer.K();
                    if (changed || rememberedValue == empty) {
                        rememberedValue = new PlaylistIdCallback(clickCallback, playlistEntity, 2);
                        composer.d0(rememberedValue);
                    }
                    X4.a_2 function0 = (X4.a_2) rememberedValue;
                    composer.p(false);
                    String key = Y0.a_2.E("source:", playlistEntity.getPlaylistId());
                    // The pending value reaches only the entry whose key, "source:" plus its
                    // playlist id, matches sourceKey; every other entry gets null.
                    e0.p_2 pending = Y4.k_2.a((String) sourceKey, key) ? (e0.p_2) pendingPlaylist : null;
                    composer.T(-1197754978);
                    X4.c_2 longPressCallback = (X4.c_2) onLongPress;
                    // The long-press callback follows the same rebuild rule, with mode 3.
                    boolean changed2 = composer.f(longPressCallback) | composer.f(playlistEntity);
                    Object rememberedValue2 = composer.K();
                    if (changed2 || rememberedValue2 == empty) {
                        rememberedValue2 = new PlaylistIdCallback(longPressCallback, playlistEntity, 3);
                        composer.d0(rememberedValue2);
                    }
                    X4.a_2 function02 = (X4.a_2) rememberedValue2;
                    composer.p(false);
                    CatalogLookup.playlistItem(title, isCurrent, function0, pending, function02, composer, 0);
                }
                return unit;
            }
            case 1: {
                w.c_2 itemScope = (w.c_2) obj;
                N.p_2 composer = (N.p_2) obj2;
                int intValue = ((Number) obj3).intValue();
                Y4.k_2.f("$this$item", itemScope);
                if ((intValue & 0x11) == 16 && composer.B()) {
                    composer.O();
                } else {
                    v.b_2 arrangement = v.j_2.a;
                    v.g_2 spacing = new v.g_2(6);
                    Z.o_2 listModifier = androidx.compose.foundation.layout.a_2.o(androidx.compose.foundation.layout.c_2.e(modifierCompanion,
                            1.0F), 0.0F, 0.0F, 0.0F, 10, 7);
                    composer.T(931156229);
                    // The list is checked with composer.h and the other five inputs with
                    // composer.f. A change in any of them rebuilds the ScreenLambda content with
                    // all six values.
                    boolean changed = composer.h((List) entity) | composer.f((String) selectedId) | composer.f((X4.c_2) onClick) | composer.f((String) sourceKey)
                            | composer.f((e0.p_2) pendingPlaylist) | composer.f((X4.c_2) onLongPress);
                    Object rememberedValue = composer.K();
                    if (changed || rememberedValue == empty) {
                        X4.c_2 clickCallback = (X4.c_2) onClick;
                        String key = (String) sourceKey;
                        List list = (List) entity;
                        String selected = (String) selectedId;
                        e0.p_2 pending = (e0.p_2) pendingPlaylist;
                        X4.c_2 longPressCallback = (X4.c_2) onLongPress;
                        rememberedValue = new ScreenLambda(list, selected, clickCallback, key, pending, longPressCallback, 2);
                        composer.d0(rememberedValue);
                    }
                    X4.c_2 content = (X4.c_2) rememberedValue;
                    composer.p(false);
                    // The side sheet receives spacing 6 and the stored content lambda.
                    CrashReportKt.ModalSideSheetHost(listModifier, null, null, false, spacing, null, null, false, content, composer, 24582, 238);
                }
                return unit;
            }
            case 2: {
                // hasPlaylist starts true and is cleared only when the state's playlistId is null.
                boolean hasPlaylist = true;
                w.c_2 itemScope = (w.c_2) obj;
                N.p_2 composer = (N.p_2) obj2;
                int intValue = ((Number) obj3).intValue();
                Y4.k_2.f("$this$item", itemScope);
                if ((intValue & 0x11) == 16 && composer.B()) {
                    composer.O();
                } else {
                    N.b0_2 uiState = (N.b0_2) entity;
                    boolean showKidsConfirmCard = ((HomeUiState) uiState.getValue()).activeProfileIsKids;
                    if (((HomeUiState) uiState.getValue()).playlistId == null) {
                        hasPlaylist = false;
                    }
                    composer.T(-834196395);
                    boolean changed = composer.f(uiState);
                    HomeViewModel homeViewModel = (HomeViewModel) selectedId;
                    // The EffectAction is rebuilt when composer.f or composer.h flags uiState, the
                    // view model, onConfirm or onAction.
                    boolean changed2 = changed | composer.h(homeViewModel) | composer.f((X4.a_2) sourceKey) | composer.f((X4.a_2) onClick);
                    Object rememberedValue = composer.K();
                    if (changed2 || rememberedValue == empty) {
                        X4.a_2 action = (X4.a_2) onClick;
                        X4.a_2 confirm = (X4.a_2) sourceKey;
                        N.b0_2 confirmState = (N.b0_2) onLongPress;
                        rememberedValue = new EffectAction(confirm, action, uiState, homeViewModel, confirmState);
                        composer.d0(rememberedValue);
                    }
                    X4.a_2 onConfirmClick = (X4.a_2) rememberedValue;
                    composer.p(false);
                    composer.T(-834184964);
                    boolean changed3 = composer.f(uiState);
                    Object rememberedValue2 = composer.K();
                    // The dismiss action, a ScreenResetAction with mode 8 over uiState and
                    // dismissState, is rebuilt only when uiState is flagged.
                    if (changed3 || rememberedValue2 == empty) {
                        N.b0_2 dismissState = (N.b0_2) pendingPlaylist;
                        rememberedValue2 = new ScreenResetAction(uiState, dismissState, 8);
                        composer.d0(rememberedValue2);
                    }
                    X4.a_2 onDismissClick = (X4.a_2) rememberedValue2;
                    composer.p(false);
                    // The card receives whether the active profile is a kids profile and whether a
                    // playlist id is set.
                    HomeScreenKt.showConfirmationCard(showKidsConfirmCard, hasPlaylist, onConfirmClick, onDismissClick, composer, 0);
                }
                return unit;
            }
            case 3: {
                w.c_2 itemScope = (w.c_2) obj;
                N.p_2 composer = (N.p_2) obj2;
                int intValue = ((Number) obj3).intValue();
                Y4.k_2.f("$this$item", itemScope);
                if ((intValue & 0x11) == 16 && composer.B()) {
                    composer.O();
                } else {
                    v.b_2 arrangement = v.j_2.a;
                    // The column puts a spacing of 18 between the discover cards.
                    v.w_2 measurePolicy = v.u_2.a(new v.g_2(18), Z.b_2.o, composer, 6);
                    int keyHash = composer.P;
                    N.m0_2 localMap = composer.m();
                    Z.o_2 materialized = Z.a_2.d(composer, modifierCompanion);
                    y0.j_2.c.getClass();
                    y0.n_2 nodeConstructor = y0.i_2.b;
                    composer.X();
                    if (composer.O_3) {
                        composer.l(nodeConstructor);
                    } else {
                        composer.g0();
                    }
                    N.d_2.Z(composer, y0.i_2.e, measurePolicy);
                    N.d_2.Z(composer, y0.i_2.d, localMap);
                    y0.h_2 setKeyHash = y0.i_2.f;
                    if (composer.O_3 || !Y4.k_2.a(composer.K(), keyHash)) {
                        Y0.a_2.w(keyHash, composer, keyHash, setKeyHash);
                    }
                    N.d_2.Z(composer, y0.i_2.c, materialized);
                    composer.T(273429824);
                    N.b0_2 uiState = (N.b0_2) entity;
                    boolean showTraktTrending = ((HomeUiState) uiState.getValue()).showTraktTrending;
                    HomeViewModel homeViewModel = (HomeViewModel) sourceKey;
                    Map map = (Map) selectedId;
                    j5.z_2 scope = (j5.z_2) onLongPress;
                    X4.c_2 itemClick = (X4.c_2) onClick;
                    N.b0_2 navState = (N.b0_2) pendingPlaylist;
                    // Discover Movies appears only when showTraktTrending is true and
                    // traktTrendingMovies is non-empty; HomeSectionContent with mode 0 fills it.
                    if (showTraktTrending && !((HomeUiState) uiState.getValue()).traktTrendingMovies.isEmpty()) {
                        HomeScreenKt.profileCard("Discover Movies", null,
                                V.c_2.b(455174972, new HomeSectionContent(0, uiState, navState, itemClick, scope, map, homeViewModel), composer), composer, 390, 2);
                    }
                    composer.p(false);
                    composer.T(273475604);
                    // Discover Series needs showDiscoverSeries and a non-empty
                    // traktRecommendedSeries, and uses mode 1. Either card, both or neither may
                    // appear.
                    if (((HomeUiState) uiState.getValue()).showDiscoverSeries && !((HomeUiState) uiState.getValue()).traktRecommendedSeries.isEmpty()) {
                        HomeScreenKt.profileCard("Discover Series", null,
                                V.c_2.b(1163890213, new HomeSectionContent(1, uiState, navState, itemClick, scope, map, homeViewModel), composer), composer, 390, 2);
                    }
                    composer.p(false);
                    // Pairs with the composer.X() that opened the column.
                    composer.p(true);
                }
                return unit;
            }
            default: {
                w.c_2 itemScope = (w.c_2) obj;
                N.p_2 composer = (N.p_2) obj2;
                int intValue = ((Number) obj3).intValue();
                Y4.k_2.f("$this$item", itemScope);
                // The skip test is inverted in this branch: the layout runs unless the masked
                // flags equal 16 and composer.B() is true, and composer.O() is reached only after
                // the block.
                if ((intValue & 0x11) != 16 || !composer.B()) {
                    v.b_2 arrangement = v.j_2.a;
                    // Hub cards are placed 14 apart in a column.
                    v.w_2 measurePolicy = v.u_2.a(new v.g_2(14), Z.b_2.o, composer, 6);
                    int keyHash = composer.P;
                    N.m0_2 localMap = composer.m();
                    Z.o_2 materialized = Z.a_2.d(composer, modifierCompanion);
                    y0.j_2.c.getClass();
                    y0.n_2 nodeConstructor = y0.i_2.b;
                    composer.X();
                    if (composer.O_3) {
                        composer.l(nodeConstructor);
                    } else {
                        composer.g0();
                    }
                    N.d_2.Z(composer, y0.i_2.e, measurePolicy);
                    N.d_2.Z(composer, y0.i_2.d, localMap);
                    y0.h_2 setKeyHash = y0.i_2.f;
                    if (composer.O_3 || !Y4.k_2.a(composer.K(), keyHash)) {
                        Y0.a_2.w(keyHash, composer, keyHash, setKeyHash);
                    }
                    N.d_2.Z(composer, y0.i_2.c, materialized);
                    composer.T(273532677);
                    N.b0_2 uiState = (N.b0_2) entity;
                    // Draws one card per PlexHomeHubRef, titled by the hub, in the list's
                    // iteration order; an empty list draws no hub cards.
                    Iterator it = ((HomeUiState) uiState.getValue()).plexHomeHubs.iterator();
                    HomeViewModel homeViewModel;
                    Map map;
                    while (true) {
                        boolean hasNext = it.hasNext();
                        // homeViewModel and map are assigned before the exit check, so they hold
                        // values for the collections card even when the hub list is empty.
                        homeViewModel = (HomeViewModel) sourceKey;
                        map = (Map) selectedId;
                        if (!hasNext) {
                            break;
                        }
                        PlexHomeHubRef plexHomeHubRef = (PlexHomeHubRef) it.next();
                        String title = plexHomeHubRef.title;
                        X4.c_2 hubClick = (X4.c_2) onClick;
                        N.b0_2 navState = (N.b0_2) pendingPlaylist;
                        HomeScreenKt.profileCard(title, null, V.c_2.b(-613039361, new ProgramContentLambda(uiState, navState, hubClick, map, homeViewModel, plexHomeHubRef), composer), composer,
                                432, 0);
                    }
                    composer.p(false);
                    composer.T(273602312);
                    // The collections card appears only when plexCollections is non-empty, and its
                    // clicks go to the callback held in onLongPress.
                    if (!((HomeUiState) uiState.getValue()).plexCollections.isEmpty()) {
                        X4.c_2 collectionsClick = (X4.c_2) onLongPress;
                        HomeScreenKt.profileCard("Browse Plex Collections", null,
                                V.c_2.b(-300590851, new ScreenContent(uiState, collectionsClick, map, homeViewModel, 6), composer), composer, 438, 0);
                    }
                    composer.p(false);
                    composer.p(true);
                    return unit;
                }
                composer.O();
                return unit;
            }
        }
    }
}
