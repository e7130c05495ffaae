/*
 * Immutable value holder for one VOD item's text details, release year and two image URLs, any of
 * which may be null. equals, hashCode and toString each cover all ten fields in declaration order.
 */
package app.xtream;

public final class XtreamVodDetail {
    public final String name;
    public final String plot;
    public final String genre;
    public final String director;
    public final String cast;
    public final String rating;
    /**
     * year is the only numeric field; rating and duration are kept as text here.
     */
    public final Integer year;
    public final String duration;
    public final String posterUrl;
    public final String backdropUrl;

    public XtreamVodDetail(String name, String plot, String genre, String director, String cast, String rating, Integer year, String duration, String posterUrl, String backdropUrl) {
        this.name = name;
        this.plot = plot;
        this.genre = genre;
        this.director = director;
        this.cast = cast;
        this.rating = rating;
        this.year = year;
        this.duration = duration;
        this.posterUrl = posterUrl;
        this.backdropUrl = backdropUrl;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof XtreamVodDetail)) {
            return false;
        }
        XtreamVodDetail other = (XtreamVodDetail) obj;
        // Every field, nulls included, goes through Y4.k_2.a in declaration order, and the first
        // mismatch ends the check.
        return Y4.k_2.a(this.name, other.name) && Y4.k_2.a(this.plot, other.plot) && Y4.k_2.a(this.genre, other.genre) && Y4.k_2.a(this.director, other.director) && Y4.k_2.a(this.cast, other.cast) && Y4.k_2.a(this.rating, other.rating) && Y4.k_2.a(this.year, other.year) && Y4.k_2.a(this.duration, other.duration) && Y4.k_2.a(this.posterUrl, other.posterUrl) && Y4.k_2.a(this.backdropUrl, other.backdropUrl);
    }

    @Override
    public final int hashCode() {
        // Folds each field into a running value by adding its hash, with null counting as 0, and
        // multiplying by 31 before the next field. Details with every field null hash to 0. A name
        // alone gives name.hashCode() times 31 to the ninth power, wrapping on int overflow, while
        // a backdropUrl alone gives exactly its own hash.
        String name = this.name;
        int hashCode = (name == null ? 0 : name.hashCode()) * 31;
        String plot = this.plot;
        int hashCode2 = (hashCode + (plot == null ? 0 : plot.hashCode())) * 31;
        String genre = this.genre;
        int hashCode3 = (hashCode2 + (genre == null ? 0 : genre.hashCode())) * 31;
        String director = this.director;
        int hashCode4 = (hashCode3 + (director == null ? 0 : director.hashCode())) * 31;
        String cast = this.cast;
        int hashCode5 = (hashCode4 + (cast == null ? 0 : cast.hashCode())) * 31;
        String rating = this.rating;
        int hashCode6 = (hashCode5 + (rating == null ? 0 : rating.hashCode())) * 31;
        Integer year = this.year;
        int hashCode7 = (hashCode6 + (year == null ? 0 : year.hashCode())) * 31;
        String duration = this.duration;
        int hashCode8 = (hashCode7 + (duration == null ? 0 : duration.hashCode())) * 31;
        String posterUrl = this.posterUrl;
        int hashCode9 = (hashCode8 + (posterUrl == null ? 0 : posterUrl.hashCode())) * 31;
        String backdropUrl = this.backdropUrl;
        return hashCode9 + (backdropUrl != null ? backdropUrl.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Lists every field as name=value in declaration order, with null fields printed as null;
        // Y0.a_2.q appends the final value and the closing bracket.
        StringBuilder sb = new StringBuilder("XtreamVodDetail(name=");
        sb.append(this.name);
        sb.append(", plot=");
        sb.append(this.plot);
        sb.append(", genre=");
        sb.append(this.genre);
        sb.append(", director=");
        sb.append(this.director);
        sb.append(", cast=");
        sb.append(this.cast);
        sb.append(", rating=");
        sb.append(this.rating);
        sb.append(", year=");
        sb.append(this.year);
        sb.append(", duration=");
        sb.append(this.duration);
        sb.append(", posterUrl=");
        sb.append(this.posterUrl);
        sb.append(", backdropUrl=");
        return Y0.a_2.q(sb, this.backdropUrl, ")");
    }
}
