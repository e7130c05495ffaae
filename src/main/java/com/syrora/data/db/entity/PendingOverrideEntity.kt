package com.syrora.data.db.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * A user-authored channel override tied to [playlistId].
 *
 * [toActiveOverride] turns it into an [OverrideEntity] without a stream URL
 * or display order.
 */
@Entity(tableName = "pending_channel_overrides", indices = [Index(value = ["playlistId"])])
data class PendingOverrideEntity(
    @PrimaryKey val channelId: String,
    val playlistId: String,
    val customName: String? = null,
    val isHidden: Boolean = false,
    val isFavorite: Boolean = false,
    val customEpgId: String? = null,
    val timezoneOffsetMinutes: Int = 0
) {
    /**
     * The result drops playlistId, so it no longer records its playlist. It keeps the same
     * channelId key and copies the offset unchanged.
     */
    fun toActiveOverride(): OverrideEntity = OverrideEntity(
        channelId = channelId,
        customName = customName,
        isHidden = isHidden,
        isFavorite = isFavorite,
        customEpgId = customEpgId,
        timezoneOffsetMinutes = timezoneOffsetMinutes
    )
}
