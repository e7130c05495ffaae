/*
 * Pairs a channel, whose columns Room flattens in through @Embedded, with nullable per-channel
 * overrides. The getters below return an override when it is set and otherwise fall back to the
 * channel's own value.
 */
package com.syrora.data.db.model

import androidx.room.Embedded
import com.syrora.data.db.entity.ChannelEntity

data class ChannelWithOverrides(
    @Embedded @JvmField val channel: ChannelEntity,
    @JvmField val customName: String?,
    @JvmField val isHidden: Boolean?,
    @JvmField val isFavorite: Boolean?,
    @JvmField val displayOrder: Int?,
    @JvmField val customEpgId: String?,
    @JvmField val timezoneOffsetMinutes: Int?,
) {
    /**
     * For example, a null customName with channel.name "News" gives "News".
     */
    val displayName: String get() = customName ?: channel.name
    val effectiveEpgId: String? get() = customEpgId ?: channel.epgId
}
