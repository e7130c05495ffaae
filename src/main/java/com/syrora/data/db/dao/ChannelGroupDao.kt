/*
 * Declares a playlist's channel groups: inserts, a stale delete by generation, per-group flag
 * setters, one-shot reads, and Flow observers for browser, guide and group-with-sources views. The
 * suspend members read or write once, and the fun members return Flows that are read by
 * collecting.
 */
package com.syrora.data.db.dao

import com.syrora.data.db.entity.ChannelGroupEntity
import com.syrora.data.db.model.ChannelBrowserItem
import com.syrora.data.db.model.ChannelGroupWithSources
import com.syrora.data.db.model.ChannelGuideRow
import kotlinx.coroutines.flow.Flow

/** Room DAO; the database returns its implementation (see AppDatabase_Impl). */
interface ChannelGroupDao {
    /**
     * Returns one Long for the inserted group, whereas insertAll returns nothing and
     * insertAllReturningIds returns one Long per input group.
     */
    suspend fun insert(group: ChannelGroupEntity): Long
    suspend fun insertAll(groups: List<ChannelGroupEntity>)
    suspend fun insertAllReturningIds(groups: List<ChannelGroupEntity>): List<Long>
    suspend fun updateAll(groups: List<ChannelGroupEntity>)
    suspend fun deleteStaleGroups(playlistId: String, currentGeneration: Long)
    suspend fun setFavorite(groupId: Long, favorite: Boolean)
    suspend fun setHidden(groupId: Long, hidden: Boolean)
    suspend fun setNsfw(groupId: Long, nsfw: Boolean)
    suspend fun setPreferredSource(groupId: Long, sourceId: String?)
    suspend fun getByPlaylist(playlistId: String): List<ChannelGroupEntity>
    /**
     * Takes no playlistId, so it is not limited to one playlist.
     */
    fun observeHidden(): Flow<List<ChannelGroupEntity>>
    /**
     * Selects by playlist with a showNsfw switch, while getGuideRowsForChannelIds selects by
     * channel ids and takes no switch.
     */
    suspend fun getGuideRows(playlistId: String, showNsfw: Boolean): List<ChannelGuideRow>
    suspend fun getGuideRowsForChannelIds(channelIds: List<String>): List<ChannelGuideRow>
    fun observeAllBrowserItems(playlistId: String, showNsfw: Boolean, limit: Int): Flow<List<ChannelBrowserItem>>
    fun observeBrowserItemsByCategory(playlistId: String, categoryId: Long, showNsfw: Boolean, limit: Int): Flow<List<ChannelBrowserItem>>
    /**
     * A Safe variant that takes no showNsfw parameter.
     */
    fun observeSafeBrowserItemsByCategory(playlistId: String, categoryId: Long, limit: Int): Flow<List<ChannelBrowserItem>>
    suspend fun getBrowserItemByGroupId(groupId: Long): ChannelBrowserItem?
    suspend fun getBrowserItemsByGroupIds(groupIds: List<Long>): List<ChannelBrowserItem>
    /**
     * The result is nullable, so a name with no group in the playlist must be handled.
     */
    suspend fun findByName(playlistId: String, displayName: String): ChannelGroupEntity?
    suspend fun getById(groupId: Long): ChannelGroupEntity?
    fun observeGroupsWithSources(playlistId: String, showNsfw: Boolean): Flow<List<ChannelGroupWithSources>>
    /**
     * The query is nullable, so callers may pass null as well as text.
     */
    fun observeFilteredGroups(playlistId: String, query: String?, showNsfw: Boolean): Flow<List<ChannelGroupWithSources>>
    fun observeGroupsByCategory(playlistId: String, categoryId: Long, showNsfw: Boolean): Flow<List<ChannelGroupWithSources>>
    fun observeFavoriteGroups(playlistId: String, showNsfw: Boolean): Flow<List<ChannelGroupWithSources>>
    /**
     * Keyed by profileId as well as playlistId.
     */
    fun observeRecentlyWatchedGroups(profileId: String, playlistId: String, showNsfw: Boolean): Flow<List<ChannelGroupWithSources>>
    /**
     * getCount, getCategorizedCount and countInvalidCategoryReferences each return one Int for a
     * playlist.
     */
    suspend fun getCount(playlistId: String): Int
    suspend fun getCategorizedCount(playlistId: String): Int
    suspend fun countInvalidCategoryReferences(playlistId: String): Int
}
