/*
 * Holds one video entry of an addon's metadata, built from a bit mask that records which of seven
 * fields were read from input. Bits 0 and 1 are required. Mask values 4 to 64 map, in field order,
 * to season, episode, released, thumbnail and overview, and a clear bit forces that field to null
 * whatever argument was passed. equals, hashCode and toString walk the fields in that same order;
 * null parts count as equal and add 0 to the hash.
 */
package stremio.api;

import app.billing.PlayBillingHelpers;
import app.settings.HashCombiner;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class MetaVideo {
    public static final MetaVideoCompanion Companion = new MetaVideoCompanion();
    public final String id;
    public final String title;
    public final Integer season;
    public final Integer episode;
    public final String released;
    public final String thumbnail;
    public final String overview;

    /**
     * Example: seen 7 (mask values 1, 2 and 4) keeps id, title and season and nulls episode,
     * released, thumbnail and overview. Seen 5 lacks the value 2, so 5 & 3 is 1 and the
     * missing-field exception is raised with the descriptor of MetaVideoSerializer.
     */
    public MetaVideo(int seen, String id, String title, Integer season, Integer episode, String released, String thumbnail, String overview) {
        // id and title (bits 0 and 1) must both be present
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, MetaVideoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.title = title;
        // Each optional field below follows the same pattern: when its mask value (4, 8, 16, 32 or
        // 64) is set, the argument is kept; when it is clear, the field is null.
        if ((seen & 4) == 0) {
            this.season = null;
        } else {
            this.season = season;
        }
        if ((seen & 8) == 0) {
            this.episode = null;
        } else {
            this.episode = episode;
        }
        if ((seen & 16) == 0) {
            this.released = null;
        } else {
            this.released = released;
        }
        if ((seen & 32) == 0) {
            this.thumbnail = null;
        } else {
            this.thumbnail = thumbnail;
        }
        if ((seen & 64) == 0) {
            this.overview = null;
        } else {
            this.overview = overview;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MetaVideo)) {
            return false;
        }
        MetaVideo that = (MetaVideo) other;
        if (!Intrinsics.areEqual(this.id, that.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, that.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.season, that.season)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.episode, that.episode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.released, that.released)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.thumbnail, that.thumbnail)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.overview, that.overview)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The running hash starts from id's hash times 31 and folds in title with
        // HashCombiner.combine. Each later field then adds its hash, or 0 when null, and the sum
        // is multiplied by 31. The last field is added without a final multiply.
        int titleHash = HashCombiner.combine(this.id.hashCode() * 31, 31, this.title);
        Integer season = this.season;
        int seasonHash = (titleHash + (season == null ? 0 : season.hashCode())) * 31;
        Integer episode = this.episode;
        int episodeHash = (seasonHash + (episode == null ? 0 : episode.hashCode())) * 31;
        String released = this.released;
        int releasedHash = (episodeHash + (released == null ? 0 : released.hashCode())) * 31;
        String thumbnail = this.thumbnail;
        int thumbnailHash = (releasedHash + (thumbnail == null ? 0 : thumbnail.hashCode())) * 31;
        String overview = this.overview;
        return thumbnailHash + (overview != null ? overview.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MetaVideo(id=");
        sb.append(this.id);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", season=");
        sb.append(this.season);
        sb.append(", episode=");
        sb.append(this.episode);
        sb.append(", released=");
        sb.append(this.released);
        sb.append(", thumbnail=");
        sb.append(this.thumbnail);
        sb.append(", overview=");
        return PlayBillingHelpers.appendTwo(sb, this.overview, ")");
    }
}
