/*
 * Immutable value describing one titles load: playlist, tab, content tab, category, limit and
 * sort. FavoriteIdsSync builds one from VodUiState fields, and ApplyQueryCoroutine receives one
 * ready-made. Both pass it to VodTitlesViewModel.loadVodTitles. All six fields take part in
 * equality and hashing, and null playlistId or category matches only another null.
 */
package app.vod;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Parameters of a VOD titles query.
 */
public final class VodQuery {
    @Nullable
    public final String playlistId;
    @NotNull
    public final VodTab tab;
    @NotNull
    public final VodTab contentTab;
    @Nullable
    public final String category;
    public final int limit;
    @NotNull
    public final VodSort sort;

    /**
     * tab, contentTab and sort must be non-null, or checkNotNullParameter throws. playlistId and
     * category may be null, and limit is stored with no range check, so zero or negative values
     * pass through.
     */
    public VodQuery(@Nullable String playlistId, @NotNull VodTab tab, @NotNull VodTab contentTab, @Nullable String category, int limit, @NotNull VodSort sort) {
        Intrinsics.checkNotNullParameter(tab, "tab");
        Intrinsics.checkNotNullParameter(contentTab, "contentTab");
        Intrinsics.checkNotNullParameter(sort, "sort");
        this.playlistId = playlistId;
        this.tab = tab;
        this.contentTab = contentTab;
        this.category = category;
        this.limit = limit;
        this.sort = sort;
    }

    @NotNull
    public String toString() {
        return "VodQuery(playlistId=" + this.playlistId + ", tab=" + this.tab + ", contentTab=" + this.contentTab + ", category=" + this.category + ", limit=" + this.limit + ", sort=" + this.sort + ")";
    }

    public int hashCode() {
        // A null playlistId or category contributes 0. Each step multiplies the running total by
        // 31 before adding the next field's hash, in declaration order, matching the fields
        // compared in equals.
        return ((((((((((this.playlistId == null ? 0 : this.playlistId.hashCode()) * 31) + this.tab.hashCode()) * 31) + this.contentTab.hashCode()) * 31) + (this.category == null ? 0 : this.category.hashCode())) * 31) + Integer.hashCode(this.limit)) * 31) + this.sort.hashCode();
    }

    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VodQuery)) {
            return false;
        }
        VodQuery that = (VodQuery) other;
        // The enum fields are compared by identity, and the nullable strings through
        // Intrinsics.areEqual, so two null categories count as equal.
        return Intrinsics.areEqual(this.playlistId,  that.playlistId) && this.tab == that.tab && this.contentTab == that.contentTab && Intrinsics.areEqual(this.category,  that.category) && this.limit == that.limit && this.sort == that.sort;
    }
}
