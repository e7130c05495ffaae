package app.navigation

import com.syrora.SyroRaApp
import x1.D_2

/** Opens the last-viewed series playlist, or the first available playlist. */
internal suspend fun seriesNavigation(
    app: SyroRaApp,
    navigator: D_2,
) {
    // The saved id is used as is; the first playlist is used only when none is saved.
    val lastSeriesId = app.preferences.getLastSeriesId()
    if (lastSeriesId != null) {
        D_2.o(navigator, "series/$lastSeriesId", null, 6)
        return
    }
    // No saved series playlist: fall back to first playlist
    val playlistId = app.repository.getFirstPlaylistId() ?: return
    D_2.o(navigator, "series/$playlistId", null, 6)
}
