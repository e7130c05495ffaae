/*
 * Describes one playable item in the player's queue, built either from a stored episode or from
 * the arguments the player opened with. Episodes get a mediaId of seriesVodId::season::episode,
 * the same form VodPlayerViewModel.saveProgress splits when saving progress.
 */
package com.syrora.ui.vod

import com.syrora.data.db.entity.VodEpisodeEntity

internal data class VodQueueEntry(
    val mediaId: String,
    val streamUrl: String,
    val title: String,
    val isSeries: Boolean,
    val seriesName: String? = null,
    val episodeTitle: String? = null,
    val posterUrl: String? = null,
    val seriesVodId: String? = null,
    val seasonNum: Int? = null,
    val episodeNum: Int? = null
) {
    companion object {
        /**
         * A null episode title becomes "Episode N" for both title and episodeTitle. For example,
         * episode 3 gives "Episode 3".
         */
        fun fromEpisode(
            episode: VodEpisodeEntity,
            streamUrl: String,
            seriesName: String?,
            posterUrl: String?
        ): VodQueueEntry = VodQueueEntry(
            mediaId = "${episode.seriesVodId}::${episode.seasonNum}::${episode.episodeNum}",
            streamUrl = streamUrl,
            title = episode.title ?: "Episode ${episode.episodeNum}",
            isSeries = true,
            seriesName = seriesName,
            episodeTitle = episode.title ?: "Episode ${episode.episodeNum}",
            posterUrl = posterUrl,
            seriesVodId = episode.seriesVodId,
            seasonNum = episode.seasonNum,
            episodeNum = episode.episodeNum
        )

        fun fromInitial(
            streamUrl: String,
            vodId: String?,
            title: String,
            isSeries: Boolean,
            seriesName: String?,
            episodeTitle: String?,
            posterUrl: String?
        ): VodQueueEntry {
            // A null vodId gives mediaId equal to streamUrl and null series fields. A movie id
            // like "123" still fills seriesVodId with "123" and leaves season and episode null.
            // Non-numeric parts also become null here, where saveProgress uses 0.
            val parts = vodId?.split("::") ?: emptyList()
            return VodQueueEntry(
                mediaId = vodId ?: streamUrl,
                streamUrl = streamUrl,
                title = title,
                isSeries = isSeries,
                seriesName = seriesName,
                episodeTitle = episodeTitle,
                posterUrl = posterUrl,
                seriesVodId = parts.getOrNull(0),
                seasonNum = parts.getOrNull(1)?.toIntOrNull(),
                episodeNum = parts.getOrNull(2)?.toIntOrNull()
            )
        }
    }
}
