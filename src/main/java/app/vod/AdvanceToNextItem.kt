/*
 * Saves the current entry's watch position, skips the player to the next queued media item,
 * resumes playback and clears the playlist state.
 */
package app.vod

import androidx.compose.runtime.MutableState
import app.player.PlayerManager
import app.repository.PlaylistRepository
import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.advanceToNextItem(
    repository: PlaylistRepository,
    urlCache: String,
    playerManager: PlayerManager,
    channels: MutableState<VodQueueEntry?>,
    playlist: MutableState<VodQueueEntry?>,
) {
    val currentPlaylist = channels.value
    // Read before the seek, so the saved position belongs to the entry being left.
    val position = playerManager.getCurrentPosition()
    PlaybackUtils.saveWatchProgress(repository, urlCache, currentPlaylist, position)
    playerManager.getCurrentPlayer().seekToNextMediaItem()
    playerManager.getDefaultPlayer(0).playWhenReady = true
    playlist.value = null
}
