package app.navigation

import com.syrora.MainActivity
import com.syrora.SyroRaApp
import sync.SyncScheduler
import app.database.PlaylistSourceType

/**
 * Like [openPlaylist], but does nothing for missing playlists.
 */
suspend fun openPlaylistChecked(app: SyroRaApp, playlistId: String, activity: MainActivity) {
    // Unlike openPlaylist, a missing playlist returns here with no sync enqueued.
    val playlist = app.repository.getPlaylistById(playlistId) ?: return
    // This type list must match the one in openPlaylist.
    val isMediaServer = playlist.sourceType == PlaylistSourceType.JELLYFIN ||
        playlist.sourceType == PlaylistSourceType.EMBY ||
        playlist.sourceType == PlaylistSourceType.PLEX ||
        playlist.sourceType == PlaylistSourceType.SURGE_SERVER
    if (isMediaServer) {
        SyncScheduler.enqueueVodLibrarySync(activity, playlistId)
    } else {
        SyncScheduler.enqueueManualSync(activity, playlistId, fullRefresh = true)
    }
}
