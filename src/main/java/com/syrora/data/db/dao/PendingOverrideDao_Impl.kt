/*
 * Keeps pending_channel_overrides, keyed on channelId for upserts. Rows are read per playlist and
 * removed by lists of channel ids, so a caller can read a playlist's rows and then delete exactly
 * those ids.
 */
package com.syrora.data.db.dao

import androidx.room.RoomDatabase
import com.syrora.data.db.entity.PendingOverrideEntity

class PendingOverrideDao_Impl(private val db: RoomDatabase) : PendingOverrideDao {
    /**
     * The array order must match the seven-column list. Unlike channel_overrides, there is no
     * streamUrl or displayOrder here, but there is playlistId.
     */
    override suspend fun upsertAll(overrides: List<PendingOverrideEntity>) = db.upsertAll(
        "pending_channel_overrides",
        listOf("channelId", "playlistId", "customName", "isHidden", "isFavorite", "customEpgId", "timezoneOffsetMinutes"),
        listOf("channelId"), overrides
    ) { arrayOf(it.channelId, it.playlistId, it.customName, it.isHidden, it.isFavorite, it.customEpgId, it.timezoneOffsetMinutes) }

    override suspend fun getForPlaylist(playlistId: String) =
        db.queryList("SELECT * FROM pending_channel_overrides WHERE playlistId = ?", playlistId) { it.toPendingOverride() }

    override suspend fun deleteAll(channelIds: List<String>) {
        // Each channel id fills one placeholder from placeholders(channelIds.size). The delete is
        // not limited to any playlist.
        db.write("DELETE FROM pending_channel_overrides WHERE channelId IN (${placeholders(channelIds.size)})", *channelIds.toTypedArray())
    }
}
