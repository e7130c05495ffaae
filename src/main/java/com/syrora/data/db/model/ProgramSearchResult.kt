/*
 * Flat program search result that joins a program's title, description and start and end times
 * with its channel group, channel name, playable id and optional logo.
 */
package com.syrora.data.db.model

data class ProgramSearchResult(
    @JvmField val programId: Long,
    @JvmField val playlistId: String,
    @JvmField val epgId: String,
    @JvmField val title: String,
    @JvmField val description: String?,
    @JvmField val startTime: Long,
    @JvmField val endTime: Long,
    @JvmField val groupId: Long,
    @JvmField val channelName: String,
    @JvmField val playableChannelId: String,
    @JvmField val logoUrl: String?,
)
