/*
 * Declares a playlist's browser rows: a bulk upsert, a stale delete taking a generation, per-group
 * flag setters, a rebuild, a count, and reads that return ChannelBrowserItem lists. The fun
 * members return Flows and are read by collecting, while the suspend members read or write once.
 * Most reads take a playlistId, a showNsfw switch and a limit, and the Safe variants drop the
 * showNsfw switch.
 */
package com.syrora.data.db.dao

import com.syrora.data.db.entity.BrowserRowEntity
import com.syrora.data.db.model.ChannelBrowserItem
import kotlinx.coroutines.flow.Flow

/** Room DAO; the database returns its implementation (see AppDatabase_Impl). */
interface BrowserRowDao {
    suspend fun upsertAll(rows: List<BrowserRowEntity>)
    suspend fun deleteStale(playlistId: String, generation: Long)
    suspend fun setFavorite(groupId: Long, favorite: Boolean)
    suspend fun setHidden(groupId: Long, hidden: Boolean)
    suspend fun setNsfw(groupId: Long, nsfw: Boolean)
    suspend fun setPreferredSource(groupId: Long, sourceId: String?)
    suspend fun rebuildFromGroups(playlistId: String)
    suspend fun countByPlaylist(playlistId: String): Int
    /**
     * Returns a Flow rather than a list, so it is not suspend and is read by collecting, unlike
     * getAll.
     */
    fun observeAll(playlistId: String, showNsfw: Boolean, limit: Int): Flow<List<ChannelBrowserItem>>
    fun observeByCategory(playlistId: String, categoryId: Long, showNsfw: Boolean, limit: Int): Flow<List<ChannelBrowserItem>>
    /**
     * Takes no showNsfw parameter, unlike observeByCategory and getByCategory.
     */
    fun observeSafeByCategory(playlistId: String, categoryId: Long, limit: Int): Flow<List<ChannelBrowserItem>>
    suspend fun getAll(playlistId: String, showNsfw: Boolean, limit: Int): List<ChannelBrowserItem>
    suspend fun getAllIncludingHidden(playlistId: String, showNsfw: Boolean, limit: Int): List<ChannelBrowserItem>
    suspend fun getByCategory(playlistId: String, categoryId: Long, showNsfw: Boolean, limit: Int): List<ChannelBrowserItem>
    /**
     * Takes a list of category ids where getByCategory takes one.
     */
    suspend fun getByCategories(playlistId: String, categoryIds: List<Long>, showNsfw: Boolean, limit: Int): List<ChannelBrowserItem>
    suspend fun getSafeByCategory(playlistId: String, categoryId: Long, limit: Int): List<ChannelBrowserItem>
    suspend fun getFavorites(playlistId: String, showNsfw: Boolean, limit: Int): List<ChannelBrowserItem>
    /**
     * The only read keyed by profileId as well as playlistId.
     */
    suspend fun getRecentlyWatched(profileId: String, playlistId: String, showNsfw: Boolean, limit: Int): List<ChannelBrowserItem>
    suspend fun searchSafe(playlistId: String, query: String, limit: Int): List<ChannelBrowserItem>
    suspend fun searchSafeIncludingHidden(playlistId: String, query: String, limit: Int): List<ChannelBrowserItem>
    /**
     * Takes no playlistId, so unlike searchSafe it is not scoped to one playlist.
     */
    suspend fun searchSafeAllSources(query: String, limit: Int): List<ChannelBrowserItem>
    suspend fun searchSafeAllSourcesIncludingHidden(query: String, limit: Int): List<ChannelBrowserItem>
    /**
     * The result is nullable, so callers must handle a groupId with no row.
     */
    suspend fun getByGroupId(groupId: Long): ChannelBrowserItem?
    suspend fun getLegacyFavoriteGroupIds(playlistId: String): List<Long>
    /**
     * Takes group ids and returns channel ids as Strings, the id type ChannelDao uses.
     */
    suspend fun getGuideFavoriteChannelIds(playlistId: String, groupIds: List<Long>): List<String>
}
