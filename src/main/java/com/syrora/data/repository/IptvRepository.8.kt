package com.syrora.data.repository

import androidx.room.withTransaction
import com.syrora.data.db.AppDatabase
import com.syrora.data.db.entity.ChannelGroupEntity
import com.syrora.data.db.entity.ChannelGroupSourceEntity
import com.syrora.data.db.entity.OverrideEntity
import com.syrora.data.db.entity.PendingOverrideEntity

class IptvRepository(private val db: AppDatabase) {

    // ─── Logical Categories ───────────────────────────────────────────────────

    suspend fun setLogicalCategoriesHidden(categoryIds: Collection<Long>, hidden: Boolean) {
        // An empty selection returns before opening a transaction.
        if (categoryIds.isEmpty()) return
        db.withTransaction {
            logicalCategoryDao.setHidden(categoryIds.toList(), hidden)
        }
    }

    // ─── Channel Groups ───────────────────────────────────────────────────────

    suspend fun setGroupNsfw(groupId: Long, nsfw: Boolean) {
        // Both flags change in one transaction, so the group and its browser row are never
        // committed with different NSFW values.
        db.withTransaction {
            channelGroupDao.setNsfw(groupId, nsfw)
            // Keep the browser row for this group consistent with the group itself.
            browserRowDao.setNsfw(groupId, nsfw)
        }
    }

    suspend fun getChannelGroupForChannel(channelId: String): ChannelGroupEntity? {
        // Returns null when no source row maps this channel to a group.
        val source = channelGroupSourceDao.getByChannelId(channelId) ?: return null
        return channelGroupDao.getById(source.groupId)
    }

    suspend fun getChannelGroupSources(groupId: Long): List<ChannelGroupSourceEntity> =
        channelGroupSourceDao.getByGroupId(groupId)

    suspend fun setChannelGroupSourceHealth(channelId: String, isWorking: Boolean) {
        // Records the current wall-clock time in milliseconds as the moment of this health check.
        channelGroupSourceDao.updateHealthStatus(channelId, isWorking, System.currentTimeMillis())
    }

    suspend fun getChannelGroupCount(playlistId: String): Int =
        channelGroupDao.getCount(playlistId)

    // ─── User Overrides ───────────────────────────────────────────────────────

    suspend fun getOverride(channelId: String): OverrideEntity? =
        overrideDao.getByChannelId(channelId)

    suspend fun upsertOverride(override: OverrideEntity) {
        overrideDao.upsert(override)
    }

    suspend fun setFavorite(channelId: String, favorite: Boolean) {
        // The copy keeps the row's other fields, so setting the favorite flag leaves hidden and
        // the custom EPG id as they were. A channel with no override row gets a fresh one with
        // defaults.
        val existing = overrideDao.getByChannelId(channelId) ?: OverrideEntity(channelId = channelId)
        overrideDao.upsert(existing.copy(isFavorite = favorite))
    }

    suspend fun setHidden(channelId: String, hidden: Boolean) {
        // The copy keeps favorite and the custom EPG id while changing only the hidden flag.
        val existing = overrideDao.getByChannelId(channelId) ?: OverrideEntity(channelId = channelId)
        overrideDao.upsert(existing.copy(isHidden = hidden))
    }

    suspend fun setCustomEpgId(channelId: String, epgId: String?) {
        // Passing null stores null, which clears any custom EPG id already set.
        val existing = overrideDao.getByChannelId(channelId) ?: OverrideEntity(channelId = channelId)
        overrideDao.upsert(existing.copy(customEpgId = epgId))
    }

    // ─── Pending Overrides ───────────────────────────────────────────────────

    suspend fun insertPendingOverrides(overrides: List<PendingOverrideEntity>) {
        pendingOverrideDao.upsertAll(overrides)
    }

    /** Returns all pending overrides for a playlist. */
    suspend fun getPendingOverridesForPlaylist(playlistId: String): List<PendingOverrideEntity> =
        pendingOverrideDao.getForPlaylist(playlistId)
}
