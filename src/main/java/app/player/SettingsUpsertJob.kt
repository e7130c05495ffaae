package app.player

import app.chain.AnalyticsEventType
import app.chain.ScrobbleParams
import app.trakt.TraktScrobbler

/**
 * Sends a scrobble for a queued media item with the given action, the
 * progress clamped to 0..1. Errors are ignored.
 */
internal class SettingsUpsertJob(
    private val repository: TraktScrobbler,
    private val source: AnalyticsEventType,
    private val settings: QueuedMediaItem,
    private val level: Float
) {

    suspend fun run() {
        // Any Exception from scrobble is dropped and the job finishes without a retry.
        try {
            // Only progress is adjusted: 1.3 is sent as 1.0 and -0.2 as 0.0; the other fields come
            // straight from settings.
            repository.scrobble(
                ScrobbleParams(
                    action = source,
                    contentId = settings.mediaId,
                    contentTitle = settings.title,
                    itemType = settings.itemType,
                    progress = level.coerceIn(0f, 1f),
                    metadata = settings.metadata
                )
            )
        } catch (e: Exception) {
            // Swallow — see file header.
        }
    }
}
