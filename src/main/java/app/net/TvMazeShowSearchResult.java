/*
 * Immutable value for one show search hit: name, premiere year, poster and backdrop URLs, summary,
 * genre list, rating and show id. equals compares all eight fields, and hashCode combines them in
 * the same order, so equal results hash alike. name and genres are dereferenced directly while the
 * other fields are null-safe.
 */
package app.net;

import java.util.Objects;

import kotlin.collections.builders.ListBuilder;

public final class TvMazeShowSearchResult {
    public final String name;
    public final Integer premieredYear;
    public final String posterUrl;
    public final String backdropUrl;
    public final String summary;
    public final ListBuilder genres;
    public final Double rating;
    public final Integer showId;

    public TvMazeShowSearchResult(String name, Integer premieredYear, String posterUrl, String backdropUrl, String summary, ListBuilder genres, Double rating, Integer showId) {
        this.name = name;
        this.premieredYear = premieredYear;
        this.posterUrl = posterUrl;
        this.backdropUrl = backdropUrl;
        this.summary = summary;
        this.genres = genres;
        this.rating = rating;
        this.showId = showId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TvMazeShowSearchResult)) {
            return false;
        }
        TvMazeShowSearchResult other = (TvMazeShowSearchResult) o;
        // name is called without a null check, so a null name throws NullPointerException here.
        // The genre lists compare by contents under the List contract.
        return name.equals(other.name)
                && Objects.equals(premieredYear, other.premieredYear)
                && Objects.equals(posterUrl, other.posterUrl)
                && Objects.equals(backdropUrl, other.backdropUrl)
                && Objects.equals(summary, other.summary)
                && Objects.equals(genres, other.genres)
                && Objects.equals(rating, other.rating)
                && Objects.equals(showId, other.showId);
    }

    @Override
    public final int hashCode() {
        // Same multiply-by-31 chain as the other fields, but name and genres are hashed directly,
        // so both must be non-null. The other fields add 0 when null.
        int result = name.hashCode() * 31;
        result = (result + (premieredYear == null ? 0 : premieredYear.hashCode())) * 31;
        result = (result + (posterUrl == null ? 0 : posterUrl.hashCode())) * 31;
        result = (result + (backdropUrl == null ? 0 : backdropUrl.hashCode())) * 31;
        result = (result + (summary == null ? 0 : summary.hashCode())) * 31;
        result = (genres.hashCode() + result) * 31;
        result = (result + (rating == null ? 0 : rating.hashCode())) * 31;
        return result + (showId != null ? showId.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "TvMazeShowSearchResult(name=" + name + ", premieredYear=" + premieredYear + ", posterUrl=" + posterUrl + ", backdropUrl=" + backdropUrl
                + ", summary=" + summary + ", genres=" + genres + ", rating=" + rating + ", showId=" + showId + ")";
    }
}
