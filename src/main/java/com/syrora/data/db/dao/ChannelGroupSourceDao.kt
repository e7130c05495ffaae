/*
 * Declares the source rows linking channels to groups: a bulk insert, lookups by group or by
 * channel, and a health update, which ChannelGroupSourceDao_Impl runs on channel_group_sources.
 */
package com.syrora.data.db.dao

import com.syrora.data.db.entity.ChannelGroupSourceEntity
import kotlinx.coroutines.flow.Flow

/** Room DAO; the database returns its implementation (see AppDatabase_Impl). */
interface ChannelGroupSourceDao {
    suspend fun insertAll(sources: List<ChannelGroupSourceEntity>)
    suspend fun getByGroupId(groupId: Long): List<ChannelGroupSourceEntity>
    /**
     * The result is nullable because a channel may have no source row.
     */
    suspend fun getByChannelId(channelId: String): ChannelGroupSourceEntity?
    suspend fun updateHealthStatus(channelId: String, isWorking: Boolean?, checkedAt: Long)
}
