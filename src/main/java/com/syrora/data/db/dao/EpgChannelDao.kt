/*
 * Declares a bulk insert, a per-playlist delete and a limited text search over EPG channel
 * entries, which EpgChannelDao_Impl runs on epg_channels.
 */
package com.syrora.data.db.dao

import com.syrora.data.db.entity.EpgChannelEntity
import kotlinx.coroutines.flow.Flow

/** Room DAO; the database returns its implementation (see AppDatabase_Impl). */
interface EpgChannelDao {
    suspend fun insertAll(channels: List<EpgChannelEntity>)
    suspend fun deleteForPlaylist(playlistId: String)
    suspend fun search(playlistId: String, query: String, limit: Int): List<EpgChannelEntity>
}
