package com.syrora.data.db.model

import androidx.room.Embedded
import com.syrora.data.db.entity.ChannelEntity

data class ChannelWithOverrides(
    @Embedded val channel: ChannelEntity,
    val customName: String?,
    val isHidden: Boolean?,
    val isFavorite: Boolean?,
    val displayOrder: Int?,
    val customEpgId: String?,
    val timezoneOffsetMinutes: Int?,
) {
    /**
     * Only a null customName falls back to the channel's own name.
     */
    val displayName: String get() = customName ?: channel.name
    /**
     * Same null-only fallback for the EPG id.
     */
    val effectiveEpgId: String? get() = customEpgId ?: channel.epgId
}
