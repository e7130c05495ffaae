/*
 * Maps OverrideDao onto channel_overrides. Rows are read through toOverride, and single and batch
 * writes both go through one upsertAll call keyed on channelId.
 */
package com.syrora.data.db.dao

import androidx.room.RoomDatabase
import com.syrora.data.db.entity.OverrideEntity

class OverrideDao_Impl(private val db: RoomDatabase) : OverrideDao {
    override suspend fun getAll() = db.queryList("SELECT * FROM channel_overrides") { it.toOverride() }

    override suspend fun getByChannelId(channelId: String) =
        db.queryOne("SELECT * FROM channel_overrides WHERE channelId = ? LIMIT 1", channelId) { it.toOverride() }

    override suspend fun upsert(override: OverrideEntity) = upsertAll(listOf(override))

    /**
     * The mapper's array must follow the column list's order. channelId, passed as the key list,
     * decides whether a row is updated or added.
     */
    override suspend fun upsertAll(overrides: List<OverrideEntity>) = db.upsertAll(
        "channel_overrides",
        listOf("channelId", "streamUrl", "customName", "isHidden", "isFavorite", "displayOrder", "customEpgId", "timezoneOffsetMinutes"),
        listOf("channelId"), overrides
    ) { arrayOf(it.channelId, it.streamUrl, it.customName, it.isHidden, it.isFavorite, it.displayOrder, it.customEpgId, it.timezoneOffsetMinutes) }
}
