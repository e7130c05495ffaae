package app.navigation

import com.syrora.SyroRaApp
import x1.D_2

/** Opens the recordings manager using the first available playlist. */
internal suspend fun recordingsNavigation(
    app: SyroRaApp,
    navigator: D_2,
) {
    // With no playlists, returns without navigating.
    val playlistId = app.repository.getFirstPlaylistId() ?: return
    D_2.o(navigator, "recordings/$playlistId", null, 6)
}
