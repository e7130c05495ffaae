package app.navigation

import androidx.navigation.NavHostController
import app.player.PlayerManager
import com.syrora.SyroRaApp

/**
 * Opens the recordings screen for the playlist the repository returns, if there is one.
 */
internal class RecordingStarter(
    private val app: SyroRaApp,
    private val navigator: PlayerManager,
    private val downloader: NavHostController,
) {
    /**
     * Does nothing when the repository has no playlist, so the player is left as it is.
     */
    suspend operator fun invoke() {
        val playlistId = app.repository.getFirstPlaylistId() ?: return
        // Releases the player before the recordings screen opens.
        navigator.releasePlayer(0)
        downloader.navigate("recordings/$playlistId")
    }
}
