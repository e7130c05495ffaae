/*
 * Decides where a picked playlist leads. Media server playlists (Jellyfin, Emby, Plex or Surge)
 * are stored as last selected and marked opened, a VOD library sync starts for them, and the app
 * navigates home. Every other playlist goes to the library setup route for its id.
 */
package app.navigation

import androidx.navigation.NavHostController
import app.database.PlaylistSourceType
import com.syrora.MainActivity
import com.syrora.SyroRaApp
import com.syrora.worker.SyncScheduler

/**
 * Opens the chosen playlist — media server sources go straight home, all others through library setup.
 */
internal class PlaylistOpener(
    private val app: SyroRaApp,
    private val playlistId: String,
    private val activity: MainActivity,
    private val navigator: NavHostController,
) {
    suspend operator fun invoke() {
        val playlist = app.repository.getPlaylist(playlistId)
        // A null playlist makes all four comparisons false, so an unknown id takes the library
        // setup path.
        val isServerSource = playlist?.sourceType == PlaylistSourceType.JELLYFIN ||
            playlist?.sourceType == PlaylistSourceType.EMBY ||
            playlist?.sourceType == PlaylistSourceType.PLEX ||
            playlist?.sourceType == PlaylistSourceType.SURGE_SERVER
        if (!isServerSource) {
            navigator.navigate("library_setup/$playlistId") { NavCallbacks(15).invoke(this) }
        } else {
            app.preferences.lastSelectedPlaylistId = playlistId
            app.preferences.markPlaylistOpened(playlistId)
            SyncScheduler.syncVodLibraryNow(activity, playlistId)
            navigator.navigate("home") { NavCallbacks(14).invoke(this) }
        }
    }
}
