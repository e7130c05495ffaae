/*
 * Immutable record of one movie or series episode in a VOD playback queue. toMediaItem turns it
 * into a QueuedMediaItem and adds season, episode and show-title metadata only for series entries.
 * withStreamUrl copies an entry with a new stream URL and keeps every other field.
 * WatchProgressSaver reads the current entry's mediaId, title, seriesName, episodeTitle and
 * posterUrl, and for series entries splits mediaId on "::" to recover series id, season and
 * episode.
 */
package app.vod;

import app.chain.ItemType;
import app.player.QueuedMediaItem;

import M4.g_2;

import Y4.k_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Represents a single item in the VOD playback queue.
 *
 * @property mediaId        Unique identifier for the item (composite key for episodes).
 * @property streamUrl      The playback stream URL.
 * @property title          Display title.
 * @property isSeries       True if this is a series episode, false for movies.
 * @property seriesName     Series show title.
 * @property episodeTitle   Episode title.
 * @property posterUrl      Poster image URL.
 * @property seriesVodId    The series VOD ID for this item.
 * @property seasonNum      Season number for episodes.
 * @property episodeNum     Episode number for episodes.
 */
public final class VodQueueEntry {
    @NotNull
    public final String mediaId;
    @NotNull
    public final String streamUrl;
    @NotNull
    public final String title;
    public final boolean isSeries;
    @Nullable
    public final String seriesName;
    @Nullable
    public final String episodeTitle;
    @Nullable
    public final String posterUrl;
    @Nullable
    public final String seriesVodId;
    @Nullable
    public final Integer seasonNum;
    @Nullable
    public final Integer episodeNum;

    /**
     * mediaId and title are passed to k_2.f along with their names. All other fields, including
     * the nullable episode numbers, are stored as given.
     */
    public VodQueueEntry(@NotNull String mediaId, @NotNull String streamUrl, @NotNull String title, boolean isSeries, @Nullable String seriesName, @Nullable String episodeTitle, @Nullable String posterUrl, @Nullable String seriesVodId, @Nullable Integer seasonNum, @Nullable Integer episodeNum) {
        k_2.f("mediaId", mediaId);
        k_2.f("title", title);
        this.mediaId = mediaId;
        this.streamUrl = streamUrl;
        this.title = title;
        this.isSeries = isSeries;
        this.seriesName = seriesName;
        this.episodeTitle = episodeTitle;
        this.posterUrl = posterUrl;
        this.seriesVodId = seriesVodId;
        this.seasonNum = seasonNum;
        this.episodeNum = episodeNum;
    }

    /** Creates a copy with a different streamUrl. */
    @NotNull
    public static VodQueueEntry withStreamUrl(@NotNull VodQueueEntry entry, @NotNull String streamUrl) {
        // Every field except streamUrl is read from entry and handed unchanged to the constructor.
        // For example, an entry for season 1, episode 2 keeps seasonNum 1 and episodeNum 2, and
        // only the URL differs.
        String mediaId = entry.mediaId;
        String title = entry.title;
        boolean isSeries = entry.isSeries;
        String seriesName = entry.seriesName;
        String episodeTitle = entry.episodeTitle;
        String posterUrl = entry.posterUrl;
        String seriesVodId = entry.seriesVodId;
        Integer seasonNum = entry.seasonNum;
        Integer episodeNum = entry.episodeNum;
        k_2.f("mediaId", mediaId);
        k_2.f("streamUrl", streamUrl);
        k_2.f("title", title);
        return new VodQueueEntry(mediaId, streamUrl, title, isSeries, seriesName, episodeTitle, posterUrl, seriesVodId, seasonNum, episodeNum);
    }

    public final String getMediaId() {
        return this.mediaId;
    }

    public final String getPosterUrl() {
        return this.posterUrl;
    }

    /** Converts this VOD queue entry to a QueuedMediaItem for the PlayerManager queue. */
    @NotNull
    public final QueuedMediaItem toMediaItem() {
        // isSeries alone picks EPISODE or MOVIE. Season and episode presence does not affect the
        // type.
        ItemType itemType = this.isSeries ? ItemType.EPISODE : ItemType.MOVIE;
        g_2 metadata = new g_2();
        // Metadata is collected only for series entries, so a movie gets no keys even if seasonNum
        // or seriesName happen to be set.
        if (this.isSeries) {
            Integer seasonNum = this.seasonNum;
            // Each key is added only when its value is non-null. A series entry with a null
            // seasonNum has no "season" key, but it can still have "episode".
            if (seasonNum != null) {
                // Numbers are stored as decimal strings, for example season 3 becomes "3".
                metadata.put("season", String.valueOf(seasonNum.intValue()));
            }
            Integer episodeNum = this.episodeNum;
            if (episodeNum != null) {
                metadata.put("episode", String.valueOf(episodeNum.intValue()));
            }
            String seriesName = this.seriesName;
            // seriesName is added under "show_title" only when it is non-null and g5.n_2.D0
            // returns false for it.
            if (seriesName != null && !g5.n_2.D0(seriesName)) {
                metadata.put("show_title", seriesName);
            }
        }
        g_2 metadata2 = metadata.b();
        // An empty result from metadata.b() is replaced by null, so the QueuedMediaItem receives
        // null rather than an empty map.
        if (metadata2.isEmpty()) {
            metadata2 = null;
        }
        return new QueuedMediaItem(this.mediaId, this.streamUrl, this.title, itemType, metadata2);
    }

    @NotNull
    public String toString() {
        return "VodQueueEntry(mediaId=" + this.mediaId + ", streamUrl=" + this.streamUrl + ", title=" + this.title + ", isSeries=" + this.isSeries + ", seriesName=" + this.seriesName + ", episodeTitle=" + this.episodeTitle + ", posterUrl=" + this.posterUrl + ", seriesVodId=" + this.seriesVodId + ", seasonNum=" + this.seasonNum + ", episodeNum=" + this.episodeNum + ")";
    }

    public int hashCode() {
        // Hashes the ten fields in declaration order with multiplier 31. Each nullable field that
        // is null contributes 0.
        return (((((((((((((((((this.mediaId.hashCode() * 31) + this.streamUrl.hashCode()) * 31) + this.title.hashCode()) * 31) + Boolean.hashCode(this.isSeries)) * 31) + (this.seriesName == null ? 0 : this.seriesName.hashCode())) * 31) + (this.episodeTitle == null ? 0 : this.episodeTitle.hashCode())) * 31) + (this.posterUrl == null ? 0 : this.posterUrl.hashCode())) * 31) + (this.seriesVodId == null ? 0 : this.seriesVodId.hashCode())) * 31) + (this.seasonNum == null ? 0 : this.seasonNum.hashCode())) * 31) + (this.episodeNum != null ? this.episodeNum.hashCode() : 0);
    }

    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VodQueueEntry)) {
            return false;
        }
        VodQueueEntry that = (VodQueueEntry) other;
        // All ten fields must match through k_2.a, and isSeries through ==. Two entries that
        // differ only in streamUrl are unequal.
        return k_2.a(this.mediaId, that.mediaId) && k_2.a(this.streamUrl, that.streamUrl) && k_2.a(this.title, that.title) && this.isSeries == that.isSeries && k_2.a(this.seriesName, that.seriesName) && k_2.a(this.episodeTitle, that.episodeTitle) && k_2.a(this.posterUrl, that.posterUrl) && k_2.a(this.seriesVodId, that.seriesVodId) && k_2.a(this.seasonNum, that.seasonNum) && k_2.a(this.episodeNum, that.episodeNum);
    }
}
