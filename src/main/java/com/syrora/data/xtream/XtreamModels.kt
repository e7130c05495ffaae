package com.syrora.data.xtream

import com.syrora.data.db.entity.ChannelEntity
import com.syrora.data.db.entity.ProgramEntity

/**
 * Extension functions to safely convert various Xtream model/API responses
 * into the app's Database Entities.
 */

fun XtreamStream.toChannelEntity(playlistId: String, order: Int): ChannelEntity {
    // The id joins playlistId and streamId, so the same stream in two playlists never collides.
    // streamUrl stays null, and hasEpg is 1.0f only when an EPG channel id exists.
    return ChannelEntity(
        id = "${playlistId}_${this.streamId}",
        playlistId = playlistId,
        name = this.name ?: "Unknown Channel",
        streamUrl = null,
        tvgId = this.streamId.toString(),
        containerExtension = this.extension ?: "ts",
        logoUrl = this.streamIcon,
        groupTitle = this.categoryName ?: "Uncategorized",
        epgChannelId = this.epgChannelId?.toString(),
        hasEpg = if (this.epgChannelId != null) 1.0f else 0.0f,
        positionOrder = order,
        hasArchive = this.tvArchive,
        archiveDuration = this.tvArchiveDuration
    )
}

/**
 * channelId comes from the epgId argument, not from the entry. Start and end times are copied
 * unchanged.
 */
fun com.syrora.data.xtream.XtreamEpgEntry.toProgramEntity(playlistId: String, epgId: String): ProgramEntity {
    return ProgramEntity(
        playlistId = playlistId,
        channelId = epgId,
        title = this.title,
        description = this.description,
        startTime = this.start,
        endTime = this.end
    )
}
