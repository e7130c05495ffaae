/*
 * Contract for watch history per profile and playlist: ids or rows newest first, rows most watched
 * first, and one call that records a watch and caps the history at maxRows.
 */
package com.syrora.data.db.dao

import com.syrora.data.db.entity.RecentlyWatchedEntity
import kotlinx.coroutines.flow.Flow

/** Room DAO; the database returns its implementation (see AppDatabase_Impl). */
interface RecentlyWatchedDao {
    suspend fun getAll(): List<RecentlyWatchedEntity>
    suspend fun getRecentlyWatchedIds(profileId: String, playlistId: String, limit: Int): List<String>
    fun observeRecentlyWatched(profileId: String, playlistId: String, limit: Int): Flow<List<RecentlyWatchedEntity>>
    fun observeMostWatched(profileId: String, playlistId: String, limit: Int): Flow<List<RecentlyWatchedEntity>>
    suspend fun recordWatchAndTrim(profileId: String, playlistId: String, categoryId: Long, streamId: String, name: String, icon: String?, timestamp: Long, maxRows: Int)
}
