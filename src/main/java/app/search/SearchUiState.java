/*
 * Immutable snapshot of the search screen. It holds the query, two flags, four result lists, the
 * favourite id set, and an optional focused-result key and error message. The view model replaces
 * it whole through copy, whose bitmask decides which fields come from the old state. hasResults
 * reports whether any list has entries, and equals, hashCode and toString cover all ten fields.
 */
package app.search;

import app.billing.PlayBillingHelpers;
import kotlin.jvm.internal.Intrinsics;
import app.settings.HashCombiner;
import app.util.HashUtil;

import java.util.List;
import java.util.Set;

public final class SearchUiState {
    public final String errorMessage;
    public final String focusedResultKey;
    public final boolean includeHiddenChannels;
    public final boolean isLoading;
    public final List liveChannels;
    public final List movies;
    public final List programs;
    public final String query;
    public final List series;
    public final Set vodFavoriteIds;

    /**
     * z and z2 are includeHiddenChannels and isLoading; str and str2 are focusedResultKey and
     * errorMessage. Only those last two may be null.
     */
    public SearchUiState(String query, boolean z, boolean z2, List liveChannels, List movies, List series, List programs, Set vodFavoriteIds, String str, String str2) {
        Intrinsics.checkNotNullParameter(query, "query");
        Intrinsics.checkNotNullParameter(liveChannels, "liveChannels");
        Intrinsics.checkNotNullParameter(movies, "movies");
        Intrinsics.checkNotNullParameter(series, "series");
        Intrinsics.checkNotNullParameter(programs, "programs");
        Intrinsics.checkNotNullParameter(vodFavoriteIds, "vodFavoriteIds");
        this.query = query;
        this.includeHiddenChannels = z;
        this.isLoading = z2;
        this.liveChannels = liveChannels;
        this.movies = movies;
        this.series = series;
        this.programs = programs;
        this.vodFavoriteIds = vodFavoriteIds;
        this.focusedResultKey = str;
        this.errorMessage = str2;
    }

    // each set bit in i keeps the corresponding field of searchUiState instead of the argument
    public static SearchUiState copy(SearchUiState searchUiState, String str, boolean z, boolean z2, List list, List list2, List list3, List list4, Set set, String str2, String str3, int i) {
        String query;
        boolean includeHiddenChannels;
        boolean isLoading;
        List liveChannels;
        List movies;
        List series;
        List programs;
        Set vodFavoriteIds;
        String focusedResultKey;
        String errorMessage;
        // Bit layout: 1 query, 2 includeHiddenChannels, 4 isLoading, 8 liveChannels, 16 movies, 32
        // series, 64 programs, 128 vodFavoriteIds, 256 focusedResultKey, 512 errorMessage. For
        // example, 767 sets every bit except 256, so only focusedResultKey is replaced.
        if ((i & 1) != 0) {
            query = searchUiState.query;
        } else {
            query = str;
        }
        if ((i & 2) != 0) {
            includeHiddenChannels = searchUiState.includeHiddenChannels;
        } else {
            includeHiddenChannels = z;
        }
        if ((i & 4) != 0) {
            isLoading = searchUiState.isLoading;
        } else {
            isLoading = z2;
        }
        if ((i & 8) != 0) {
            liveChannels = searchUiState.liveChannels;
        } else {
            liveChannels = list;
        }
        if ((i & 16) != 0) {
            movies = searchUiState.movies;
        } else {
            movies = list2;
        }
        if ((i & 32) != 0) {
            series = searchUiState.series;
        } else {
            series = list3;
        }
        if ((i & 64) != 0) {
            programs = searchUiState.programs;
        } else {
            programs = list4;
        }
        if ((i & 128) != 0) {
            vodFavoriteIds = searchUiState.vodFavoriteIds;
        } else {
            vodFavoriteIds = set;
        }
        // A clear bit takes the argument even when it is null, so a mask without 256 or 512 resets
        // the focus key or the error. Mask 254 replaces the query and clears both.
        if ((i & 256) != 0) {
            focusedResultKey = searchUiState.focusedResultKey;
        } else {
            focusedResultKey = str2;
        }
        if ((i & 512) != 0) {
            errorMessage = searchUiState.errorMessage;
        } else {
            errorMessage = str3;
        }
        // getClass throws NullPointerException for a null source, even when no set bit read from
        // it.
        searchUiState.getClass();
        // The non-null fields are checked after selection, so a clear bit paired with a null
        // argument for any of them throws here.
        Intrinsics.checkNotNullParameter(query, "query");
        Intrinsics.checkNotNullParameter(liveChannels, "liveChannels");
        Intrinsics.checkNotNullParameter(movies, "movies");
        Intrinsics.checkNotNullParameter(series, "series");
        Intrinsics.checkNotNullParameter(programs, "programs");
        Intrinsics.checkNotNullParameter(vodFavoriteIds, "vodFavoriteIds");
        return new SearchUiState(query, includeHiddenChannels, isLoading, liveChannels, movies, series, programs, vodFavoriteIds, focusedResultKey, errorMessage);
    }

