/*
 * Looks up the episode after the given entry. If it is not already queued, the function records it
 * in both the local map and the player's queue map, then appends a matching MediaItem to the
 * default player.
 */
package app.vod

import androidx.media3.common.MediaItem
import app.player.PlayerManager
import app.repository.PlaylistRepository
import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.addMediaItemFor(
    entry: VodQueueEntry,
    queued: MutableMap<String, VodQueueEntry>,
    playerManager: PlayerManager,
    repository: PlaylistRepository,
) {
    val next = PlaybackUtils.loadNextEpisode(repository, entry) ?: return
    // putIfAbsent returns null only for a new mediaId, so a repeated call for the same episode
    // adds nothing.
    if (queued.putIfAbsent(next.mediaId, next) == null) {
        val mediaItem = next.toMediaItem()
        playerManager.getPlayer(0).queued[mediaItem.mediaId] = mediaItem
        playerManager.getDefaultPlayer(0).addMediaItem(
            MediaItem.Builder().setMediaId(mediaItem.mediaId).setUri(mediaItem.url).build()
        )
    }
}
