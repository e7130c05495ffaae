/*
 * Renders one card in a Plex hub rail as a Compose item function taking the lazy item scope, an
 * index, the composer and change flags. It takes the entry at that index and, when the entry has a
 * positive duration, builds a watch-progress record tagged with the active profile from the UI
 * state. It remembers three callbacks and fetches a per-item cache entry keyed by hub and VOD id.
 * It then passes everything to VodItemCard. The entries list, UI states and extras map are shared
 * with whoever built this object and are read, not copied.
 */
package app.home;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import app.lineup.ContentSelectionCallback;
import app.lineup.PlaylistActionCallback;
import app.cache.CacheRef;
import app.ui.home.HomeScreenKt;
import com.syrora.data.db.entity.VodItemEntity;
import com.syrora.data.db.entity.WatchProgressEntity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Map;

public final class PlexHubRowContent extends Lambda implements Function4 {
    public final ArrayList entries;
    public final Function1 onClick;
    public final PlexHomeHubRef plexHub;
    public final HomeViewModel source;
    public final MutableState state;
    public final MutableState state2;
    public final Map extras;

    public PlexHubRowContent(ArrayList entries, Function1 oneArgFunction, PlexHomeHubRef plexHomeHubRef, HomeViewModel homeViewModel, MutableState state, MutableState state2, Map map) {
        // The arity passed to Lambda is four, matching Function4.
        super(4);
        this.entries = entries;
        this.onClick = oneArgFunction;
        this.plexHub = plexHomeHubRef;
        this.source = homeViewModel;
        this.state = state;
        this.state2 = state2;
        this.extras = map;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        LazyItemScope $this$HomeRailItem = (LazyItemScope) obj;
        int index = ((Number) obj2).intValue();
        Composer $composer = (Composer) obj3;
        int $changed = ((Number) obj4).intValue();
        int $dirty;
        if ((6 & $changed) == 0) {
            $dirty = ($composer.changed($this$HomeRailItem) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        // The card is skipped only when the merged flags pass the mask test and the composer
        // allows skipping.
        if (((($changed & 48) == 0 ? $dirty | ($composer.changed(index) ? 32 : 16) : $dirty) & 147) == 146 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            // The index must lie within entries, or get throws, and each element must be a
            // PlexHomeItemRef for the cast to succeed.
            PlexHomeItemRef entry = (PlexHomeItemRef) this.entries.get(index);
            $composer.startReplaceableGroup(-401663176);
            // A duration of zero or less gives null, so no progress record is made. For example,
            // durationMs 0 gives no progress, while durationMs 3600000 with positionMs 1200000
            // gives a record holding those two values.
            Long longObj = entry.durationMs > 0 ? Long.valueOf(entry.durationMs) : null;

            WatchProgressEntity progress = null;
            if (longObj != null) {
                long duration = longObj.longValue();
                VodItemEntity it = entry.item;
                // The record is rebuilt on every composition and is not remembered. Reading
                // state.getValue() during composition ties this card to the UI state, so a profile
                // change recomposes it.
                progress = new WatchProgressEntity(it.getVodId(), entry.positionMs, duration, 0L, it.isSeries(), it.getName(), null, it.getPosterUrl(), ((HomeUiState) this.state.getValue()).activeProfileId);
            }
            $composer.startReplaceableGroup(-290013770);
            Function1 oneArgFunction = this.onClick;
            boolean invalid$iv = $composer.changed(oneArgFunction) | $composer.changed(entry);
            Object it$iv = $composer.rememberedValue();
            // Variant 20 of the selection callback is recreated only when onClick or the entry
            // changes.
            if (invalid$iv || it$iv == Composer.Companion.getEmpty()) {
                it$iv = new ContentSelectionCallback(oneArgFunction, 20, entry);
                $composer.updateRememberedValue(it$iv);
            }
            Function0 function0 = (Function0) it$iv;
            $composer.endReplaceableGroup();
            $composer.startReplaceableGroup(-290010812);
            boolean invalid$iv2 = $composer.changed(entry);
            Object it$iv2 = $composer.rememberedValue();
            if (invalid$iv2 || it$iv2 == Composer.Companion.getEmpty()) {
                // Variant 21 captures the entry and the second state and is keyed on the entry
                // alone.
                it$iv2 = new ContentSelectionCallback(entry, 21, this.state2);
                $composer.updateRememberedValue(it$iv2);
            }
            Function0 function02 = (Function0) it$iv2;
            $composer.endReplaceableGroup();
            // Putting the hub key in the cache key keeps the same VOD item in two hubs apart; for
            // example hub key "recent" and VOD id 42 give "plex-hub:recent:42".
            CacheRef extra = HomeScreenKt.getOrCreateEntry("plex-hub:" + this.plexHub.key + ":" + entry.item.getVodId(), this.extras);
            $composer.startReplaceableGroup(-290003351);
            boolean invalid$iv3 = $composer.changedInstance(this.source) | $composer.changedInstance(this.plexHub) | $composer.changed(entry);
            Object it$iv3 = $composer.rememberedValue();
            if (invalid$iv3 || it$iv3 == Composer.Companion.getEmpty()) {
                // Variant 7 of the playlist action is rebuilt when the view model, the hub or the
                // entry changes.
                it$iv3 = new PlaylistActionCallback(this.source, this.plexHub, entry, 7);
                $composer.updateRememberedValue(it$iv3);
            }
            Function0 oneArgFunction2 = (Function0) it$iv3;
            $composer.endReplaceableGroup();
            // The card takes flags first, then the composer, the three callbacks, the VOD entity,
            // the optional progress and the cache entry; 0 passes no change information to it.
            HomeScreenKt.VodItemCard(0, $composer, function0, function02, oneArgFunction2, entry.item, progress, extra);
            $composer.endReplaceableGroup();
        }
        return Unit.INSTANCE;
    }
}
