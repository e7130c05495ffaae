/*
 * Holds every argument of BrowserScreenKt.CategoryList, thirty-three values plus four change
 * masks, and replays them into that call when invoked with a composer. The constructor only stores
 * them, and f supplies the composer and adjusts the masks. The argument order in the call matches
 * the field order, so adding or moving a parameter means changing the fields, the constructor and
 * the call together.
 */
package app.ui.channels;

import java.util.List;
import java.util.Set;

public final class ChannelListContent3 implements X4.e_2 {
    public final List $channels;
    public final String $query;
    public final X4.c_2 $onQueryChange;
    public final boolean $showEmpty;
    public final X4.a_2 $onClear;
    public final List $sources;
    public final List $sourceGroups;
    public final Set $playlistEpisodePages;
    public final Set $expandedIds;
    public final X4.c_2 $onToggleExpanded;
    public final X4.c_2 $onToggleSelection;
    public final Long $regionId;
    public final Set $selectedIds;
    public final boolean $selectionMode;
    public final X4.c_2 $onPlay;
    public final X4.c_2 $onFocus;
    public final X4.c_2 $onSelectCrossSource;
    public final X4.c_2 $onFavoriteToggle;
    public final String $selectedChannelId;
    public final e0.p_2 $content;
    public final X4.e_2 $channelItemContent;
    public final X4.a_2 $onOpen;
    public final w.x_2 $listState;
    public final e0.p_2 $searchFocus;
    public final e0.p_2 $listFocus;
    public final boolean $showSearch;
    public final String $emptyMessage;
    public final X4.a_2 $onRefresh;
    public final X4.a_2 $onRetry;
    public final X4.a_2 $onSelectAll;
    public final X4.a_2 $toggleView;
    public final X4.a_2 $onBackToTop;
    public final Z.o_2 $modifier;
    /**
     * The four masks are passed on in constructor order; in f only the first gets its low bit
     * forced on.
     */
    public final int $changed;
    public final int $changed1;
    public final int $changed2;
    public final int $changed3;

    public ChannelListContent3(List channels, String query, X4.c_2 onQueryChange, boolean showEmpty, X4.a_2 onClear,
            List sources, List sourceGroups, Set playlistEpisodePages, Set expandedIds, X4.c_2 onToggleExpanded,
            X4.c_2 onToggleSelection, Long regionId, Set selectedIds, boolean selectionMode, X4.c_2 onPlay,
            X4.c_2 onFocus, X4.c_2 onSelectCrossSource, X4.c_2 onFavoriteToggle, String selectedChannelId,
            e0.p_2 content, X4.e_2 channelItemContent, X4.a_2 onOpen, w.x_2 listState, e0.p_2 searchFocus,
            e0.p_2 listFocus, boolean showSearch, String emptyMessage, X4.a_2 onRefresh, X4.a_2 onRetry,
            X4.a_2 onSelectAll, X4.a_2 toggleView, X4.a_2 onBackToTop, Z.o_2 modifier, int changed, int changed1,
            int changed2, int changed3) {
        // Each parameter is stored as is, with no null or empty checks, so empty channel lists or
        // null ids reach CategoryList unchanged.
        this.$channels = channels;
        this.$query = query;
        this.$onQueryChange = onQueryChange;
        this.$showEmpty = showEmpty;
        this.$onClear = onClear;
        this.$sources = sources;
        this.$sourceGroups = sourceGroups;
        this.$playlistEpisodePages = playlistEpisodePages;
        this.$expandedIds = expandedIds;
        this.$onToggleExpanded = onToggleExpanded;
        this.$onToggleSelection = onToggleSelection;
        this.$regionId = regionId;
        this.$selectedIds = selectedIds;
        this.$selectionMode = selectionMode;
        this.$onPlay = onPlay;
        this.$onFocus = onFocus;
        this.$onSelectCrossSource = onSelectCrossSource;
        this.$onFavoriteToggle = onFavoriteToggle;
        this.$selectedChannelId = selectedChannelId;
        this.$content = content;
        this.$channelItemContent = channelItemContent;
        this.$onOpen = onOpen;
        this.$listState = listState;
        this.$searchFocus = searchFocus;
        this.$listFocus = listFocus;
        this.$showSearch = showSearch;
        this.$emptyMessage = emptyMessage;
        this.$onRefresh = onRefresh;
        this.$onRetry = onRetry;
        this.$onSelectAll = onSelectAll;
        this.$toggleView = toggleView;
        this.$onBackToTop = onBackToTop;
        this.$modifier = modifier;
        this.$changed = changed;
        this.$changed1 = changed1;
        this.$changed2 = changed2;
        this.$changed3 = changed3;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        N.p_2 composer = (N.p_2) obj;
        ((Number) obj2).intValue();
        // Setting bit 1 on the first mask before N.d_2.d0 is the only adjustment. A stored
        // $changed of 0 reaches d0 as 1, while $changed1, $changed2 and $changed3 reach d0 as
        // stored.
        int $changed$iv = N.d_2.d0(this.$changed | 1);
        // These locals only carry each mask into d0, and their names do not match the fields they
        // read: $changed1$iv3 holds $changed2.
        int $changed1$iv = this.$changed1;
        int $changed1$iv2 = N.d_2.d0($changed1$iv);
        int $changed1$iv3 = this.$changed2;
        int i = N.d_2.d0($changed1$iv3);
        int $changed$iv2 = N.d_2.d0(this.$changed3);
        // Arguments follow the field order exactly, with the composer and the four transformed
        // masks last. The int passed to f is unboxed but never used.
        BrowserScreenKt.CategoryList(this.$channels, this.$query, this.$onQueryChange, this.$showEmpty, this.$onClear, this.$sources, this.$sourceGroups, this.$playlistEpisodePages, this.$expandedIds, this.$onToggleExpanded, this.$onToggleSelection, this.$regionId, this.$selectedIds, this.$selectionMode, this.$onPlay, this.$onFocus, this.$onSelectCrossSource, this.$onFavoriteToggle, this.$selectedChannelId, this.$content, this.$channelItemContent, this.$onOpen, this.$listState, this.$searchFocus, this.$listFocus, this.$showSearch, this.$emptyMessage, this.$onRefresh, this.$onRetry, this.$onSelectAll, this.$toggleView, this.$onBackToTop, this.$modifier, composer, $changed$iv, $changed1$iv2, i, $changed$iv2);
        return K4.A_2.a;
    }
}
