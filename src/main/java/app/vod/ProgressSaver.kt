/*
 * Saves watch progress every 5 s while playback is marked as playing. Each pass writes a database
 * record for the current item and calls the optional callback if the item did not change during
 * the write. It then stores a resume position with a playing or paused status. Ticks are skipped
 * when there is no item id, the duration is unknown, or the position is within the first 5 s.
 */
package app.vod

import androidx.compose.runtime.MutableState
import androidx.media3.common.Player
import app.player.PlayerManager
import app.repository.PlaylistRepository
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay

class ProgressSaver(
    private val itemId: String?,
    private val player: PlayerManager,
    private val repository: PlaylistRepository,
    private val serverId: String,
    private val onProgress: (suspend (Long, Long, Boolean) -> Unit)?,
    private val playingState: MutableState<Boolean>,
    private val currentItemState: MutableState<VodQueueEntry>,
    private val statusMessage: MutableState<String?>
) {
    suspend operator fun invoke() {
        // The flag is checked only before each delay, so one more save can run after it turns
        // false.
        while (playingState.value) {
            delay(5000)
            // itemId only gates saving, and records are keyed by the current item's mediaId.
            if (itemId == null) continue

            // This matches the starter's 5 s resume threshold, so no save records a position the
            // starter would ignore as too early.
            if (player.getDuration2() <= 0 || player.getPosition() <= 5000) {
                continue
            }

            val activeItem = currentItemState.value
            // The earlier record fills in series name, episode title and poster when the entry
            // lacks them, so they are not overwritten with null.
            val existingProgress = repository.database.watchProgressDao().getByItemId(serverId, activeItem.mediaId)

            val progressRecord = EpisodePlayer.createWatchProgressEntity(
                serverId = serverId,
                mediaId = activeItem.mediaId,
                isSeries = activeItem.isSeries,
                title = activeItem.fullTitle,
                seriesName = activeItem.seriesName ?: existingProgress?.seriesName,
                episodeTitle = activeItem.episodeTitle ?: existingProgress?.episodeTitle,
                posterUrl = activeItem.posterUrl ?: existingProgress?.posterUrl,
                positionMs = player.getPosition(),
                durationMs = player.getDuration2()
            )
            repository.database.watchProgressDao().upsert(progressRecord)

            val identifier = activeItem.mediaId
            // Re-read after the suspending upsert, so a change of item during the write is
            // detected.
            val videoId = currentItemState.value.mediaId

            onProgress?.let { callback ->
                // Report progress only if the item did not change while saving
                if (identifier == videoId) {
                    try {
                        val isEnd = player.getDefaultPlayer().playbackState == Player.STATE_ENDED
                        callback.invoke(player.getPosition(), player.getDuration2(), isEnd)
                        statusMessage.value = "Progress saved to Surge Server."
                    } catch (failure: CancellationException) {
                        throw failure
                    } catch (failure: Exception) {
                        // A callback failure only updates the status message, and the loop keeps
                        // running.
                        statusMessage.value = describeError(failure)
                    }
                }
            }

            // This runs on every saved tick whatever the callback outcome. Position is read again
            // here, so it can differ slightly from the value upserted.
            repository.saveResumePosition(
                activeItem.mediaId,
                if (player.getDefaultPlayer().isPlaying) "playing" else "paused",
                player.getPosition(),
                player.getDuration2()
            )
        }
    }
}
