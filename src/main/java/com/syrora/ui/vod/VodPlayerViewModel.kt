/*
 * Turns the player's position and metadata into a movie or episode progress record and hands it to
 * the repository's async save. Nothing here waits for the save. Episode ids come from
 * VodQueueEntry in the seriesVodId::season::episode form and are split back into their parts.
 */
package com.syrora.ui.vod

import androidx.lifecycle.ViewModel

import com.syrora.data.db.entity.WatchProgressEntity
import com.syrora.data.repository.IptvRepository

class VodPlayerViewModel(
    private val repository: IptvRepository
) : ViewModel() {

    fun saveProgress(
        profileId: String,
        vodId: String,
        isSeries: Boolean,
        title: String,
        seriesName: String?,
        episodeTitle: String?,
        posterUrl: String?,
        positionMs: Long,
        durationMs: Long
    ) {
        // For example, "abc::2::5" gives series "abc", season 2, episode 5. A bare "abc" gives
        // season 0, episode 0. "abc::x::5" gives season 0, because toIntOrNull fails. Parts after
        // the third are ignored.
        val entity = if (isSeries) {
            // Episode ids have the form seriesVodId::season::episode
            val parts = vodId.split("::")
            val seriesVodIdStr = parts.getOrElse(0) { vodId }
            val sNum = parts.getOrElse(1) { "0" }.toIntOrNull() ?: 0
            val eNum = parts.getOrElse(2) { "0" }.toIntOrNull() ?: 0

            WatchProgressEntity.createForEpisode(
                profileId = profileId,
                seriesVodId = seriesVodIdStr,
                seasonNum = sNum,
                episodeNum = eNum,
                positionMs = positionMs,
                durationMs = durationMs,
                seriesName = seriesName,
                vodTitle = episodeTitle,
                posterUrl = posterUrl
            )
        } else {
            // A blank title falls back to seriesName, which may itself be null.
            WatchProgressEntity.createForMovie(
                profileId = profileId,
                vodId = vodId,
                positionMs = positionMs,
                durationMs = durationMs,
                vodTitle = title.takeIf { it.isNotBlank() } ?: seriesName,
                posterUrl = posterUrl
            )
        }
        repository.saveWatchProgressAsync(entity)
    }
}
