package app.pairing

import android.app.Application
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PlaybackActions(private val viewModel: LibraryViewModel, private val application: Application) {
    suspend fun loadServer() {
        // The store is created and read on the IO dispatcher. serverInfo is set before the record
        // is read.
        val server = withContext(Dispatchers.IO) { app.pairing.PairingStoreCreator(application).create() }; viewModel.serverInfo = server
        // isConnected turns true only after the record read succeeds. Until then SafeInvokeWrapper
        // reports any failure as a storage failure.
        val record = withContext(Dispatchers.IO) { server.loadRecord() }; viewModel.isConnected.value = true
        // With no saved record, return before a session is attached.
        if (record == null) { viewModel.setPairingRequired(true); viewModel.setStatusMessage("Add your server using its owner dashboard."); return }
        viewModel.attachSession(record); viewModel.loadProfiles()
    }

    suspend fun loadMovies() {
        // A null cursor means no further page.
        val cursor = viewModel.cursor.value ?: return
        val profiles = requireNotNull(viewModel.profileSource).loadMovies(requireNotNull(viewModel.getSelection()), cursor)
        // distinctBy keeps the first occurrence, so already loaded movies win over duplicates in
        // the new page.
        viewModel.setMovies((viewModel.getMovies() + profiles.movies).distinctBy { it.id })
        // A returned cursor equal to the one just used ends paging instead of fetching the same
        // page forever.
        viewModel.cursor.value = profiles.cursor?.takeIf { it != cursor }
        viewModel.setStatusMessage("${viewModel.getMovies().size} movies loaded.")
    }

    suspend fun selectProfile(profile: ServerProfile) { viewModel.selectProfile(profile) }

    suspend fun stopPlayback() {
        // Cancel the save loop before the final report so a periodic save cannot run alongside it.
        val current = viewModel.session.value ?: return; viewModel.setStatusMessage("Stopping playback and saving final progress…"); current.job?.cancel()
        // Pause first so the final report carries the stopped position. Release the client only
        // after the server stop call.
        current.client.player(0).pause(); viewModel.reportProgress(current, false); current.api.stop(); current.client.release(); viewModel.session.value = null
        viewModel.setStatusMessage("Playback stopped. ${viewModel.statusMessage.value}")
    }
}
