/*
 * Holds one VOD item as a value object with sixteen final fields. The fields are identifiers,
 * display text, artwork URLs, descriptive metadata, a series flag, stream source fields and a
 * lastSeenGeneration value. The constructor stores arguments as given. equals and hashCode each
 * cover all sixteen fields and toString labels all sixteen, so a new field must be added to each
 * of them.
 */
package app.chain;

import app.billing.PlayBillingHelpers;
import app.hashing.HashUtil;
import app.settings.HashCombiner;

public final class VodItemDto {

    public final java.lang.String vodId;
    public final java.lang.String playlistId;
    public final java.lang.String name;
    public final java.lang.String categoryName;
    public final java.lang.String posterUrl;
    public final java.lang.String backdropUrl;
    /**
     * rating and year are kept as text, so "7" and "7.0" compare unequal and hash differently,
     * unlike a numeric comparison.
     */
    public final java.lang.String rating;
    public final java.lang.String year;
    public final java.lang.String plot;
    public final java.lang.String genre;
    public final java.lang.String director;
    public final java.lang.String cast;
    /**
     * isSeries is the only boolean field; hashCode folds it in through HashUtil.combineBoolean
     * rather than the inline null-check pattern.
     */
    public final boolean isSeries;
    public final java.lang.String sourceStreamId;
    public final java.lang.String containerExtension;
    public final long lastSeenGeneration;

    public VodItemDto(java.lang.String vodId, java.lang.String playlistId, java.lang.String name, java.lang.String categoryName, java.lang.String posterUrl, java.lang.String backdropUrl, java.lang.String rating, java.lang.String year, java.lang.String plot, java.lang.String genre, java.lang.String director, java.lang.String cast, boolean isSeries, java.lang.String sourceStreamId, java.lang.String containerExtension, long lastSeenGeneration) {
        // vodId, playlistId and name are the only arguments passed to Y4.k_2.f before assignment;
        // every other reference field is stored as given and may be null.
        Y4.k_2.f("vodId", vodId);
        Y4.k_2.f("playlistId", playlistId);
        Y4.k_2.f("name", name);
        this.vodId = vodId;
        this.playlistId = playlistId;
        this.name = name;
        this.categoryName = categoryName;
        this.posterUrl = posterUrl;
        this.backdropUrl = backdropUrl;
        this.rating = rating;
        this.year = year;
        this.plot = plot;
        this.genre = genre;
        this.director = director;
        this.cast = cast;
        this.isSeries = isSeries;
        this.sourceStreamId = sourceStreamId;
        this.containerExtension = containerExtension;
        this.lastSeenGeneration = lastSeenGeneration;
    }

    public boolean equals(java.lang.Object obj) {
        // Same reference returns true and another type returns false. Otherwise fields are
        // compared in declaration order and the first mismatch returns false, with
        // lastSeenGeneration checked last by ==.
        if (this != obj) {
            if (obj instanceof VodItemDto) {
                VodItemDto vodItemDto = (VodItemDto) obj;
                if (Y4.k_2.a(this.vodId, vodItemDto.vodId)) {
                    if (Y4.k_2.a(this.playlistId, vodItemDto.playlistId) && Y4.k_2.a(this.name, vodItemDto.name) && Y4.k_2.a(this.categoryName, vodItemDto.categoryName) && Y4.k_2.a(this.posterUrl, vodItemDto.posterUrl)) {
                        if (Y4.k_2.a(this.backdropUrl, vodItemDto.backdropUrl) && Y4.k_2.a(this.rating, vodItemDto.rating) && Y4.k_2.a(this.year, vodItemDto.year) && Y4.k_2.a(this.plot, vodItemDto.plot) && Y4.k_2.a(this.genre, vodItemDto.genre) && Y4.k_2.a(this.director, vodItemDto.director) && Y4.k_2.a(this.cast, vodItemDto.cast) && this.isSeries == vodItemDto.isSeries && Y4.k_2.a(this.sourceStreamId, vodItemDto.sourceStreamId) && Y4.k_2.a(this.containerExtension, vodItemDto.containerExtension)) {
                            return this.lastSeenGeneration == vodItemDto.lastSeenGeneration;
                        }
                    }
                }
                return false;
            }
            return false;
        }

        return true;
    }

