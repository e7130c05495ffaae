/*
 * Fills a LazyColumn scope from the current HomeUiState. It adds an ImportButtonsLambda item
 * first, then either loading content or an optional header, then one item per section key in
 * sectionOrder whose show flag is on and whose data is non-empty, and last an extra-channels item.
 * Watch progress is indexed once into a LinkedHashMap that the favorite-movie, favorite-series and
 * my-lists sections share. The constructor's callbacks, state holders, scope and sectionMap are
 * handed unchanged to the section content objects, so this class holds no state of its own beyond
 * them.
 */
package app.home;

import app.billing.PlayBillingHelpers;
import app.pairing.ScreenContentLambda;
import app.pin.ImportButtonsLambda;
import app.repository.UserListPreview;
import app.vod.HomeRowItems;
import com.syrora.data.db.entity.WatchProgressEntity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class HomeContentBuilder implements X4.c_2 {

    /**
     * The header row is left out only when this is true and headerOverride is non-null at the same
     * time.
     */
    public final boolean hideHeaderOnOverride;
    public final N.b0_2 uiState;
    public final HomeViewModel viewModel;
    public final X4.a_2 headerPrimaryAction;
    public final X4.a_2 headerSecondaryAction;
    public final N.b0_2 headerPrimaryState;
    public final N.b0_2 headerSecondaryState;
    public final X4.c_2 onContinueWatchingClick;
    /**
     * Passed as-is to every section content object built below; this class never reads or writes
     * it itself.
     */
    public final Map sectionMap;
    public final N.b0_2 focusedItemState;
    public final X4.c_2 onItemClick;
    public final N.b0_2 listActionState;
    public final N.b0_2 listNameState;
    public final X4.e_2 onChannelClick;
    public final j5.z_2 scope;
    public final N.b0_2 traktState;
    public final X4.c_2 onCollectionClick;

    public HomeContentBuilder(boolean hideHeaderOnOverride, N.b0_2 uiState, HomeViewModel viewModel, X4.a_2 headerPrimaryAction, X4.a_2 headerSecondaryAction, N.b0_2 headerPrimaryState, N.b0_2 headerSecondaryState, X4.c_2 onContinueWatchingClick, Map sectionMap, N.b0_2 focusedItemState, X4.c_2 onItemClick, N.b0_2 listActionState, N.b0_2 listNameState, X4.e_2 onChannelClick, j5.z_2 scope, N.b0_2 traktState, X4.c_2 onCollectionClick) {
        this.hideHeaderOnOverride = hideHeaderOnOverride;
        this.uiState = uiState;
        this.viewModel = viewModel;
        this.headerPrimaryAction = headerPrimaryAction;
        this.headerSecondaryAction = headerSecondaryAction;
        this.headerPrimaryState = headerPrimaryState;
        this.headerSecondaryState = headerSecondaryState;
        this.onContinueWatchingClick = onContinueWatchingClick;
        this.sectionMap = sectionMap;
        this.focusedItemState = focusedItemState;
        this.onItemClick = onItemClick;
        this.listActionState = listActionState;
        this.listNameState = listNameState;
        this.onChannelClick = onChannelClick;
        this.scope = scope;
        this.traktState = traktState;
        this.onCollectionClick = onCollectionClick;
    }

    @Override // X4.c_2
    public final Object invoke(Object p0) {
        w.h_2 lazyListScope = (w.h_2) p0;
        Y4.k_2.f("$this$LazyColumn", lazyListScope);
        N.b0_2 mutableState = this.uiState;
        // Built from movieProgress and seriesProgress; its elements are cast to
        // WatchProgressEntity in the loop below.
        ArrayList progressItems = L4.n_2.X0(((HomeUiState) mutableState.getValue()).movieProgress, ((HomeUiState) mutableState.getValue()).seriesProgress);
        // Whatever L4.D_2.Z returns, the map's initial capacity is at least 16; for example a
        // result of 3 is raised to 16, while 40 stays 40.
        int capacity = L4.D_2.Z(L4.p_2.A0(progressItems, 10));
        if (capacity < 16) {
            capacity = 16;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
        for (Object obj : progressItems) {
            String itemId = ((WatchProgressEntity) obj).getItemId();
            // If two progress entries produce the same key, put keeps the later entry's value but
            // leaves the key at its first insertion position, since LinkedHashMap keeps insertion
            // order on replace.
            linkedHashMap.put(g5.n_2.Y0(itemId, "::", itemId), obj);
        }
        // Registered before every other item in this method and outside the loading check, so it
        // is added in the loading and loaded states alike.
        w.h_2.k(lazyListScope, null, new V.b_2(-1981103825, new ImportButtonsLambda(mutableState, 2), true), 3);
        // Only the header is replaced while loading; the section loop and the extra-channels check
        // below still run, so any non-empty sections are added even during loading.
        if (((HomeUiState) mutableState.getValue()).loading) {
            w.h_2.k(lazyListScope, null, ComposableSingletons.loadingContent, 3);
        } else if (((HomeUiState) mutableState.getValue()).headerOverride == null || !this.hideHeaderOnOverride) {
            w.h_2.k(lazyListScope, null, new V.b_2(370683187, new HomeRowItems(mutableState, this.viewModel, this.headerPrimaryAction, this.headerSecondaryAction, this.headerPrimaryState, this.headerSecondaryState), true), 3);
        }
        // Items follow the order of sectionOrder; a key that matches no case is ignored because
        // the switch has no default, and a repeated key adds its section again.
        for (String str : (Iterable<String>) ((HomeUiState) mutableState.getValue()).sectionOrder) {
            // Each case re-checks equals, so a string that only shares a listed hash code falls
            // through to break without adding anything.
            switch (str.hashCode()) {
                case -2015716589:
                    if (str.equals("favorite_channels") && ((HomeUiState) mutableState.getValue()).showFavoriteChannels && !((HomeUiState) mutableState.getValue()).favoriteChannels.isEmpty()) {
                        // The trailing 0 here, 1 for recently watched and 2 for extra channels are
                        // the only differences between the three ChannelSectionsContent items.
                        w.h_2.k(lazyListScope, null, new V.b_2(-63819036, new ChannelSectionsContent(mutableState, this.onChannelClick, this.viewModel, this.focusedItemState, this.sectionMap, 0), true), 3);
                        break;
                    } else {
                        break;
                    }
                case -1439908533:
                    // Shown when either progress list has entries, so continue watching appears
                    // even if only movies or only series are in progress.
                    if (str.equals("continue_watching") && ((HomeUiState) mutableState.getValue()).showContinueWatching && (!((HomeUiState) mutableState.getValue()).movieProgress.isEmpty() || !((HomeUiState) mutableState.getValue()).seriesProgress.isEmpty())) {
                        w.h_2.k(lazyListScope, null, new V.b_2(569876394, new ScreenContentLambda(mutableState, this.focusedItemState, this.onContinueWatchingClick, this.sectionMap, this.viewModel), true), 3);
                        break;
                    } else {
                        break;
                    }
                case -1250618554:
                    if (str.equals("favorite_movies") && ((HomeUiState) mutableState.getValue()).showFavoriteMovies && !((HomeUiState) mutableState.getValue()).favoriteMovies.isEmpty()) {
                        // Gets the progress map built above; the series section passes the same
                        // map with selector 1.
                        w.h_2.k(lazyListScope, null, new V.b_2(-2091488863, new FavoriteSectionItem(0, mutableState, this.focusedItemState, this.onItemClick, linkedHashMap, this.sectionMap, this.viewModel), true), 3);
                        break;
                    } else {
                        break;
                    }
                case -1097832008:
                    if (str.equals("trakt_trending")) {
                        // Either half is enough: trending movies enabled and non-empty, or
                        // trending shows enabled and non-empty.
                        if ((((HomeUiState) mutableState.getValue()).showTraktMovies && !((HomeUiState) mutableState.getValue()).traktMovies.isEmpty()) || (((HomeUiState) mutableState.getValue()).showTraktShows && !((HomeUiState) mutableState.getValue()).traktShows.isEmpty())) {
                            w.h_2.k(lazyListScope, null, new V.b_2(-1575350682, new HomeRowItems(mutableState, this.sectionMap, this.viewModel, this.scope, this.onItemClick, this.traktState), true), 3);
                            break;
                        }
                    } else {
                        break;
                    }
                    break;
                case -1088198022:
                    if (str.equals("favorite_series") && ((HomeUiState) mutableState.getValue()).showFavoriteSeries && !((HomeUiState) mutableState.getValue()).favoriteSeries.isEmpty()) {
                        w.h_2.k(lazyListScope, null, new V.b_2(1447712610, new FavoriteSectionItem(1, mutableState, this.focusedItemState, this.onItemClick, linkedHashMap, this.sectionMap, this.viewModel), true), 3);
                        break;
                    } else {
                        break;
                    }
                case -877002491:
                    // Shown when there are collections or plain Plex items, either one being
                    // enough.
                    if (str.equals("plex_collections") && ((HomeUiState) mutableState.getValue()).showPlexCollections && (!((HomeUiState) mutableState.getValue()).plexCollections.isEmpty() || !((HomeUiState) mutableState.getValue()).plexItems.isEmpty())) {
                        w.h_2.k(lazyListScope, null, new V.b_2(1963850791, new HomeRowItems(mutableState, this.onItemClick, this.sectionMap, this.viewModel, this.focusedItemState, this.onCollectionClick), true), 3);
                        break;
                    } else {
                        break;
                    }
                case -470686910:
                    if (str.equals("my_lists")) {
                        // Unlike the single-item sections, each user list gets its own item, so a
                        // user with three lists adds three items here.
                        if (((HomeUiState) mutableState.getValue()).showMyLists && !((HomeUiState) mutableState.getValue()).userLists.isEmpty()) {
                            for (UserListPreview preview : (List<UserListPreview>) ((HomeUiState) mutableState.getValue()).userLists) {
                                // These items carry a key made by concatPair from "my_list:" and
                                // the list id, and pass 2 as the last argument, where every other
                                // item here passes a null key and 3.
                                w.h_2.k(lazyListScope, PlayBillingHelpers.concatPair("my_list:", preview.list.getListId()), new V.b_2(-359294213, new PlaylistSection(preview, this.listActionState, this.listNameState, this.onChannelClick, this.sectionMap, this.viewModel, linkedHashMap, this.onItemClick, this.focusedItemState), true), 2);
                            }
                            break;
                        }
                    }
                    break;
                case 301138327:
                    // Only the show flag and a non-empty recentlyWatched list decide this section;
                    // nothing in watch progress is consulted.
                    if (str.equals("recently_watched") && ((HomeUiState) mutableState.getValue()).showRecentlyWatched && !((HomeUiState) mutableState.getValue()).recentlyWatched.isEmpty()) {
                        w.h_2.k(lazyListScope, null, new V.b_2(-819584859, new ChannelSectionsContent(mutableState, this.onChannelClick, this.viewModel, this.focusedItemState, this.sectionMap, 1), true), 3);
                        break;
                    } else {
                        break;
                    }
            }
        }
        // Added after every ordered section and never listed in sectionOrder, with no show flag,
        // so only an empty extraChannels list keeps it out.
        if (!((HomeUiState) mutableState.getValue()).extraChannels.isEmpty()) {
            w.h_2.k(lazyListScope, null, new V.b_2(-762633343, new ChannelSectionsContent(mutableState, this.onChannelClick, this.viewModel, this.focusedItemState, this.sectionMap, 2), true), 3);
        }
        return K4.A_2.a;
    }
}
