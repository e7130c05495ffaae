package app.vod

import androidx.compose.runtime.MutableState
import app.player.PlayerManager
import app.repository.PlaylistRepository
import kotlinx.coroutines.CoroutineScope

/**
 * Saves the current item's position, seeks to the next media item and resumes playback, then sets
 * watchHistory to false and playlist to 1.
 */
private suspend fun CoroutineScope.playNextItem(
    repository: PlaylistRepository,
    urlCache: String,
    playerManager: PlayerManager,
    channels: MutableState<VodQueueEntry?>,
    watchHistory: MutableState<Boolean>,
    playlist: MutableState<Int?>,
) {
    val currentItem = channels.value
    // Read before the seek, so the saved progress matches the item being left.
    val position = playerManager.getCurrentPosition()
    PlaybackUtils.saveWatchProgress(repository, urlCache, currentItem, position)
    playerManager.getCurrentPlayer().seekToNextMediaItem()
    playerManager.getDefaultPlayer(0).playWhenReady = true
    watchHistory.value = false
    playlist.value = 1
}
