/*
 * Reads the player's current position and hands it to saveWatchProgress, along with the
 * repository, the playlist id (which may be null) and the queue entry.
 */
package app.vod

import app.player.PlayerManager
import app.repository.PlaylistRepository

class PlaylistSyncJob(
    private val repo: PlaylistRepository,
    private val playlistId: String?,
    private val syncer: VodQueueEntry,
    private val clock: PlayerManager
) {
    suspend fun run() {
        val position = clock.getPosition()
        saveWatchProgress(repo, playlistId, syncer, position)
    }
}
