package app.navigation

import com.syrora.MainActivity
import com.syrora.SyroRaApp
import com.syrora.worker.SyncScheduler
import app.database.PlaylistSourceType

/**
 * Enqueues a sync for the opened playlist.
 *
 * Jellyfin / Emby / Plex / Surge server playlists get a VOD library
 * sync; every other playlist, including one that is not found, gets
 * a full manual sync.
 */
suspend fun openPlaylist(app: SyroRaApp, playlistId: String, activity: MainActivity) {
    // Check playlist type so SURGE doesn't run channel sync
    val playlist = app.repository.getPlaylist(playlistId)
    // Safe calls make a missing playlist count as non-media, so it gets a full manual sync.
    val isMediaServer = playlist?.sourceType == PlaylistSourceType.JELLYFIN ||
        playlist?.sourceType == PlaylistSourceType.EMBY ||
        playlist?.sourceType == PlaylistSourceType.PLEX ||
        playlist?.sourceType == PlaylistSourceType.SURGE_SERVER
    // This type list must match the one in openPlaylistChecked.
    if (isMediaServer) {
        SyncScheduler.syncVodLibraryNow(activity, playlistId)
    } else {
        SyncScheduler.syncNow(activity, playlistId)
    }
}
