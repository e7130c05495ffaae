package com.syrora.data.xtream

import com.syrora.data.db.entity.ChannelEntity
import com.syrora.data.db.entity.ProgramEntity

/**
 * Extension functions to safely convert various Xtream model/API responses
 * into the app's Database Entities.
 */

fun XtreamStream.toChannelEntity(playlistId: String, order: Int): ChannelEntity {
    // The id joins playlistId and streamId, so the same stream in two playlists never collides.
    // streamUrl stays null, and epgConfidence is 1.0f only when an EPG channel id exists.
    return ChannelEntity(
        id = "${playlistId}_${this.streamId}",
        playlistId = playlistId,
        name = this.name ?: "Unknown Channel",
        streamUrl = null,
        sourceStreamId = this.streamId.toString(),
        streamExtension = this.extension ?: "ts",
        logoUrl = this.streamIcon,
        groupName = this.categoryName ?: "Uncategorized",
        epgId = this.epgChannelId?.toString(),
        epgConfidence = if (this.epgChannelId != null) 1.0f else 0.0f,
        rawOrder = order,
        hasCatchup = this.tvArchive,
        catchupDays = this.tvArchiveDuration
    )
}

/**
 * epgId comes from the epgId argument, not from the entry. Start and end times are copied
 * unchanged.
 */
fun com.syrora.data.xtream.XtreamEpgEntry.toProgramEntity(playlistId: String, epgId: String): ProgramEntity {
    return ProgramEntity(
        playlistId = playlistId,
        epgId = epgId,
        title = this.title,
        description = this.description,
        startTime = this.start,
        endTime = this.end
    )
}
