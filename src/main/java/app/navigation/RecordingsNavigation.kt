package app.navigation

import com.syrora.SyroRaApp
import androidx.navigation.NavHostController

/** Opens the recordings manager using the first available playlist. */
internal suspend fun recordingsNavigation(
    app: SyroRaApp,
    navigator: NavHostController,
) {
    // With no playlists, returns without navigating.
    val playlistId = app.repository.getFirstPlaylistId() ?: return
    navigator.navigate("recordings/$playlistId")
}
