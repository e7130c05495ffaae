package app.download;

import kotlin.jvm.internal.Intrinsics;

import com.syrora.data.db.entity.WatchProgressEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Factory for series-episode [WatchProgressEntity] instances.
 */
public final class WatchProgressFactory {

    /**
     * Creates a watch-progress [WatchProgressEntity] for a series episode.
     *
     * The `mediaId` is built as `"seriesVodId::seasonNum::episodeNum"`.
     *
     * @param profileId     The active profile's ID.
     * @param seriesVodId   The series VOD ID.
     * @param seasonNum     The season number.
     * @param episodeNum    The episode number.
     * @param positionMs    Current playback position in milliseconds.
     * @param durationMs    Total duration in milliseconds.
     * @param showTitle     Series name.
     * @param episodeTitle  Episode title (nullable).
     * @param posterUrl     Poster image URL (nullable).
     * @return A ready-to-insert [WatchProgressEntity].
     */
    public static WatchProgressEntity createEntry(
            @NotNull String profileId,
            @NotNull String seriesVodId,
            int seasonNum,
            int episodeNum,
            long positionMs,
            long durationMs,
            @Nullable String showTitle,
            @Nullable String episodeTitle,
            @Nullable String posterUrl) {
        Intrinsics.checkNotNullParameter(profileId, "profileId");
        Intrinsics.checkNotNullParameter(seriesVodId, "seriesVodId");
        // Example: seriesVodId "s42", season 2 and episode 7 give "s42::2::7". WatchProgressSaver
        // splits this same form back apart on "::".
        String mediaId = seriesVodId + "::" + seasonNum + "::" + episodeNum;
        // The timestamp is taken when the entry is built, not when it is stored.
        long now = System.currentTimeMillis();
        // The fifth argument is true here. The movie entity built in WatchProgressSaver passes
        // false in the same place.
        return new WatchProgressEntity(
                mediaId, positionMs, durationMs, now, true,
                showTitle, episodeTitle, posterUrl, profileId);
    }
}
