/*
 * Identifies one channel by playlist and channel id, with a display name and optional logo.
 */
package com.syrora.ui.talbemex

data class MatchedGameChannel(
    val playlistId: String,
    val channelId: String,
    val displayName: String,
    val logoUrl: String?,
)
