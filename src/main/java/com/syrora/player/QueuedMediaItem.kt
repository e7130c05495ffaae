/*
 * Pairs a media ID with the URL to play for it.
 */
package com.syrora.player

data class QueuedMediaItem(
    val mediaId: String,
    val url: String
)
