package com.syrora.data.repository

import androidx.room.withTransaction
import com.syrora.data.db.AppDatabase
import com.syrora.data.db.entity.ChannelGroupEntity
import com.syrora.data.db.entity.ChannelGroupSourceEntity
import com.syrora.data.db.model.ChannelBrowserItem
import kotlinx.coroutines.flow.first

class IptvRepository(
    private val db: AppDatabase
) {

    suspend fun getBrowserItem(groupId: Long): ChannelBrowserItem? =
        browserRowDao.getByGroupId(groupId)

    suspend fun getBrowserItems(groupIds: List<Long>): List<ChannelBrowserItem> =
        if (groupIds.isEmpty()) emptyList() else channelGroupDao.getBrowserItemsByGroupIds(groupIds)

    /**
     * Does nothing when browser rows already exist or the playlist has no groups.
     */
    suspend fun ensureBrowserRows(playlistId: String) {
        if (browserRowDao.countByPlaylist(playlistId) > 0) return
        if (channelGroupDao.getCount(playlistId) <= 0) return
        db.withTransaction {
            browserRowDao.deleteByPlaylist(playlistId)
        }
    }

    /**
     * A blank or whitespace-only query is passed on as null.
     */
    fun observeFilteredChannelGroups(playlistId: String, query: String?, showNsfw: Boolean = false) =
        channelGroupDao.observeFilteredGroups(playlistId, query?.takeIf { it.isNotBlank() }, showNsfw)

    fun observeChannelGroupsByCategory(playlistId: String, categoryId: Long, showNsfw: Boolean = false) =
        channelGroupDao.observeGroupsByCategory(playlistId, categoryId, showNsfw)

    fun observeFavoriteChannelGroups(playlistId: String, showNsfw: Boolean = false) =
        channelGroupDao.observeFavoriteGroups(playlistId, showNsfw)

    /**
     * playlistId follows a defaulted parameter, so callers relying on the default must pass it by
     * name.
     */
    fun observeRecentlyWatchedChannelGroups(profileId: String = "household", playlistId: String, showNsfw: Boolean = false) =
        channelGroupDao.observeRecentlyWatchedGroups(profileId, playlistId, showNsfw)

    fun observeCategories(playlistId: String, showNsfw: Boolean = false, showDead: Boolean = false) = logicalCategoryDao.observeVisible(playlistId, showNsfw, showDead)

    fun observeHiddenLogicalCategories() = logicalCategoryDao.observeHidden()

    fun observeHiddenChannelGroups() = channelGroupDao.observeHidden()

    suspend fun findChannelGroupByName(playlistId: String, displayName: String): ChannelGroupEntity? =
        channelGroupDao.findByName(playlistId, displayName)

    suspend fun getChannelGroupsByPlaylist(playlistId: String): List<ChannelGroupEntity> =
        channelGroupDao.getByPlaylist(playlistId)

    suspend fun replaceChannelGroups(
        playlistId: String,
        generation: Long,
        items: List<ChannelGroupBatchItem>
    ) {
        // The whole batch runs in one transaction, so a failure rolls back every item. Lookups
        // also see rows inserted earlier in the same batch: if two new items share a catalog
        // number, the later one loses it.
        db.withTransaction {
            items.forEach { item ->
                val grp = item.group

                // Handle catalogNumber deduplication
                val cat = grp.catalogNumber
                // Catalog numbers are kept unique within a playlist; a group with no number is
                // inserted as given.
                val grpWithDedupedCat = if (cat != null) {
                    // Check if this catalog number already exists in the table
                    val existingGroup = channelGroupDao.findByCatalogNumber(playlistId, cat)
                    if (existingGroup != null) {
                        // The same group keeps its catalogNumber; only a different group
                        // that would collide with it loses the number.
                        if (existingGroup.id == grp.id) {
                            // The stored row is written back as-is, so other fields of the
                            // incoming item are not applied in this case.
                            existingGroup
                        } else {
                            grp.copy(catalogNumber = null)
                        }
                    } else {
                        grp
                    }
                } else {
                    grp
                }

                channelGroupDao.insert(grpWithDedupedCat)
                if (item.sources.isNotEmpty()) {
                    channelGroupSourceDao.insertAll(item.sources)
                }
            }
        }
    }

    suspend fun createChannelGroup(group: ChannelGroupEntity): Long = channelGroupDao.insert(group)

    suspend fun updateChannelGroup(group: ChannelGroupEntity) {
        channelGroupDao.insert(group)
    }

    suspend fun getNsfwChannelIds(playlistId: String): Set<String> {
        // Takes a single snapshot of the flow, with dead groups included, so they count as NSFW
        // too.
        val groupsWithSources = channelGroupDao.observeGroupsWithSources(playlistId, includeDead = true).first()

        val nsfwGroups = groupsWithSources.filter { it.group.isNsfw }
        
        // Channel ids of every source belonging to an NSFW group
        return nsfwGroups.flatMap { it.sources.map { source -> source.channelId } }
            .toSet()
    }

    suspend fun upsertChannelGroupSources(sources: List<ChannelGroupSourceEntity>) =
        channelGroupSourceDao.insertAll(sources)

    /**
     * The group and its browser row are changed together so the two tables never disagree.
     */
    suspend fun setChannelGroupPreferredSource(groupId: Long, sourceId: String?) = db.withTransaction {
        channelGroupDao.setPreferredSource(groupId, sourceId)
        browserRowDao.setPreferredSource(groupId, sourceId)
    }

    suspend fun deleteStaleChannelGroups(playlistId: String, generation: Long) =
        channelGroupDao.deleteStaleGroups(playlistId, generation)

    /**
     * Favorite flag is kept in step on both tables in one transaction.
     */
    suspend fun setGroupFavorite(groupId: Long, favorite: Boolean) = db.withTransaction {
        channelGroupDao.setFavorite(groupId, favorite)
        browserRowDao.setFavorite(groupId, favorite)
    }

    /**
     * Hidden flag is kept in step on both tables in one transaction.
     */
    suspend fun setGroupHidden(groupId: Long, hidden: Boolean) = db.withTransaction {
        channelGroupDao.setHidden(groupId, hidden)
        browserRowDao.setHidden(groupId, hidden)
    }

}
