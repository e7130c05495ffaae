/*
 * Marks an episode as fully watched by upserting a progress entry whose position equals its
 * duration, stored under the series id with season and episode numbers.
 */
package app.vod

import com.syrora.data.db.entity.VodEpisodeEntity
import com.syrora.data.db.entity.VodItemEntity
import com.syrora.data.db.entity.WatchProgressEntity

data class SaveEpisodeProgress(
    private val episode: VodEpisodeEntity,
    private val owner: VodViewModel,
    private val item: VodItemEntity,
) {
    suspend operator fun invoke() {
        // Duration is scaled from minutes to milliseconds, so 45 becomes 2,700,000; a missing
        // duration falls back to 1 ms.
        val durationMs = (episode.duration?.toLong()?.times(1_000L)?.times(60L) ?: 1L)
        owner.vodApi.database.watchProgressDao().upsert(
            WatchProgressEntity.createEntry(
                playlistId = owner.playlistRepo.activePlaylist.value,
                vodId = episode.seriesVodId,
                seasonNum = episode.seasonNum,
                episodeNum = episode.episodeNum,
                positionMs = durationMs,
                durationMs = durationMs,
                seriesTitle = item.name,
                episodeTitle = episode.title,
                posterUrl = item.posterUrl,
            ),
        )
    }
}
