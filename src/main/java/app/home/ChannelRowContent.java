/*
 * Fills a lazy row with Trakt items from the home state: kind 0 uses traktTrendingMovies and any
 * other kind uses traktRecommendedSeries. invoke drops later duplicates, then registers the
 * remaining items with the ListScope using the list size, key and item lambdas built over that
 * same list. Each entry is drawn by a TraktRowContent that gets the deduplicated list, the view
 * model, coroutine scope, content factory, live-state map and selection state.
 */
package app.home;

import app.collections.persistent.ComposableLambda;
import app.functions.OneArgFunction;
import app.norberex.CallbackLambda;
import app.pin.TextMapperLambda;
import concurrent.CoroutineScope;
import core.Unit;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import Y4.Intrinsics;
import lazy.ListScope;
import lists.ItemLambda;
import runtime.MutableState;
import trakt.api.TraktIds;
import trakt.api.TraktMovie;
import trakt.api.TraktRecommendedShow;
import trakt.api.TraktShow;
import trakt.api.TraktTrendingMovie;

public final class ChannelRowContent implements OneArgFunction {
    public final OneArgFunction $contentFactory;
    public final MutableState $groupsState;
    public final Map $liveStates;
    public final HomeViewModel $owner;
    public final CoroutineScope $scope;
    public final MutableState $selectionState;
    /**
     * 0 selects trending movies; every other value selects recommended series.
     */
    public final int kind;

    /**
     * Parameter order differs from field order: kind first, then the two states, content factory,
     * scope, map and the view model last.
     */
    public ChannelRowContent(int i, MutableState mutableState, MutableState mutableState2, OneArgFunction function1, CoroutineScope coroutineScope, Map map, HomeViewModel homeViewModel) {
        this.kind = i;
        this.$groupsState = mutableState;
        this.$owner = homeViewModel;
        this.$scope = coroutineScope;
        this.$contentFactory = function1;
        this.$liveStates = map;
        this.$selectionState = mutableState2;
    }

    @Override // app.functions.OneArgFunction
    public final Object invoke(Object obj) {
        int i = this.kind;
        ListScope listScope = (ListScope) obj;
        return switch (i) {
            case 0 -> {
                Intrinsics.checkNotNullParameter("$this$LazyRow", listScope);
                Iterable trendingMovies = ((HomeUiState) this.$groupsState.getValue()).traktTrendingMovies;
                // A set of seen keys plus a list keeps the source order while dropping repeats.
                HashSet seenKeys = new HashSet<>();
                ArrayList distinctBy = new ArrayList<>();
                // Keeps the first entry per id slug, or per title when there is no slug.
                for (Object item : trendingMovies) {
                    TraktMovie movie = ((TraktTrendingMovie) item).movie;
                    TraktIds ids = movie.ids;
                    String key;
                    // If both slug and title are null the key is null; HashSet holds a single
                    // null, so only the first such item stays. Example: slugs x, x and a slug-less
                    // title T keep the first x and T, two items.
                    if (ids == null || (key = ids.slug) == null) {
                        key = movie.title;
                    }
                    if (seenKeys.add(key)) {
                        distinctBy.add(item);
                    }
                }
                // Size, key and item lambdas all use distinctBy, so an index from the row refers
                // to the deduplicated list, not the source list.
                TextMapperLambda textMapperLambda = new TextMapperLambda(28);
                int size = distinctBy.size();
                CallbackLambda callbackLambda = new CallbackLambda(textMapperLambda, 9, distinctBy);
                ItemLambda itemLambda = new ItemLambda(11, distinctBy);
                HomeViewModel homeViewModel = this.$owner;
                Map map = this.$liveStates;
                MutableState mutableState = this.$selectionState;
                CoroutineScope coroutineScope = this.$scope;
                OneArgFunction function1 = this.$contentFactory;
                // The list is built fresh on each call from the state read above, so later state
                // changes show only when invoke runs again.
                TraktRowContent traktRowContent = new TraktRowContent(distinctBy, homeViewModel, coroutineScope, function1, map, mutableState, 0);
                listScope.items(size, callbackLambda, itemLambda, new ComposableLambda(-632812321, traktRowContent, true));
                yield Unit.INSTANCE;
            }

            // Same steps for recommended shows, keyed by show slug or title, built with
            // TextMapperLambda 29, CallbackLambda 10, ItemLambda 12 and TraktRowContent kind 1.
            default -> {
                Intrinsics.checkNotNullParameter("$this$LazyRow", listScope);
                Iterable recommendedShows = ((HomeUiState) this.$groupsState.getValue()).traktRecommendedSeries;
                HashSet seenKeys2 = new HashSet<>();
                ArrayList distinctBy2 = new ArrayList<>();
                // Keeps the first entry per id slug, or per title when there is no slug.
                for (Object item : recommendedShows) {
                    TraktShow show = ((TraktRecommendedShow) item).show;
                    TraktIds ids = show.ids;
                    String key;
                    if (ids == null || (key = ids.slug) == null) {
                        key = show.title;
                    }
                    if (seenKeys2.add(key)) {
                        distinctBy2.add(item);
                    }
                }
                TextMapperLambda textMapperLambda2 = new TextMapperLambda(29);
                int size2 = distinctBy2.size();
                CallbackLambda callbackLambda2 = new CallbackLambda(textMapperLambda2, 10, distinctBy2);
                ItemLambda itemLambda2 = new ItemLambda(12, distinctBy2);
                HomeViewModel homeViewModel2 = this.$owner;
                Map map2 = this.$liveStates;
                MutableState mutableState2 = this.$selectionState;
                CoroutineScope coroutineScope2 = this.$scope;
                OneArgFunction function12 = this.$contentFactory;
                TraktRowContent traktRowContent2 = new TraktRowContent(distinctBy2, homeViewModel2, coroutineScope2, function12, map2, mutableState2, 1);
                // Both kinds register their content with the same ComposableLambda key.
                listScope.items(size2, callbackLambda2, itemLambda2, new ComposableLambda(-632812321, traktRowContent2, true));
                yield Unit.INSTANCE;
            }

        };
    }
}
