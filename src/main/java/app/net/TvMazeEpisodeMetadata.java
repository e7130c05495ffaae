/*
 * Immutable record of one episode's details: season and episode numbers, plus plot, duration in
 * minutes, release date and rating, any of which may be null. equals compares all six fields with
 * null-safe checks, so two records are equal only when every field matches. hashCode mixes the
 * same six fields, so equal records hash alike and can be used as keys.
 */
package app.net;

import java.util.Objects;

import util.HashCodes;

public final class TvMazeEpisodeMetadata {
    public final int seasonNum;
    public final int episodeNum;
    public final String plot;
    public final Integer durationMinutes;
    public final String releaseDate;
    public final Double rating;

    public TvMazeEpisodeMetadata(int seasonNum, int episodeNum, String plot, Integer durationMinutes, String releaseDate, Double rating) {
        this.seasonNum = seasonNum;
        this.episodeNum = episodeNum;
        this.plot = plot;
        this.durationMinutes = durationMinutes;
        this.releaseDate = releaseDate;
        this.rating = rating;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TvMazeEpisodeMetadata)) {
            return false;
        }
        TvMazeEpisodeMetadata other = (TvMazeEpisodeMetadata) o;
        return seasonNum == other.seasonNum
                && episodeNum == other.episodeNum
                && Objects.equals(plot, other.plot)
                && Objects.equals(durationMinutes, other.durationMinutes)
                && Objects.equals(releaseDate, other.releaseDate)
                && Objects.equals(rating, other.rating);
    }

    @Override
    public final int hashCode() {
        // Starts from HashCodes.combine applied to episodeNum, seasonNum's hash times 31, and 31.
        int result = HashCodes.combine(episodeNum, Integer.hashCode(seasonNum) * 31, 31);
        // Each nullable field adds its hash, or 0 for null, then multiplies by 31. With all four
        // null, a start value c ends as c*31*31*31, wrapping on int overflow.
        result = (result + (plot == null ? 0 : plot.hashCode())) * 31;
        result = (result + (durationMinutes == null ? 0 : durationMinutes.hashCode())) * 31;
        result = (result + (releaseDate == null ? 0 : releaseDate.hashCode())) * 31;
        return result + (rating != null ? rating.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "TvMazeEpisodeMetadata(seasonNum=" + seasonNum + ", episodeNum=" + episodeNum + ", plot=" + plot + ", durationMinutes=" + durationMinutes
                + ", releaseDate=" + releaseDate + ", rating=" + rating + ")";
    }
}
