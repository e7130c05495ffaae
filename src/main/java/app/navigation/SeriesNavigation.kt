package app.navigation

import com.syrora.SyroRaApp
import androidx.navigation.NavHostController

/** Opens the last-viewed series playlist, or the first available playlist. */
internal suspend fun seriesNavigation(
    app: SyroRaApp,
    navigator: NavHostController,
) {
    // The saved id is used as is; the first playlist is used only when none is saved.
    val lastSeriesId = app.preferences.lastSeriesPlaylistId
    if (lastSeriesId != null) {
        navigator.navigate("series/$lastSeriesId")
        return
    }
    // No saved series playlist: fall back to first playlist
    val playlistId = app.repository.getFirstPlaylistId() ?: return
    navigator.navigate("series/$playlistId")
}
