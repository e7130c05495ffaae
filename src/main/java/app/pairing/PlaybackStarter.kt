/*
 * Starts playback of the movie in details for the selected profile. It resolves a playback plan
 * and builds a player whose HTTP data source uses a stream client bound to the profile token. It
 * publishes a PlaybackSession before playing. Progress uploads pass through ProgressUploader into
 * ProgressSyncer, and once playback starts a save loop is launched in the view model scope.
 */
package app.pairing

import androidx.lifecycle.viewModelScope
import androidx.media3.datasource.okhttp.OkHttpDataSource
import app.player.PlayerManager
import com.syrora.SyroRaApp
import kotlinx.coroutines.launch

class PlaybackStarter(private val viewModel: LibraryViewModel, private val startOver: Boolean) {
    suspend fun start() {
        val movie = viewModel.details.value ?: return
        val login = requireNotNull(viewModel.getSelection())
        val repository = requireNotNull(viewModel.repository)
        val plan = repository.resolvePlayback(login, movie)
        val profile = login.profile
        val client = repository.apiClient.createStreamClient(login.credential.token, profile.id, movie.id)
        val factory = OkHttpDataSource.Factory(client)
        val app = viewModel.getApplication<SyroRaApp>()
        val manager = PlayerManager(app, app.repository, viewModel.viewModelScope, app.preferences, userDataSourceFactory = factory)
        viewModel.statusMessage.value = ""
        // Upload errors become status text instead of being thrown.
        val uploader = ProgressUploader(viewModel.viewModelScope, ProgressSyncer(repository, login, movie, viewModel)::run) { error -> viewModel.setStatusMessage(describeError(error)) }
        val session = PlaybackSession(login, movie, manager, uploader)
        viewModel.activeSession.value = session
        val player = manager.getPlayer(0)
        player.addListener(PlaybackListener(session, viewModel))
        try {
            // Finished movies and explicit restarts begin at the start
            val startPosition = if (!startOver && !movie.watch.completed) movie.watch.position else 0L
            manager.playUrl(plan.url, startPosition)
            session.subscription = viewModel.viewModelScope.launch { ProgressSaveLoop(player, viewModel, session).run() }
            viewModel.setStatusMessage("Playing as ${profile.name}.")
        } catch (exception: Exception) {
            viewModel.activeSession.value = null
            manager.release()
            uploader.stop()
            throw exception
        }
    }
}
