/*
 * Declares the saves, lookups, deletes and live lists for per-profile playback progress. An
 * episode row is tied to its series by the start of its itemId, so the series-wide methods match
 * on that prefix.
 */
package com.syrora.data.db.dao

import com.syrora.data.db.entity.WatchProgressEntity
import kotlinx.coroutines.flow.Flow

/** Room DAO; the database returns its implementation (see AppDatabase_Impl). */
interface WatchProgressDao {
    suspend fun upsert(progress: WatchProgressEntity)
    suspend fun getAll(): List<WatchProgressEntity>
    suspend fun getByItemId(profileId: String, itemId: String): WatchProgressEntity?
    suspend fun delete(profileId: String, itemId: String)
    suspend fun deleteForProfile(profileId: String)
    suspend fun deleteLegacyEpisodeFormat()
    suspend fun updateSeriesPoster(seriesId: String, posterUrl: String?)
    /**
     * Lists rows of one kind that have started but are not completed, newest first.
     */
    fun observeContinueWatching(profileId: String, isSeries: Boolean, limit: Int): Flow<List<WatchProgressEntity>>
    fun observeRecentlyWatchedVod(profileId: String, limit: Int): Flow<List<WatchProgressEntity>>
    /**
     * Lists series rows that have any progress, completed episodes included.
     */
    fun observeSeriesContinueWatchingCandidates(profileId: String, limit: Int): Flow<List<WatchProgressEntity>>
    fun observeSeriesEpisodes(profileId: String, seriesId: String): Flow<List<WatchProgressEntity>>
}
