/*
 * Opens the recordings screen for the first playlist, and does nothing when there is no playlist.
 */
package app.navigation

import androidx.navigation.NavController
import com.syrora.SyroRaApp

suspend fun openRecordingAction(app: SyroRaApp, navController: NavController) {
    val playlistId = app.repository.getFirstPlaylistId() ?: return
    navController.navigate("recordings/$playlistId")
}
