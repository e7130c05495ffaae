package com.syrora.data.repository

import android.content.Context
import com.syrora.data.db.entity.RecentlyWatchedEntity
import com.syrora.data.db.entity.RecordingEntity
import com.syrora.data.db.entity.VodEpisodeEntity
import com.syrora.data.db.entity.VodItemEntity
import com.syrora.data.db.entity.WatchProgressEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

class IptvRepository(
        private val context: Context, workManagerProvider: WorkManagerProvider
) {

    companion object

    /**
     * SupervisorJob keeps one failed launch from cancelling the other background writes and
     * reports. Nothing shown here ever cancels this scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * True only when all four fields are present. Blank strings count as missing.
     */
    private fun VodItemEntity.hasCoreMovieMetadata(): Boolean =
            !posterUrl.isNullOrBlank() &&
                    !plot.isNullOrBlank() &&
                    year != null &&
                    !genre.isNullOrBlank()

    /**
     * Lowercases, turns every run of characters outside a-z and 0-9 into one space, then trims.
     * "Spider-Man: Home!" becomes "spider man home". Letters outside a-z, such as accented ones,
     * also become spaces, so "Café" becomes "caf".
     */
    internal fun normalizeCatalogSearchText(value: String): String =
            value.lowercase()
                    .replace(Regex("[^a-z0-9]+"), " ")
                    .trim()
                    .replace(Regex("\\s+"), " ")

    /**
     * The search index is invalidated after the delete so it is rebuilt without the removed items.
     */
    suspend fun deleteStaleVodItems(playlistId: String, generation: Long) {
        vodDao.deleteStale(playlistId, generation)
        invalidateVodSearchIndex()
    }

    fun observeEpisodes(seriesVodId: String): Flow<List<VodEpisodeEntity>> =
            vodDao.observeEpisodes(seriesVodId)
    fun observeSeasonEpisodes(seriesVodId: String, seasonNum: Int): Flow<List<VodEpisodeEntity>> =
            vodDao.observeSeasonEpisodes(seriesVodId, seasonNum)
    suspend fun getSeasons(seriesVodId: String): List<Int> = vodDao.getSeasons(seriesVodId)
    suspend fun getEpisode(episodeId: Long): VodEpisodeEntity? = vodDao.getEpisodeById(episodeId)
    suspend fun getNextEpisode(
            seriesVodId: String,
            seasonNum: Int,
            episodeNum: Int
    ): VodEpisodeEntity? = vodDao.getNextEpisode(seriesVodId, seasonNum, episodeNum)
    suspend fun insertVodEpisodes(episodes: List<VodEpisodeEntity>) =
            vodDao.insertEpisodes(episodes)

    suspend fun getWatchProgress(
            profileId: String,
            itemId: String
    ): WatchProgressEntity? = watchProgressDao.getByItemId(profileId, itemId)

    suspend fun updateWatchProgress(progress: WatchProgressEntity) {
        watchProgressDao.upsert(progress)
    }

    suspend fun getVodItemBySourceStreamId(
            playlistId: String,
            sourceStreamId: String
    ): VodItemEntity? = vodDao.getBySourceStreamId(playlistId, sourceStreamId)

    suspend fun reportPlexPlayback(mediaId: String, state: String, positionMs: Long, durationMs: Long) {
        withContext(Dispatchers.IO) {
            // A new PlexRepository is built for every report.
            val plexRepo = PlexRepository(context, this@IptvRepository)
            plexRepo.reportPlaybackState(mediaId, state, positionMs, durationMs)
        }
    }

    /**
     * Fire-and-forget. It returns before the report is sent, and any failure is dropped.
     */
    fun reportPlexPlaybackAsync(mediaId: String, state: String, positionMs: Long, durationMs: Long) {
        scope.launch {
            try {
                reportPlexPlayback(mediaId, state, positionMs, durationMs)
            } catch (_: Throwable) {
                // Reporting failures are ignored
            }
        }
    }

    /**
     * Returns before the upsert finishes, so a read right after this call may not see the new
     * progress.
     */
    fun saveWatchProgressAsync(progress: WatchProgressEntity) {
        scope.launch {
            watchProgressDao.upsert(progress)
        }
    }

    suspend fun deleteLegacyEpisodeProgress() = watchProgressDao.deleteLegacyEpisodeFormat()

    /**
     * For series, up to limit * 8 candidates are requested (160 with the default 20), and the list
     * is returned without being cut back to limit.
     */
    fun observeContinueWatching(
            profileId: String,
            isSeries: Boolean,
            limit: Int = 20
    ): Flow<List<WatchProgressEntity>> =
            if (isSeries) watchProgressDao.observeSeriesContinueWatchingCandidates(
                    profileId,
                    limit * 8
            )
            else watchProgressDao.observeContinueWatching(profileId, false, limit)

    fun observeRecentlyWatchedVod(
            profileId: String,
            limit: Int = 30
    ): Flow<List<WatchProgressEntity>> =
            watchProgressDao.observeRecentlyWatchedVod(profileId, limit)

    fun observeSeriesEpisodeProgress(
            profileId: String,
            seriesVodId: String
    ): Flow<List<WatchProgressEntity>> = watchProgressDao.observeSeriesEpisodes(profileId, seriesVodId)

    fun observeAllSeriesEpisodes(seriesVodId: String): Flow<List<VodEpisodeEntity>> =
            vodDao.observeEpisodes(seriesVodId)

    suspend fun deleteWatchProgress(profileId: String, itemId: String) =
            watchProgressDao.delete(profileId, itemId)

    /**
     * Omitting profileId records the watch under the shared "household" profile.
     */
    suspend fun recordChannelWatch(profileId: String = "household", playlistId: String, channelGroupId: Long, channelId: String, channelName: String, channelLogo: String) =
        recentlyWatchedDao.recordWatchAndTrim(profileId, playlistId, channelGroupId, channelId, channelName, channelLogo)

    fun observeRecentlyWatched(profileId: String = "household", playlistId: String, limit: Int = 20): Flow<List<RecentlyWatchedEntity>> =
            recentlyWatchedDao.observeRecentlyWatched(profileId, playlistId, limit)

    suspend fun getRecentlyWatchedIds(profileId: String = "household", playlistId: String, limit: Int = 20): List<String> =
        recentlyWatchedDao.getRecentlyWatchedIds(profileId, playlistId, limit)

    fun observeMostWatched(profileId: String = "household", playlistId: String, limit: Int = 10): Flow<List<RecentlyWatchedEntity>> =
        recentlyWatchedDao.observeMostWatched(profileId, playlistId, limit)

    fun observeRecordings(playlistId: String): Flow<List<RecordingEntity>> =
            recordingDao.observeByPlaylist(playlistId)
}
