package app.navigation

import com.syrora.SyroRaApp
import androidx.navigation.NavHostController

/** Opens search using the first available playlist. */
internal suspend fun searchNavigation(
    app: SyroRaApp,
    navigator: NavHostController,
) {
    // With no playlists, returns without navigating.
    val playlistId = app.repository.getFirstPlaylistId() ?: return
    navigator.navigate("search/$playlistId")
}
