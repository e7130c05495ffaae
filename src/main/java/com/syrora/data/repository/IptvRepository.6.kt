package com.syrora.data.repository

import com.syrora.data.db.model.ChannelBrowserItem
import com.syrora.data.db.model.ChannelGroupWithSources
import com.syrora.data.db.model.ChannelGuideRow
import kotlinx.coroutines.flow.Flow

// Channel group, guide row, browser item and search queries, which delegate to the DAOs.
class IptvRepository {

    companion object {
    }

    fun observeChannelGroups(playlistId: String): Flow<List<ChannelGroupWithSources>> = channelGroupDao.observeGroupsWithSources(playlistId)

    suspend fun getChannelGuideRows(playlistId: String): List<ChannelGuideRow> = channelGroupDao.getGuideRows(playlistId)

    /**
     * Ids with no matching row are dropped, and a repeated id yields its row again at each
     * position. If the DAO returns several rows for one playableChannelId, the last one fetched
     * wins.
     */
    suspend fun getChannelGuideRowsForChannelIds(channelIds: List<String>): List<ChannelGuideRow> {
        // An empty id list returns at once without querying.
        if (channelIds.isEmpty()) return emptyList()
        // Rows are fetched in chunks of ids and returned in the order of channelIds.
        return channelIds.chunked(800)
            .flatMap { ids -> channelGroupDao.getGuideRowsForChannelIds(ids) }
            .associateBy { it.playableChannelId }
            .let { sourceRows ->
                channelIds.mapNotNull { id -> sourceRows[id] }
            }
    }

    fun observeAllBrowserItems(playlistId: String, showNsfw: Boolean = false, limit: Int): Flow<List<ChannelBrowserItem>> = browserRowDao.observeAll(playlistId, showNsfw, limit)

    fun observeBrowserItemsByCategory(
        playlistId: String,
        categoryId: Long,
        showNsfw: Boolean = false,
        limit: Int
    ): Flow<List<ChannelBrowserItem>> = browserRowDao.observeByCategory(playlistId, categoryId, showNsfw, limit)

    fun observeSafeBrowserItemsByCategory(
        playlistId: String,
        categoryId: Long,
        limit: Int
    ): Flow<List<ChannelBrowserItem>> = browserRowDao.observeSafeByCategory(playlistId, categoryId, limit)

    suspend fun getAllBrowserItems(playlistId: String, showNsfw: Boolean = false, limit: Int): List<ChannelBrowserItem> = browserRowDao.getAll(playlistId, showNsfw, limit)

    suspend fun getAllBrowserItemsIncludingHidden(playlistId: String, showNsfw: Boolean = false, limit: Int): List<ChannelBrowserItem> = browserRowDao.getAllIncludingHidden(playlistId, showNsfw, limit)

    suspend fun getBrowserItemsByCategory(
        playlistId: String,
        categoryId: Long,
        showNsfw: Boolean = false,
        limit: Int
    ): List<ChannelBrowserItem> = browserRowDao.getByCategory(playlistId, categoryId, showNsfw, limit)

    suspend fun getBrowserItemsByCategories(
        playlistId: String,
        categoryIds: Set<Long>,
        showNsfw: Boolean = false,
        limit: Int
    ): List<ChannelBrowserItem> {
        // An empty category set returns at once without querying.
        if (categoryIds.isEmpty()) return emptyList()
        return browserRowDao.getByCategories(playlistId, categoryIds.toList(), showNsfw, limit)
    }

    suspend fun getSafeBrowserItemsByCategory(
        playlistId: String,
        categoryId: Long,
        limit: Int
    ): List<ChannelBrowserItem> = browserRowDao.getSafeByCategory(playlistId, categoryId, limit)

    suspend fun getFavoriteBrowserItems(
        playlistId: String,
        showNsfw: Boolean = false,
        limit: Int
    ): List<ChannelBrowserItem> = browserRowDao.getFavorites(playlistId, showNsfw, limit)

    /**
     * profileId has a default but comes before required parameters. A caller that relies on the
     * default must pass the rest by name.
     */
    suspend fun getRecentlyWatchedBrowserItems(
        profileId: String = "household",
        playlistId: String,
        showNsfw: Boolean = false,
        limit: Int,
    ): List<ChannelBrowserItem> = browserRowDao.getRecentlyWatched(profileId, playlistId, showNsfw, limit)

    suspend fun searchLiveChannels(playlistId: String, query: String, limit: Int = 30): List<ChannelBrowserItem> = browserRowDao.searchSafe(playlistId, query, limit)

    suspend fun searchLiveChannelsAcrossSources(query: String, limit: Int = 30, includeHidden: Boolean = false): List<ChannelBrowserItem> {
        // Any failure of the cross-source query counts as no results, which sends the search to
        // the per-playlist fallback.
        val activeResults = runCatching {
            if (includeHidden) {
                browserRowDao.searchSafeAllSourcesIncludingHidden(query, limit)
            } else {
                browserRowDao.searchSafeAllSources(query, limit)
            }
        }.getOrDefault(emptyList())
        // Cross-source results are returned as they are, without the groupId deduplication applied
        // to the fallback.
        if (activeResults.isNotEmpty()) return activeResults

        // Fall back to searching each playlist on its own until enough results are found.
        val allResults = buildList {
            playlistDao.getAllPlaylists().forEach { playlist ->
                val results = runCatching {
                    if (includeHidden) {
                        browserRowDao.searchSafeIncludingHidden(playlist.playlistId, query, limit)
                    } else {
                        browserRowDao.searchSafe(playlist.playlistId, query, limit)
                    }
                }.getOrDefault(emptyList())
                addAll(results)
                // The check counts rows before deduplication. For example, with limit 30, playlist
                // A giving 20 rows and B giving 15 makes 35, so the loop stops after B even if
                // some share a group.
                if (size >= limit) return@buildList
            }
        }
        // distinctBy keeps the first row per groupId, so playlists listed earlier win ties. take
        // then trims the list to limit.
        return allResults
            .distinctBy { it.group.groupId }
            .take(limit)
    }

}
