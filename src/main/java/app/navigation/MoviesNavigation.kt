package app.navigation

import com.syrora.SyroRaApp
import androidx.navigation.NavHostController

/** Open the last-viewed movies playlist, falling back to the first available one. */
internal suspend fun moviesNavigation(
    app: SyroRaApp,
    navigator: NavHostController,
) {
    val lastMoviesId = app.preferences.lastMoviePlaylistId
    // The saved id is used without checking that the playlist still exists.
    if (lastMoviesId != null) {
        navigator.navigate("movies/$lastMoviesId")
        return
    }
    val playlistId = app.repository.getFirstPlaylistId() ?: return
    navigator.navigate("movies/$playlistId")
}
