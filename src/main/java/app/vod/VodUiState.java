/*
 * Immutable snapshot of the VOD screen state: playlist, tabs, category, search text, categories,
 * episode-loading status and error, title limit, sort, and favorite ids. FavoriteIdsSync replaces
 * vodFavoriteIds through copy$default and then builds a VodQuery from playlist, tabs, category,
 * titleLimit and sort. VodStepCoroutine kind 0 reads selectedPlaylistId and selectedTab. equals
 * and hashCode cover all eleven fields.
 */
package app.vod;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;
import java.util.Set;

public final class VodUiState {
    @Nullable
    public final String selectedPlaylistId;
    @NotNull
    public final VodTab selectedTab;
    @NotNull
    public final VodTab contentTab;
    @Nullable
    public final String selectedCategory;
    @NotNull
    public final String searchQuery;
    @NotNull
    public final List categories;
    public final boolean isLoadingEpisodes;
    @Nullable
    public final String episodeLoadError;
    /**
     * Becomes VodQuery.limit when FavoriteIdsSync builds a query from this state.
     */
    public final int titleLimit;
    @NotNull
    public final VodSort sort;
    /**
     * Filled by FavoriteIdsSync from playlistRepo.getFavoriteIds for the chosen playlist.
     */
    @NotNull
    public final Set vodFavoriteIds;

    /**
     * The six non-null parameters are checked and throw on null. selectedPlaylistId,
     * selectedCategory and episodeLoadError may be null, and titleLimit is stored with no range
     * check.
     */
    public VodUiState(@Nullable String selectedPlaylistId, @NotNull VodTab selectedTab, @NotNull VodTab contentTab, @Nullable String selectedCategory, @NotNull String searchQuery, @NotNull List categories, boolean isLoadingEpisodes, @Nullable String episodeLoadError, int titleLimit, @NotNull VodSort sort, @NotNull Set vodFavoriteIds) {
        Intrinsics.checkNotNullParameter(selectedTab, "selectedTab");
        Intrinsics.checkNotNullParameter(contentTab, "contentTab");
        Intrinsics.checkNotNullParameter(searchQuery, "searchQuery");
        Intrinsics.checkNotNullParameter(categories, "categories");
        Intrinsics.checkNotNullParameter(sort, "sort");
        Intrinsics.checkNotNullParameter(vodFavoriteIds, "vodFavoriteIds");
        this.selectedPlaylistId = selectedPlaylistId;
        this.selectedTab = selectedTab;
        this.contentTab = contentTab;
        this.selectedCategory = selectedCategory;
        this.searchQuery = searchQuery;
        this.categories = categories;
        this.isLoadingEpisodes = isLoadingEpisodes;
        this.episodeLoadError = episodeLoadError;
        this.titleLimit = titleLimit;
        this.sort = sort;
        this.vodFavoriteIds = vodFavoriteIds;
    }

    @NotNull
    public final VodTab getSelectedTab() {
        return this.selectedTab;
    }

    @Nullable
    public final String getSelectedPlaylistId() {
        return this.selectedPlaylistId;
    }

    @NotNull
    public final VodSort getSort() {
        return this.sort;
    }

    /** Copies the state; the search query is always kept. */
    public static VodUiState copy$default(VodUiState vodUiState, String str, VodTab tab, VodTab tab2, String str2, List list, boolean z, String str3, int limit, VodSort vodSort, Set set, int i) {
        // Each bit set in i keeps the matching field from vodUiState, and a clear bit takes the
        // passed argument. The bits are 1, 2, 4 and 8 for playlist, tab, content tab and category,
        // then 32 through 1024 for categories, loading flag, error, limit, sort and favorite ids.
        // Bit 16 is never read, since searchQuery is always copied. For example, i = 1023 keeps
        // everything except vodFavoriteIds, which comes from set. With i = 0, null tabs, list,
        // sort or set make the constructor throw.
        return new VodUiState((i & 1) != 0 ? vodUiState.selectedPlaylistId : str, (i & 2) != 0 ? vodUiState.selectedTab : tab, (i & 4) != 0 ? vodUiState.contentTab : tab2, (i & 8) != 0 ? vodUiState.selectedCategory : str2, vodUiState.searchQuery, (i & 32) != 0 ? vodUiState.categories : list, (i & 64) != 0 ? vodUiState.isLoadingEpisodes : z, (i & 128) != 0 ? vodUiState.episodeLoadError : str3, (i & 256) != 0 ? vodUiState.titleLimit : limit, (i & 512) != 0 ? vodUiState.sort : vodSort, (i & 1024) != 0 ? vodUiState.vodFavoriteIds : set);
    }

    @Override
    public String toString() {
        return "VodUiState(selectedPlaylistId=" + this.selectedPlaylistId + ", selectedTab=" + this.selectedTab + ", contentTab=" + this.contentTab + ", selectedCategory=" + this.selectedCategory + ", searchQuery=" + this.searchQuery + ", categories=" + this.categories + ", isLoadingEpisodes=" + this.isLoadingEpisodes + ", episodeLoadError=" + this.episodeLoadError + ", titleLimit=" + this.titleLimit + ", sort=" + this.sort + ", vodFavoriteIds=" + this.vodFavoriteIds + ")";
    }

    @Override
    public int hashCode() {
        // Combines all eleven fields with multiplier 31 in declaration order. Each null nullable
        // field contributes 0.
        return ((((((((((((((((((((this.selectedPlaylistId == null ? 0 : this.selectedPlaylistId.hashCode()) * 31) + this.selectedTab.hashCode()) * 31) + this.contentTab.hashCode()) * 31) + (this.selectedCategory == null ? 0 : this.selectedCategory.hashCode())) * 31) + this.searchQuery.hashCode()) * 31) + this.categories.hashCode()) * 31) + Boolean.hashCode(this.isLoadingEpisodes)) * 31) + (this.episodeLoadError == null ? 0 : this.episodeLoadError.hashCode())) * 31) + Integer.hashCode(this.titleLimit)) * 31) + this.sort.hashCode()) * 31) + this.vodFavoriteIds.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VodUiState)) {
            return false;
        }
        VodUiState that = (VodUiState) other;
        // categories and vodFavoriteIds are compared through their own equals, so two states whose
        // lists and sets have equal contents are equal even if they are different objects.
        return Intrinsics.areEqual(this.selectedPlaylistId,  that.selectedPlaylistId) && this.selectedTab == that.selectedTab && this.contentTab == that.contentTab && Intrinsics.areEqual(this.selectedCategory,  that.selectedCategory) && Intrinsics.areEqual(this.searchQuery,  that.searchQuery) && Intrinsics.areEqual(this.categories,  that.categories) && this.isLoadingEpisodes == that.isLoadingEpisodes && Intrinsics.areEqual(this.episodeLoadError,  that.episodeLoadError) && this.titleLimit == that.titleLimit && this.sort == that.sort && Intrinsics.areEqual(this.vodFavoriteIds,  that.vodFavoriteIds);
    }
}
