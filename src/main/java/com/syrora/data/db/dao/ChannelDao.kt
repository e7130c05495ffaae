/*
 * Declares a playlist's channel storage: sync writes and a stale delete, EPG match reads and
 * updates, health updates and category links, which ChannelDao_Impl runs as SQL over channels and
 * channel_overrides.
 */
package com.syrora.data.db.dao

import com.syrora.data.db.entity.ChannelEntity
import com.syrora.data.epg.MatchStats
import kotlinx.coroutines.flow.Flow

/** Room DAO; the database returns its implementation (see AppDatabase_Impl). */
interface ChannelDao {
    suspend fun getById(channelId: String): ChannelEntity?
    suspend fun getChannelsByPlaylist(playlistId: String): List<ChannelEntity>
    suspend fun getFavoritesFirst(playlistId: String): List<ChannelEntity>
    suspend fun getGroups(playlistId: String): List<String>
    suspend fun getEpgIdsByIds(channelIds: List<String>): List<EpgIdSnapshot>
    suspend fun getLowConfidenceChannels(playlistId: String, minConfidence: Float, maxConfidence: Float): List<ChannelEntity>
    suspend fun getUnmatchedChannels(playlistId: String, threshold: Float): List<ChannelEntity>
    /**
     * The defaults 0.70 and 0.95 are declared here because an override cannot redeclare them, and
     * ChannelDao_Impl receives these values when a caller omits them.
     */
    suspend fun getMatchQueue(playlistId: String, mode: String, limit: Int, offset: Int, unsureScore: Float = 0.70f, strongScore: Float = 0.95f): List<ChannelEntity>
    /**
     * Has no defaults, so callers pass both scores, and they must pass the same scores as
     * getMatchQueue for the counts to describe that queue.
     */
    suspend fun getMatchStats(playlistId: String, unsureScore: Float, strongScore: Float): MatchStats
    suspend fun insertAll(channels: List<ChannelEntity>)
    suspend fun deleteStaleChannels(playlistId: String, generation: Long)
    /**
     * A null isWorking is stored as NULL, not as false.
     */
    suspend fun updateHealthStatus(channelId: String, isWorking: Boolean?, checkedAt: Long)
    suspend fun updateEpg(channelId: String, epgId: String?, confidence: Float)
    suspend fun updateEpgConfidence(channelId: String, confidence: Float)
    suspend fun updateCategoryByGroupName(playlistId: String, groupName: String, categoryId: Long?)
    suspend fun countInvalidCategoryReferences(playlistId: String): Int
}
