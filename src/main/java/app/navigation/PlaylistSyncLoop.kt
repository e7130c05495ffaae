/*
 * Starts an immediate sync for each playlist id listed in an import summary, choosing the sync
 * call by the playlist's source type.
 */
package app.navigation

import com.syrora.MainActivity
import com.syrora.SyroRaApp
import com.syrora.data.migration.MigrationSnapshotManager.ImportSummary
import app.database.PlaylistSourceType
import com.syrora.worker.SyncScheduler

suspend fun playlistSyncLoop(summary: ImportSummary, app: SyroRaApp, hostActivity: MainActivity) {
    summary.sourceIds.forEach { playlistId ->
        val playlist = app.repository.getPlaylist(playlistId) ?: return@forEach
        // Jellyfin, Emby and Plex sources get a VOD library sync, and every other source type gets
        // a plain library sync.
        if (playlist.sourceType == PlaylistSourceType.JELLYFIN ||
            playlist.sourceType == PlaylistSourceType.EMBY ||
            playlist.sourceType == PlaylistSourceType.PLEX
        ) {
            SyncScheduler.syncVodLibraryNow(hostActivity, playlistId)
        } else {
            SyncScheduler.syncLibraryNow(hostActivity, playlistId)
        }
    }
}
