/*
 * Runs startup, paging and stop steps for the library screen against state on the shared view
 * model. loadServer opens the preference store and reads the saved server record on the IO
 * dispatcher, then either asks for pairing or attaches a session and loads profiles. loadMovies
 * appends the page after the stored cursor, and stopPlayback tears down the active session.
 */
package app.pairing

import android.app.Application
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("UNCHECKED_CAST")
class PlaybackActions(private val viewModel: LibraryViewModel, private val application: Application) {
    suspend fun loadServer() {
        val server = withContext(Dispatchers.IO, PairingStoreCreator(application, null) as suspend CoroutineScope.() -> ServerPreferenceStore); viewModel.preferenceStore = server
        // isStoreReady turns true only after the record read succeeds. Until then SafeInvokeWrapper
        // reports any failure as a storage failure.
        val record = withContext(Dispatchers.IO, CredentialLoader(server, null) as suspend CoroutineScope.() -> ServerInfo?); viewModel.isStoreReady.value = true
        if (record == null) { viewModel.setPairingRequired(true); viewModel.setStatusMessage("Add your server using its owner dashboard."); return }
        LibraryViewModel.attachSession(viewModel, record); viewModel.loadProfiles()
    }

    suspend fun loadMovies() {
        val cursor = viewModel.cursor.value ?: return
        val profiles = requireNotNull(viewModel.repository).loadMovies(requireNotNull(viewModel.getSelection()), cursor)
        viewModel.setMovies((viewModel.getMovies() + profiles.movies as List<ServerMovie>).distinctBy { it.id })
        // A cursor equal to the one just used becomes null, so paging stops rather than refetching
        // that page.
        viewModel.cursor.value = profiles.cursor?.takeIf { it != cursor }
        viewModel.setStatusMessage("${viewModel.getMovies().size} movies loaded.")
    }

    suspend fun selectProfile(profile: ServerProfile) { viewModel.selectProfile(profile) }

    suspend fun stopPlayback() {
        val current = viewModel.activeSession.value ?: return; viewModel.setStatusMessage("Stopping playback and saving final progress…"); current.subscription?.cancel()
        // Pausing before the final report keeps the saved position fixed, and the client is
        // released only after the server stop call.
        current.client.getPlayer(0).pause(); LibraryViewModel.reportProgress(current, false); current.api.stop(); current.client.release(); viewModel.activeSession.value = null
        viewModel.setStatusMessage("Playback stopped. ${viewModel.statusMessage.value}")
    }
}
