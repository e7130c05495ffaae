package app.player

import com.syrora.core.EventType
import com.syrora.core.ItemType
import com.syrora.core.PlaybackEvent
import com.syrora.core.PlaybackEventSink

/**
 * Sends a scrobble for a channel with the given action and progress.
 * The title is left empty and no metadata is attached. Errors are
 * ignored.
 */
internal class ChannelUpsertJob(
    private val repository: PlaybackEventSink,
    private val source: EventType,
    private val channelTitle: String,
    private val progress: Float
) {

    suspend fun run() {
        // Any Exception from send is dropped, so the job always finishes normally, and nothing
        // is retried.
        try {
            // channelTitle goes out as the content ID, while the title stays empty and the item
            // type is always CHANNEL.
            repository.send(
                PlaybackEvent(
                    type = source,
                    itemId = channelTitle,
                    title = "",
                    itemType = ItemType.CHANNEL,
                    progress = progress,
                    durationMs = null,
                    metadata = null
                )
            )
        } catch (e: Exception) {
            // Swallow — see file header.
        }
    }
}
