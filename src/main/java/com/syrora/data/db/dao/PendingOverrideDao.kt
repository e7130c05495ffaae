/*
 * Contract for pending channel overrides grouped by playlistId: batch upsert, read by playlist,
 * and batch delete by channel ids.
 */
package com.syrora.data.db.dao

import com.syrora.data.db.entity.PendingOverrideEntity
import kotlinx.coroutines.flow.Flow

/** Room DAO; the database returns its implementation (see AppDatabase_Impl). */
interface PendingOverrideDao {
    suspend fun upsertAll(overrides: List<PendingOverrideEntity>)
    suspend fun getForPlaylist(playlistId: String): List<PendingOverrideEntity>
    suspend fun deleteAll(channelIds: List<String>)
}
