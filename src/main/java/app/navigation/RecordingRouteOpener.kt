/*
 * Navigates to a recordings route for the given id, falling back to the first stored playlist id
 * when the id is blank.
 */
package app.navigation

import com.syrora.SyroRaApp
import androidx.navigation.NavHostController

suspend fun recordingRouteOpener(
    recordingId: String,
    navController: NavHostController,
    app: SyroRaApp,
) {
    if (!recordingId.isBlank()) {
        val s = "recordings/" + recordingId
        navController.navigate(s)
        return
    }
    // If no playlist id is stored either, no navigation happens.
    val id = app.repository.getFirstPlaylistId() ?: return
    val s = "recordings/" + id
    navController.navigate(s)
}
