/*
 * Renders one card in a Trakt recommendation rail as a Compose item function taking the lazy item
 * scope, index, composer and flags. Kind 0 treats the entries as recommended movies and any other
 * kind treats them as recommended shows. For the entry at the index, each branch builds a cache
 * key from the slug, or from the title when there is no slug, fetches the cache entry and
 * remembers two callbacks. One callback is a selection callback on the view model; the other is a
 * TraktSyncAction that later launches a loader coroutine in the captured scope. The branch then
 * draws the matching movie or show item.
 */
package app.home;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import app.lineup.ContentSelectionCallback;
import app.billing.PlayBillingHelpers;
import app.cache.CacheRef;
import app.ui.home.HomeScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;
import trakt.api.TraktIds;
import trakt.api.TraktRecommendedMovie;
import trakt.api.TraktRecommendedShow;

import java.util.ArrayList;
import java.util.Map;

public final class TraktRowContent extends Lambda implements Function4 {
    /**
     * The element type in entries must match kind; a mismatch throws ClassCastException when an
     * element is cast.
     */
    public final int kind;
    public final ArrayList entries;
    public final HomeViewModel source;
    public final CoroutineScope scope;
    public final Function1 onClick;
    public final Map extras;
    public final MutableState state;

    /**
     * Unlike ChannelSheetContent, the kind comes last in this constructor.
     */
    public TraktRowContent(ArrayList entries, HomeViewModel source, CoroutineScope scope, Function1 oneArgFunction, Map map, MutableState state, int i) {
        super(4);
        this.kind = i;
        this.entries = entries;
        this.source = source;
        this.scope = scope;
        this.onClick = oneArgFunction;
        this.extras = map;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.kind) {
            case 0:
                LazyItemScope $this$HomeRailItem = (LazyItemScope) obj;
                int index = ((Number) obj2).intValue();
                Composer $composer = (Composer) obj3;
                int $changed = ((Number) obj4).intValue();
                int $dirty;
                // The scope and index flags are merged and tested exactly as in the Plex hub rail
                // item; the body is skipped only when the test passes and the composer allows it.
                if ((6 & $changed) == 0) {
                    $dirty = ($composer.changed($this$HomeRailItem) ? 4 : 2) | $changed;
                } else {
                    $dirty = $changed;
                }
                if (((($changed & 48) == 0 ? $dirty | ($composer.changed(index) ? 32 : 16) : $dirty) & 147) == 146 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    // The index must be within entries, or get throws.
                    TraktRecommendedMovie movie = (TraktRecommendedMovie) this.entries.get(index);
                    $composer.startReplaceableGroup(183166338);
                    // The ids object may be null; the slug is used only when both it and ids are
                    // present.
                    TraktIds ids = movie.movie.ids;
                    String rawKey = ids != null ? ids.slug : null;
                    if (rawKey == null) {
                        // The title is the fallback key when there is no slug, so two movies
                        // without slugs that share a title map to the same cache entry.
                        rawKey = movie.movie.title;
                    }
                    // Movies pass the "trakt:" prefix and shows pass "trakt-series:", so the two
                    // kinds hand different prefixes to the same helper.
                    CacheRef extra = HomeScreenKt.getOrCreateEntry(PlayBillingHelpers.concatPair("trakt:", rawKey), this.extras);
                    $composer.startReplaceableGroup(1668482799);
                    HomeViewModel homeViewModel = this.source;
                    // Variant 18 of the selection callback is rebuilt when the view model or the
                    // movie changes.
                    boolean invalid$iv = $composer.changedInstance(homeViewModel) | $composer.changedInstance(movie);
                    Object it$iv = $composer.rememberedValue();
                    if (invalid$iv || it$iv == Composer.Companion.getEmpty()) {
                        it$iv = new ContentSelectionCallback(homeViewModel, 18, movie);
                        $composer.updateRememberedValue(it$iv);
                    }
                    Function0 function0 = (Function0) it$iv;
                    $composer.endReplaceableGroup();
                    $composer.startReplaceableGroup(1668487335);
                    // The sync action is keyed on the scope, view model, movie and onClick; the
                    // state is captured when the action is built but is not one of the keys.
                    boolean invalid$iv2 = $composer.changedInstance(this.scope) | $composer.changedInstance(homeViewModel) | $composer.changedInstance(movie) | $composer.changed(this.onClick);
                    Object it$iv2 = $composer.rememberedValue();
                    if (invalid$iv2 || it$iv2 == Composer.Companion.getEmpty()) {
                        // The trailing 0 selects the movie path in TraktSyncAction.
                        it$iv2 = new TraktSyncAction(this.scope, homeViewModel, movie, this.onClick, this.state, 0);
                        $composer.updateRememberedValue(it$iv2);
                    }
                    Function0 function02 = (Function0) it$iv2;
                    $composer.endReplaceableGroup();
                    // The movie, cache entry and both callbacks go to the item, with the composer
                    // and 0 flags last.
                    HomeScreenKt.TraktMovieItem(movie, extra, function0, function02, $composer, 0);
                    $composer.endReplaceableGroup();
                }
                return Unit.INSTANCE;
            default:
                LazyItemScope $this$HomeRailItem2 = (LazyItemScope) obj;
                int index2 = ((Number) obj2).intValue();
                Composer $composer2 = (Composer) obj3;
                int $changed2 = ((Number) obj4).intValue();
                int $dirty2;
                if ((6 & $changed2) == 0) {
                    $dirty2 = ($composer2.changed($this$HomeRailItem2) ? 4 : 2) | $changed2;
                } else {
                    $dirty2 = $changed2;
                }
                if (((($changed2 & 48) == 0 ? $dirty2 | ($composer2.changed(index2) ? 32 : 16) : $dirty2) & 147) == 146 && $composer2.getSkipping()) {
                    $composer2.skipToGroupEnd();
                } else {
                    // The show branch mirrors the movie branch, using show types, the
                    // "trakt-series:" prefix, selection variant 19, its own group keys and sync
                    // kind 1.
                    TraktRecommendedShow show = (TraktRecommendedShow) this.entries.get(index2);
                    $composer2.startReplaceableGroup(184589238);
                    TraktIds ids2 = show.show.ids;
                    String rawKey2 = ids2 != null ? ids2.slug : null;
                    if (rawKey2 == null) {
                        rawKey2 = show.show.title;
                    }
                    CacheRef extra2 = HomeScreenKt.getOrCreateEntry(PlayBillingHelpers.concatPair("trakt-series:", rawKey2), this.extras);
                    $composer2.startReplaceableGroup(1668528820);
                    HomeViewModel homeViewModel2 = this.source;
                    boolean invalid$iv3 = $composer2.changedInstance(homeViewModel2) | $composer2.changedInstance(show);
                    Object it$iv3 = $composer2.rememberedValue();
                    if (invalid$iv3 || it$iv3 == Composer.Companion.getEmpty()) {
                        it$iv3 = new ContentSelectionCallback(homeViewModel2, 19, show);
                        $composer2.updateRememberedValue(it$iv3);
                    }
                    Function0 function03 = (Function0) it$iv3;
                    $composer2.endReplaceableGroup();
                    $composer2.startReplaceableGroup(1668533514);
                    boolean invalid$iv4 = $composer2.changedInstance(this.scope) | $composer2.changedInstance(homeViewModel2) | $composer2.changedInstance(show) | $composer2.changed(this.onClick);
                    Object it$iv4 = $composer2.rememberedValue();
                    if (invalid$iv4 || it$iv4 == Composer.Companion.getEmpty()) {
                        // The trailing 1 selects the show path in TraktSyncAction, which runs
                        // LoadVodItem.
                        it$iv4 = new TraktSyncAction(this.scope, homeViewModel2, show, this.onClick, this.state, 1);
                        $composer2.updateRememberedValue(it$iv4);
                    }
                    Function0 function04 = (Function0) it$iv4;
                    $composer2.endReplaceableGroup();
                    HomeScreenKt.TraktShowItem(show, extra2, function03, function04, $composer2, 0);
                    $composer2.endReplaceableGroup();
                }
                return Unit.INSTANCE;
        }
    }
}
