package com.syrora.player

import com.syrora.core.EventType
import com.syrora.core.ItemType
import com.syrora.core.PlaybackEvent
import com.syrora.core.PlaybackEventSink

/**
 * Sends a channel playback event to the sink. All errors are silently swallowed.
 */
internal suspend fun sendScrobbleEvent(
    playbackEventSink: PlaybackEventSink,
    type: EventType,
    channelId: String,
    progressPct: Float
) {
    try {
        // Failures never reach the caller; playback goes on whether or not the event was
        // delivered.
        playbackEventSink.send(
            PlaybackEvent(
                eventType = type,
                itemId = channelId,
                itemTitle = "",
                itemType = ItemType.CHANNEL,
                positionPct = progressPct
            )
        )
    } catch (_: Exception) {
        // Errors are ignored
    }
}