    public int hashCode() {
        // Calls vodId.hashCode() directly, without the null guard the later fields get, so hashing
        // needs a non-null vodId; playlistId and name then pass through HashCombiner.combine.
        int hash = HashCombiner.combine(HashCombiner.combine(this.vodId.hashCode() * 31, 31, this.playlistId), 31, this.name);
        java.lang.String categoryName = this.categoryName;
        // Each optional field adds its hashCode, or 0 when null, and the sum is multiplied by 31
        // before the next field; overflow wraps as normal int arithmetic. Example: with
        // categoryName null, withCategory is simply hash * 31.
        int withCategory = (hash + (categoryName == null ? 0 : categoryName.hashCode())) * 31;
        java.lang.String posterUrl = this.posterUrl;
        int withPoster = (withCategory + (posterUrl == null ? 0 : posterUrl.hashCode())) * 31;
        java.lang.String backdropUrl = this.backdropUrl;
        int withBackdrop = (withPoster + (backdropUrl == null ? 0 : backdropUrl.hashCode())) * 31;
        java.lang.String rating = this.rating;
        int withRating = (withBackdrop + (rating == null ? 0 : rating.hashCode())) * 31;
        java.lang.String year = this.year;
        int withYear = (withRating + (year == null ? 0 : year.hashCode())) * 31;
        java.lang.String plot = this.plot;
        int withPlot = (withYear + (plot == null ? 0 : plot.hashCode())) * 31;
        java.lang.String genre = this.genre;
        int withGenre = (withPlot + (genre == null ? 0 : genre.hashCode())) * 31;
        java.lang.String director = this.director;
        int withDirector = (withGenre + (director == null ? 0 : director.hashCode())) * 31;
        java.lang.String cast = this.cast;
        int withSeries = HashUtil.combineBoolean((withDirector + (cast == null ? 0 : cast.hashCode())) * 31, 31, this.isSeries);
        java.lang.String sourceStreamId = this.sourceStreamId;
        int withSource = (withSeries + (sourceStreamId == null ? 0 : sourceStreamId.hashCode())) * 31;
        java.lang.String containerExtension = this.containerExtension;
        // Long.hashCode(lastSeenGeneration) is added after the final multiply, so it is the only
        // term not scaled by 31.
        return Long.hashCode(this.lastSeenGeneration) + ((withSource + (containerExtension != null ? containerExtension.hashCode() : 0)) * 31);
    }

    public java.lang.String toString() {
        // The builder stops after the lastSeenGeneration label; the value itself and the closing
        // parenthesis are passed with the builder to PlayBillingHelpers.appendAndBuild, whose
        // result is returned.
        StringBuilder builder = new StringBuilder("VodItemDto(vodId=").append(this.vodId).append(", playlistId=")
                .append(this.playlistId).append(", name=").append(this.name).append(", categoryName=")
                .append(this.categoryName).append(", posterUrl=").append(this.posterUrl).append(", backdropUrl=")
                .append(this.backdropUrl).append(", rating=").append(this.rating).append(", year=").append(this.year)
                .append(", plot=").append(this.plot).append(", genre=").append(this.genre).append(", director=")
                .append(this.director).append(", cast=").append(this.cast).append(", isSeries=").append(this.isSeries)
                .append(", sourceStreamId=").append(this.sourceStreamId).append(", containerExtension=")
                .append(this.containerExtension).append(", lastSeenGeneration=");
        return PlayBillingHelpers.appendAndBuild(this.lastSeenGeneration, ")", builder);
    }
}
