package app.player

import com.syrora.core.EventType
import com.syrora.core.PlaybackEvent
import com.syrora.core.PlaybackEventSink

/**
 * Sends a scrobble for a queued media item with the given action, the
 * progress clamped to 0..1. Errors are ignored.
 */
internal class SettingsUpsertJob(
    private val repository: PlaybackEventSink,
    private val source: EventType,
    private val settings: QueuedMediaItem,
    private val level: Float
) {

    suspend fun run() {
        // Any Exception from send is dropped and the job finishes without a retry.
        try {
            // Only progress is adjusted: 1.3 is sent as 1.0 and -0.2 as 0.0; the other fields come
            // straight from settings.
            repository.send(
                PlaybackEvent(
                    type = source,
                    itemId = settings.mediaId,
                    title = settings.title,
                    itemType = settings.itemType,
                    progress = level.coerceIn(0f, 1f),
                    durationMs = null,
                    metadata = settings.metadata
                )
            )
        } catch (e: Exception) {
            // Swallow — see file header.
        }
    }
}
