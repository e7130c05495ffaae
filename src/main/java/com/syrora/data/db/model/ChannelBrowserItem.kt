package com.syrora.data.db.model

import com.syrora.data.db.entity.ChannelGroupEntity

/**
 * Lightweight browser summary row for the Live TV grouped browser.
 */
data class ChannelBrowserItem(
    @JvmField val group: ChannelGroupEntity,
    /** Id of the channel to play immediately. Null = no source available. */
    @JvmField val playableChannelId: String?,
    @JvmField val sourceCount: Int,
    @JvmField val workingSourceCount: Int,
    @JvmField val bestQuality: String?  // "SD" / "HD" / "FHD" / "UHD" / null
) {
    val displayName: String? get() = group.displayName

    /** Short badge for the quality pill on the card. */
    val qualityBadge: String get() = when (bestQuality) {
        "UHD" -> "4K"
        "FHD" -> "FHD"
        "HD"  -> "HD"
        "SD"  -> "SD"
        else  -> ""
    }

    /**
     * A null isWorking counts as working, so only sources flagged false are excluded. bestQuality
     * holds the enum name, for example "UHD", which qualityBadge shows as "4K".
     */
    companion object {
        /** Converts a full [ChannelGroupWithSources] to a lightweight summary. */
        fun fromFull(item: ChannelGroupWithSources) = ChannelBrowserItem(
            group = item.group,
            playableChannelId = item.playableChannelId,
            sourceCount = item.sources.size,
            workingSourceCount = item.sources.count { it.isWorking != false },
            bestQuality = item.bestAvailableSource?.quality?.name
        )
    }
}