    /**
     * True when at least one of the four lists is non-empty. The query, favourites and error are
     * not considered.
     */
    public final boolean hasResults() {
        if (this.liveChannels.isEmpty() && this.movies.isEmpty() && this.series.isEmpty() && this.programs.isEmpty()) {
            return false;
        }
        return true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchUiState)) {
            return false;
        }
        SearchUiState searchUiState = (SearchUiState) obj;
        if (!Intrinsics.areEqual(this.query, searchUiState.query)) {
            return false;
        }
        if (this.includeHiddenChannels != searchUiState.includeHiddenChannels) {
            return false;
        }
        if (this.isLoading != searchUiState.isLoading) {
            return false;
        }
        if (!Intrinsics.areEqual(this.liveChannels, searchUiState.liveChannels)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.movies, searchUiState.movies)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.series, searchUiState.series)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.programs, searchUiState.programs)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.vodFavoriteIds, searchUiState.vodFavoriteIds)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.focusedResultKey, searchUiState.focusedResultKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.errorMessage, searchUiState.errorMessage)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the same field order as equals: query, the two booleans, the four lists and the
        // favourite set, then the two nullable strings, which add 0 when null.
        int hash = HashUtil.combineBoolean(HashUtil.combineBoolean(this.query.hashCode() * 31, 31, this.includeHiddenChannels), 31, this.isLoading);
        int iHashList = PlayBillingHelpers.hashList(this.liveChannels, hash, 31);
        int iHashList2 = PlayBillingHelpers.hashList(this.movies, iHashList, 31);
        int iHashList3 = PlayBillingHelpers.hashList(this.series, iHashList2, 31);
        int iHashList4 = PlayBillingHelpers.hashList(this.programs, iHashList3, 31);
        int setHash = HashCombiner.combineHash(this.vodFavoriteIds, iHashList4, 31);
        String str = this.focusedResultKey;
        int i = (setHash + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.errorMessage;
        return i + (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("UniversalSearchUiState(query=");
        sb.append(this.query);
        sb.append(", includeHiddenChannels=");
        sb.append(this.includeHiddenChannels);
        sb.append(", isLoading=");
        sb.append(this.isLoading);
        sb.append(", liveChannels=");
        sb.append(this.liveChannels);
        sb.append(", movies=");
        sb.append(this.movies);
        sb.append(", series=");
        sb.append(this.series);
        sb.append(", programs=");
        sb.append(this.programs);
        sb.append(", vodFavoriteIds=");
        sb.append(this.vodFavoriteIds);
        sb.append(", focusedResultKey=");
        sb.append(this.focusedResultKey);
        sb.append(", errorMessage=");
        return PlayBillingHelpers.appendTwo(sb, this.errorMessage, ")");
    }
}
