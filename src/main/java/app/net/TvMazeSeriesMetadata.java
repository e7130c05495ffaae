/*
 * Immutable value holding a series' poster and backdrop URLs, year, plot, genre, rating and show
 * id, all of which may be null. equals requires all seven fields to match, using null-safe
 * comparison. hashCode combines the same fields, so equal values hash equally.
 */
package app.net;

import java.util.Objects;

public final class TvMazeSeriesMetadata {
    public final String posterUrl;
    public final String backdropUrl;
    public final Integer year;
    public final String plot;
    public final String genre;
    public final Double rating;
    public final Integer showId;

    public TvMazeSeriesMetadata(String posterUrl, String backdropUrl, Integer year, String plot, String genre, Double rating, Integer showId) {
        this.posterUrl = posterUrl;
        this.backdropUrl = backdropUrl;
        this.year = year;
        this.plot = plot;
        this.genre = genre;
        this.rating = rating;
        this.showId = showId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TvMazeSeriesMetadata)) {
            return false;
        }
        TvMazeSeriesMetadata other = (TvMazeSeriesMetadata) o;
        return Objects.equals(posterUrl, other.posterUrl)
                && Objects.equals(backdropUrl, other.backdropUrl)
                && Objects.equals(year, other.year)
                && Objects.equals(plot, other.plot)
                && Objects.equals(genre, other.genre)
                && Objects.equals(rating, other.rating)
                && Objects.equals(showId, other.showId);
    }

    @Override
    public final int hashCode() {
        // Each field's hash, or 0 for null, is added and then multiplied by 31, with showId added
        // last and no final multiply. If every field is null, the result is 0. If only showId is
        // 5, the result is 5. If only posterUrl is set with hash h, the result is h*31^6, wrapping
        // on overflow.
        int result = (posterUrl == null ? 0 : posterUrl.hashCode()) * 31;
        result = (result + (backdropUrl == null ? 0 : backdropUrl.hashCode())) * 31;
        result = (result + (year == null ? 0 : year.hashCode())) * 31;
        result = (result + (plot == null ? 0 : plot.hashCode())) * 31;
        result = (result + (genre == null ? 0 : genre.hashCode())) * 31;
        result = (result + (rating == null ? 0 : rating.hashCode())) * 31;
        return result + (showId != null ? showId.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "TvMazeSeriesMetadata(posterUrl=" + posterUrl + ", backdropUrl=" + backdropUrl + ", year=" + year + ", plot=" + plot + ", genre="
                + genre + ", rating=" + rating + ", showId=" + showId + ")";
    }
}
