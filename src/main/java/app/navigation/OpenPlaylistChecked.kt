/*
 * Looks up a playlist and enqueues a sync for it through SyncScheduler, choosing the VOD library
 * sync for the four media-server source types and the full sync for any other type.
 */
package app.navigation

import com.syrora.MainActivity
import com.syrora.SyroRaApp
import com.syrora.worker.SyncScheduler
import app.database.PlaylistSourceType

/**
 * Like [openPlaylist], but does nothing for missing playlists.
 */
suspend fun openPlaylistChecked(app: SyroRaApp, playlistId: String, activity: MainActivity) {
    // A missing playlist returns here, before any sync is enqueued.
    val playlist = app.repository.getPlaylist(playlistId) ?: return
    val isMediaServer = playlist.sourceType == PlaylistSourceType.JELLYFIN ||
        playlist.sourceType == PlaylistSourceType.EMBY ||
        playlist.sourceType == PlaylistSourceType.PLEX ||
        playlist.sourceType == PlaylistSourceType.SURGE_SERVER
    if (isMediaServer) {
        SyncScheduler.syncVodLibraryNow(activity, playlistId)
    } else {
        SyncScheduler.syncNow(activity, playlistId)
    }
}
