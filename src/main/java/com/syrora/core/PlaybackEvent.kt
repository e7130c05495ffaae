package com.syrora.core

import java.util.UUID

/**
 * A single playback lifecycle event delivered to a [PlaybackEventSink].
 *
 * [eventId] is a per-emission UUID, generated when none is given.
 * [progress] is the relative playback completion at the time of the event.
 */
data class PlaybackEvent(
    val eventId: String = UUID.randomUUID().toString(),
    val type: EventType,
    val itemId: String,
    val title: String,
    val itemType: ItemType,
    val progress: Float,
    val durationMs: Long?,
    val metadata: Map<String, String>?,
)
