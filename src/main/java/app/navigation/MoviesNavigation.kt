package app.navigation

import com.syrora.SyroRaApp
import x1.D_2

/** Open the last-viewed movies playlist, falling back to the first available one. */
internal suspend fun moviesNavigation(
    app: SyroRaApp,
    navigator: D_2,
) {
    val lastMoviesId = app.preferences.getLastMovieId()
    // The saved id is used without checking that the playlist still exists.
    if (lastMoviesId != null) {
        D_2.o(navigator, "movies/$lastMoviesId", null, 6)
        return
    }
    val playlistId = app.repository.getFirstPlaylistId() ?: return
    D_2.o(navigator, "movies/$playlistId", null, 6)
}
