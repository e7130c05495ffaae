package app.navigation

import com.syrora.SyroRaApp
import x1.D_2

/** Opens recordings for the first available playlist. */
internal suspend fun recordingsDefaultNavigation(
    app: SyroRaApp,
    navigator: D_2,
) {
    // Unlike recordingsNavigation, this still navigates with no playlist, using an empty id.
    D_2.o(
        navigator,
        "recordings/" + app.repository.getFirstPlaylistId().orEmpty(),
        null,
        6,
    )
}
