package com.syrora.data.repository

import android.util.Log
import com.syrora.data.db.entity.SourceMetricsEntity
import com.syrora.data.db.entity.WatchProgressEntity

class IptvRepository {
    companion object {
        private const val TAG = "IptvRepository"

    }

    /**
     * Returns (stream URL, progress item id, display title), or null when the item row is missing
     * or the series id cannot be parsed.
     */
    suspend fun getStreamUrlForProgress(progress: WatchProgressEntity): Triple<String, String, String>? {
        return if (!progress.isSeries) {
            val movie = vodDao.getById(progress.itemId) ?: return null
            val playlistId = movie.playlistId
            // The source stream id is preferred, and vodId is used only when it is null.
            val streamId = movie.sourceStreamId ?: movie.vodId
            val extension = movie.containerExtension
            val url = getMovieUrl(playlistId, streamId, extension)
            Triple(url, progress.itemId, movie.name)
        } else {
            // Series progress ids have the form "seriesVodId::season::episode"
            val parts = progress.itemId.split("::")
            // Any id not split into exactly three parts, such as "abc::2", yields null;
            // "abc::2::5" means season 2, episode 5.
            if (parts.size != 3) return null
            val seriesVodId = parts[0]
            val season1 = parts[1].toIntOrNull() ?: return null
            val episodeNumber = parts[2].toIntOrNull() ?: return null

            val episode = vodDao.getEpisode(seriesVodId, season1, episodeNumber) ?: return null
            val series = vodDao.getById(seriesVodId)
            // Without a series row, the playlist id is the part of the episode's seriesVodId
            // before the first "_"; with no "_" the whole id is used.
            val playlistId = series?.playlistId ?: episode.seriesVodId.substringBefore("_")
            val streamId = episode.sourceStreamId ?: episode.id.toString()
            val extension = episode.streamExtension
            val url = getEpisodeUrl(playlistId, streamId, extension)
            Triple(url, progress.itemId, progress.episodeTitle ?: "Episode $episodeNumber")
        }
    }

    suspend fun recordPlayAttempt(channelId: String): Result<Unit> {
        // A failed metrics write is logged and handed back as a failed Result instead of being
        // thrown.
        return runCatching {
            sourceMetricsDao.incrementMetrics(
                channelId,
                plays = 1
            )
        }.onFailure { error ->
            Log.w(TAG, "Failed to record play attempt", error)
        }
    }

    suspend fun recordPlaySuccess(channelId: String): Result<Unit> {
        return runCatching {
            sourceMetricsDao.incrementMetrics(
                channelId,
                successes = 1
            )
        }.onFailure { error ->
            Log.w(TAG, "Failed to record play success", error)
        }
    }

    suspend fun recordBufferEvent(channelId: String, count: Int = 1): Result<Unit> {
        return runCatching {
            sourceMetricsDao.incrementMetrics(
                channelId,
                buffers = count
            )
        }.onFailure { error ->
            Log.w(TAG, "Failed to record buffer event", error)
        }
    }

    suspend fun recordPlayError(channelId: String): Result<Unit> {
        return runCatching {
            sourceMetricsDao.incrementMetrics(
                channelId,
                errors = 1
            )
        }.onFailure { error ->
            Log.w(TAG, "Failed to record play error", error)
        }
    }

    suspend fun recordPlayDuration(channelId: String, durationMs: Long): Result<Unit> {
        return runCatching {
            sourceMetricsDao.incrementMetrics(
                channelId,
                durationMs = durationMs
            )
        }.onFailure { error ->
            Log.w(TAG, "Failed to record play duration", error)
        }
    }

    suspend fun getSourceMetrics(channelId: String): SourceMetricsEntity? {
        return sourceMetricsDao.getByChannelId(channelId)
    }

}
