package app.navigation

import com.syrora.SyroRaApp
import androidx.navigation.NavHostController

/** Opens recordings for the first available playlist. */
internal suspend fun recordingsDefaultNavigation(
    app: SyroRaApp,
    navigator: NavHostController,
) {
    // Unlike recordingsNavigation, this still navigates with no playlist, using an empty id.
    navigator.navigate("recordings/" + app.repository.getFirstPlaylistId().orEmpty())
}
