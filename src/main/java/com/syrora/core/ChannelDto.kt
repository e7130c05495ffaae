/*
 * Describes one synced live channel: its stream location, group, EPG link with confidence,
 * catch-up settings, and the sync generation that last saw it.
 */
package com.syrora.core

data class ChannelDto(
    val id: String,
    val playlistId: String,
    val name: String,
    val streamUrl: String?,
    val sourceStreamId: String?,
    val streamExtension: String?,
    val groupName: String?,
    val tvgId: String?,
    val tvgLogo: String?,
    val epgId: String?,
    val epgConfidence: Float?,
    val hasCatchup: Boolean,
    val catchupType: String?,
    val catchupSource: String?,
    val catchupDays: Int?,
    val lastSeenGeneration: Long
)
