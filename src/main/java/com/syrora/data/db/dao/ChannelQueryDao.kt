/*
 * Declares Flow-only reads of a playlist's channels joined with their overrides: the full list, a
 * filtered view and two favourite views.
 */
package com.syrora.data.db.dao

import com.syrora.data.db.model.ChannelWithOverrides
import kotlinx.coroutines.flow.Flow

/** Room DAO; the database returns its implementation (see AppDatabase_Impl). */
interface ChannelQueryDao {
    fun observeChannelsWithOverrides(playlistId: String): Flow<List<ChannelWithOverrides>>
    /**
     * Both filters are nullable, so either may be passed as null.
     */
    fun observeFilteredChannels(playlistId: String, groupName: String?, query: String?): Flow<List<ChannelWithOverrides>>
    fun observeFavoriteChannels(playlistId: String): Flow<List<ChannelWithOverrides>>
    fun observeUnifiedFavoriteChannels(playlistId: String): Flow<List<ChannelWithOverrides>>
}
