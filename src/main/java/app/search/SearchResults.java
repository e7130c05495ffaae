/*
 * Immutable holder for the four result lists of a search: live channels, movies, series and
 * programmes. equals, hashCode and toString all cover the four lists. Two results are equal when
 * each pair of lists is equal under List.equals.
 */
package app.search;

import app.billing.PlayBillingHelpers;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SearchResults {
    public final List<com.syrora.data.db.model.ChannelBrowserItem> liveChannels;
    public final List<com.syrora.data.db.entity.VodItemEntity> movies;
    public final List<com.syrora.data.db.model.ProgramSearchResult> programs;
    public final List<com.syrora.data.db.entity.VodItemEntity> series;

    /**
     * Each list must be non-null, or checkNotNullParameter throws naming the parameter. Movies and
     * series share the VodItemEntity type, so the compiler does not catch them being passed in
     * swapped order.
     */
    public SearchResults(List liveChannels, List movies, List series, List programs) {
        Intrinsics.checkNotNullParameter(liveChannels, "liveChannels");
        Intrinsics.checkNotNullParameter(movies, "movies");
        Intrinsics.checkNotNullParameter(series, "series");
        Intrinsics.checkNotNullParameter(programs, "programs");
        this.liveChannels = liveChannels;
        this.movies = movies;
        this.series = series;
        this.programs = programs;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchResults)) {
            return false;
        }
        SearchResults searchResults = (SearchResults) obj;
        if (!Intrinsics.areEqual(this.liveChannels, searchResults.liveChannels)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.movies, searchResults.movies)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.series, searchResults.series)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.programs, searchResults.programs)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // liveChannels is multiplied by 31, PlayBillingHelpers.hashList folds in movies and then
        // series, and programs is added last without a further multiplication. A new field must be
        // added here and in equals together.
        int iHashList = this.liveChannels.hashCode() * 31;
        int iHashList2 = PlayBillingHelpers.hashList(this.movies, iHashList, 31);
        return this.programs.hashCode() + PlayBillingHelpers.hashList(this.series, iHashList2, 31);
    }

    @Override
    public final String toString() {
        return "SearchResults(liveChannels=" + this.liveChannels + ", movies=" + this.movies + ", series=" + this.series + ", programs=" + this.programs + ")";
    }
}
