package app.player

import app.chain.AnalyticsEventType
import app.chain.ItemType
import app.chain.ScrobbleParams
import app.trakt.TraktScrobbler

/**
 * Sends a scrobble for a channel with the given action and progress.
 * The title is left empty and no metadata is attached. Errors are
 * ignored.
 */
internal class ChannelUpsertJob(
    private val repository: TraktScrobbler,
    private val source: AnalyticsEventType,
    private val channelTitle: String,
    private val progress: Float
) {

    suspend fun run() {
        // Any Exception from scrobble is dropped, so the job always finishes normally, and nothing
        // is retried.
        try {
            // channelTitle goes out as the content ID, while the title stays empty and the item
            // type is always CHANNEL.
            repository.scrobble(
                ScrobbleParams(
                    action = source,
                    contentId = channelTitle,
                    contentTitle = "",
                    itemType = ItemType.CHANNEL,
                    progress = progress,
                    metadata = null
                )
            )
        } catch (e: Exception) {
            // Swallow — see file header.
        }
    }
}
