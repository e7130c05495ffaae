package app.pairing

import androidx.lifecycle.viewModelScope
import androidx.media3.datasource.okhttp.OkHttpDataSource
import app.player.PlayerManager
import com.syrora.SyroRaApp
import kotlinx.coroutines.launch

class PlaybackStarter(private val viewModel: LibraryViewModel, private val resume: Boolean) {
    suspend fun start() {
        val movie = viewModel.selectedMovie.value ?: return
        val login = requireNotNull(viewModel.getSelection())
        val repository = requireNotNull(viewModel.profileSource)
        val plan = repository.resolvePlayback(login, movie)
        val profile = login.profile
        // This client is built for this server, profile and movie, and every stream request goes
        // through it.
        val client = repository.clientFactory.createClient(login.server.baseUrl, profile.id, movie.id)
        val factory = OkHttpDataSource.Factory(client)
        val app = viewModel.getApplication<SyroRaApp>()
        val manager = PlayerManager(app, app.repository, viewModel.viewModelScope, app.settings, dataSourceFactory = factory)
        viewModel.statusMessage.value = ""
        val uploader = ProgressUploader(viewModel.viewModelScope, ProgressSyncer(repository, login, movie, viewModel)::run) { error -> viewModel.setStatusMessage(describeError(error)) }
        val session = PlaybackSession(login, movie, manager, uploader)
        // Publish the session before play so the listener and stopPlayback can find it.
        viewModel.session.value = session
        val player = manager.player(0)
        player.addListener(PlaybackListener(session, viewModel))
        try {
            // Finished movies and explicit restarts begin at the start
            val startPosition = if (!resume && !movie.watch.completed) movie.watch.position else 0L
            manager.play(plan.streamUrl, startPosition)
            // The save loop starts only after play succeeded.
            session.job = viewModel.viewModelScope.launch { ProgressSaveLoop(player, viewModel, session).run() }
            viewModel.setStatusMessage("Playing as ${profile.name}.")
        } catch (exception: Exception) {
            viewModel.session.value = null
            manager.release()
            uploader.stop()
            throw exception
        }
    }
}
