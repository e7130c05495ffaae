package com.syrora.data.db.model

/**
 * epgId and playableChannelId are non-null here, unlike in ChannelGuideRow.
 */
data class ProgramSearchResult(
    val programId: Long,
    val playlistId: String,
    val epgId: String,
    val title: String,
    val description: String?,
    val startTime: Long,
    val endTime: Long,
    val groupId: Long,
    val channelName: String,
    val playableChannelId: String,
    val logoUrl: String?,
)
