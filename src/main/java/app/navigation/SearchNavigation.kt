package app.navigation

import com.syrora.SyroRaApp
import x1.D_2

/** Opens search using the first available playlist. */
internal suspend fun searchNavigation(
    app: SyroRaApp,
    navigator: D_2,
) {
    // With no playlists, returns without navigating.
    val playlistId = app.repository.getFirstPlaylistId() ?: return
    D_2.o(navigator, "search/$playlistId", null, 6)
}
