package com.syrora.data.db.model

import androidx.room.Embedded
import androidx.room.Relation
import com.syrora.data.db.entity.ChannelEntity
import com.syrora.data.db.entity.ChannelGroupEntity
import com.syrora.data.db.entity.ChannelGroupSourceEntity
import app.download.VideoQuality

/**
 * A logical TV group with all its source links.
 */
data class ChannelGroupWithSources(
    @Embedded
    @JvmField val group: ChannelGroupEntity,

    /** All source links for this group, including disabled/failed ones. */
    @Relation(
        parentColumn = "id",
        entityColumn = "groupId",
        entity = ChannelGroupSourceEntity::class
    )
    @JvmField val sources: List<ChannelGroupSourceEntity>,

    /** Manually preferred channel, if set. */
    @Relation(
        parentColumn = "preferredChannelId",
        entityColumn = "id",
        entity = ChannelEntity::class
    )
    @JvmField val preferredChannel: ChannelEntity?
) {
    /** Display name shown in the grid — resolved from group.displayName. */
    val displayName: String? get() = group.displayName

    /** Manual override if set; otherwise null, since sources carry no ChannelEntity. */
    val effectiveChannel: ChannelEntity?
        get() = preferredChannel ?: sources
            .firstOrNull { it.isWorking != false }
            ?.let { null } // ChannelEntity not available here — caller must load by ID

    /**
     * Channel id to play immediately on fullscreen — manual preferred, best working source,
     * or the first source. Null only when there is neither a preferred channel nor any source.
     */
    val playableChannelId: String?
        get() = preferredChannel?.id
            ?: bestAvailableSource?.channelId
            ?: sources.firstOrNull()?.channelId

    /** Highest-quality source among the working ones; ties keep the first. */
    val bestAvailableSource: ChannelGroupSourceEntity?
        get() = sources
            .filter { it.isWorking != false }
            .maxByOrNull { it.quality.ordinal }

    /** True when at least one source is not flagged as failed. */
    val hasWorkingSource: Boolean get() = sources.any { it.isWorking != false }

    /** Badge for the quality pill on the card. */
    val qualityBadge: String get() = when (bestAvailableSource?.quality) {
        // bestAvailableSource ranks by the ordinal order UNKNOWN < SD < HD < FHD < UHD, so
        // reordering VideoQuality changes which source wins. Sources with a null isWorking count as
        // working. With no working source the badge is empty, yet playableChannelId still falls
        // back to the first source.
        VideoQuality.UHD -> "4K"
        VideoQuality.FHD -> "FHD"
        VideoQuality.HD  -> "HD"
        VideoQuality.SD  -> "SD"
        else        -> ""
    }
}
