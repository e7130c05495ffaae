/*
 * Holds one episode of a series VOD entry as a value object with final fields. The fields are
 * identity numbers, stream source fields, a lastSeenGeneration value and four optional metadata
 * fields. The masked constructor picks defaults from bit flags and delegates to the full
 * constructor, which alone assigns fields. equals, hashCode and toString each read all twelve
 * fields, so adding a field means updating all three.
 */
package app.chain;

import app.hashing.HashUtil;
import app.hashing.IntHashCombiner;
import app.settings.HashCombiner;

public final class VodEpisodeDto {

    public final long id;
    public final java.lang.String seriesVodId;
    public final int seasonNum;
    public final int episodeNum;
    public final java.lang.String title;
    public final java.lang.String sourceStreamId;
    public final java.lang.String streamExtension;
    public final long lastSeenGeneration;
    public final java.lang.String plot;
    /**
     * durationMinutes and rating are boxed, so they may be null; hashCode adds 0 for a null value
     * instead of calling hashCode on it.
     */
    public final java.lang.Integer durationMinutes;
    public final java.lang.String releaseDate;
    public final java.lang.Double rating;

    // Each set bit in defaultsMask replaces the matching argument with its default value.
    public VodEpisodeDto(long id, java.lang.String seriesVodId, int seasonNum, int episodeNum, java.lang.String title, java.lang.String sourceStreamId, long lastSeenGeneration, java.lang.String plot, java.lang.Integer durationMinutes, java.lang.String releaseDate, java.lang.Double rating, int defaultsMask) {
        // Only bit 0x1 (id becomes 0L) and bits 0x100, 0x200, 0x400 and 0x800 (plot,
        // durationMinutes, releaseDate and rating become null) are read; other bits change
        // nothing. streamExtension is passed as null here whatever the mask, so this path cannot
        // set it. Example: mask 0x101 with id 42 and plot "x" yields id 0 and plot null, with the
        // other arguments kept.
        this((defaultsMask & 1) != 0 ? 0L : id, seriesVodId, seasonNum, episodeNum, title, sourceStreamId, null, lastSeenGeneration, (defaultsMask & 0x100) != 0 ? null : plot, (defaultsMask & 0x200) != 0 ? null : durationMinutes, (defaultsMask & 0x400) != 0 ? null : releaseDate, (defaultsMask & 0x800) != 0 ? null : rating);
    }

    public VodEpisodeDto(long id, java.lang.String seriesVodId, int seasonNum, int episodeNum, java.lang.String title, java.lang.String sourceStreamId, java.lang.String streamExtension, long lastSeenGeneration, java.lang.String plot, java.lang.Integer durationMinutes, java.lang.String releaseDate, java.lang.Double rating) {
        // Only seriesVodId and title are passed, with their names, to Y4.k_2.f, and this happens
        // before any field is assigned; the other reference arguments are stored as given.
        Y4.k_2.f("seriesVodId", seriesVodId);
        Y4.k_2.f("title", title);
        this.id = id;
        this.seriesVodId = seriesVodId;
        this.seasonNum = seasonNum;
        this.episodeNum = episodeNum;
        this.title = title;
        this.sourceStreamId = sourceStreamId;
        this.streamExtension = streamExtension;
        this.lastSeenGeneration = lastSeenGeneration;
        this.plot = plot;
        this.durationMinutes = durationMinutes;
        this.releaseDate = releaseDate;
        this.rating = rating;
    }

    public boolean equals(java.lang.Object obj) {
        // Returns true at once for the same reference and false for any non-VodEpisodeDto;
        // otherwise it returns false at the first differing field. Primitives are compared with
        // ==, and reference fields through Y4.k_2.a.
        if (this != obj) {
            if (obj instanceof VodEpisodeDto) {
                VodEpisodeDto vodEpisodeDto = (VodEpisodeDto) obj;
                if (this.id == vodEpisodeDto.id) {
                    if (Y4.k_2.a(this.seriesVodId, vodEpisodeDto.seriesVodId)) {
                        if (this.seasonNum == vodEpisodeDto.seasonNum && this.episodeNum == vodEpisodeDto.episodeNum && Y4.k_2.a(this.title, vodEpisodeDto.title) && Y4.k_2.a(this.sourceStreamId, vodEpisodeDto.sourceStreamId) && Y4.k_2.a(this.streamExtension, vodEpisodeDto.streamExtension) && this.lastSeenGeneration == vodEpisodeDto.lastSeenGeneration) {
                            return Y4.k_2.a(this.plot, vodEpisodeDto.plot) && Y4.k_2.a(this.durationMinutes, vodEpisodeDto.durationMinutes) && Y4.k_2.a(this.releaseDate, vodEpisodeDto.releaseDate) && Y4.k_2.a(this.rating, vodEpisodeDto.rating);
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
        // Folds fields in the order id, seriesVodId, seasonNum, episodeNum, title, then each later
        // field, multiplying the running int by 31 between them; int overflow wraps without error.
        int hash = HashCombiner.combine(IntHashCombiner.combine(this.episodeNum, IntHashCombiner.combine(this.seasonNum, HashCombiner.combine(Long.hashCode(this.id) * 31, 31, this.seriesVodId), 31), 31), 31, this.title);
        java.lang.String sourceStreamId = this.sourceStreamId;
        // From sourceStreamId on, a null field adds 0 instead of its hashCode.
        int withSource = (hash + (sourceStreamId == null ? 0 : sourceStreamId.hashCode())) * 31;
        java.lang.String streamExtension = this.streamExtension;
        int withGeneration = HashUtil.combineLong((withSource + (streamExtension == null ? 0 : streamExtension.hashCode())) * 31, this.lastSeenGeneration, 31);
        java.lang.String plot = this.plot;
        int withPlot = (withGeneration + (plot == null ? 0 : plot.hashCode())) * 31;
        java.lang.Integer durationMinutes = this.durationMinutes;
        int withDuration = (withPlot + (durationMinutes == null ? 0 : durationMinutes.hashCode())) * 31;
        java.lang.String releaseDate = this.releaseDate;
        int withReleaseDate = (withDuration + (releaseDate == null ? 0 : releaseDate.hashCode())) * 31;
        java.lang.Double rating = this.rating;
        // rating is the last term, so it is added without a further multiply by 31.
        return withReleaseDate + (rating != null ? rating.hashCode() : 0);
    }

    public java.lang.String toString() {
        // Null fields print as the text null through string concatenation, and plot is printed in
        // full.
        return "VodEpisodeDto(id=" + this.id + ", seriesVodId=" + this.seriesVodId + ", seasonNum=" + this.seasonNum
                + ", episodeNum=" + this.episodeNum + ", title=" + this.title + ", sourceStreamId=" + this.sourceStreamId
                + ", streamExtension=" + this.streamExtension + ", lastSeenGeneration=" + this.lastSeenGeneration
                + ", plot=" + this.plot + ", durationMinutes=" + this.durationMinutes + ", releaseDate="
                + this.releaseDate + ", rating=" + this.rating + ")";
    }
}
