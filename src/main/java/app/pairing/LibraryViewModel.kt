package app.pairing

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.Player
import app.util.clampTo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds the library screen state. attachSession must set session and repository before a load
 * runs, or the load throws IllegalArgumentException.
 */
class LibraryViewModel(application: Application) :
    AndroidViewModel(application) {

    private var repository: SurgeRepository? = null
    private var session: ServerInfo? = null
    private var preferenceStore: ServerPreferenceStore? = null
    private var loadJob: Job? = null
    private val isLoading = MutableStateFlow(false)
    val statusMessage = MutableStateFlow("")
    val isConnected = MutableStateFlow(false)
    val isRefreshing = MutableStateFlow(false)
    val serverName = MutableStateFlow("")
    val serverAddress = MutableStateFlow("")
    val profiles = MutableStateFlow<List<ServerProfile>>(emptyList())
    val selection = MutableStateFlow<ProfileLogin?>(null)
    val movies = MutableStateFlow<List<ServerMovie>>(emptyList())
    val details = MutableStateFlow<ServerMovie?>(null)
    val playback = MutableStateFlow<ServerMovie?>(null)
    val activeSession = MutableStateFlow<PlaybackSession?>(null)
    val searchQuery = MutableStateFlow("")
    val isAuthenticated = MutableStateFlow(false)
    val isPlaybackReady = MutableStateFlow(false)

    companion object
    {
    // Replaces the repository with one built on this server's adapter, so later loads go to this
    // server.
    fun attachSession(viewModel: LibraryViewModel, info: ServerInfo) {
        viewModel.session = info
        viewModel.repository = SurgeRepository(ApiClient(info.adapter))
        viewModel.isConnected.value = true
        val adapter = info.adapter
        viewModel.serverName.value = adapter.server.name
        viewModel.serverAddress.value = adapter.address
    }

    // Does nothing when the session is disabled. With force, the sample reports the full duration
    // as its position and is marked completed.
    fun reportProgress(config: PlaybackSession, force: Boolean) {
        if (!config.enabled) return
        val player = config.client.getPlayer(0)
        val duration = player.duration
        val position = if (force) duration else player.currentPosition
        val completed = force || player.playbackState == Player.STATE_ENDED
        // Only durations of at most seven days are reported
        if (duration in 1L..(604_800_000L) && position >= 0L)
            // trySend never suspends, so a sample the channel cannot take is dropped instead of
            // blocking the player thread.
            config.api.started.trySend(
                ProgressSample(
                    positionMillis = position.clampTo(duration),
                    durationMillis = duration,
                    completed = completed
                )
            )
    }
    }

    init {
        launchLoad(::loadProfiles)
    }

    fun getIsLoading(): Boolean =
        isLoading.value

    fun getMovies(): List<ServerMovie> =
        movies.value

    fun getSelection(): ProfileLogin? =
        selection.value

    /**
     * A call made while a load is running is ignored, not queued. The finally block clears
     * isLoading even if the block throws or is cancelled.
     */
    fun launchLoad(loadBlock: suspend () -> Unit) {
        if (getIsLoading()) return
        isLoading.value = true
        loadJob = viewModelScope.launch {
            try {
                loadBlock()
            } finally {
                isLoading.value = false
            }
        }
    }

    suspend fun selectProfile(
        profile: ServerProfile
    ) {
        // Only a profile from the loaded list, matched by id, is accepted. Any other throws
        // IllegalArgumentException.
        require(profiles.value.any { it.id == profile.id })
        val server = session
            ?: throw IllegalArgumentException("Required value was null.")
        val login = ProfileLogin(server, profile)
        // Earlier results are cleared before the load, so a failed load never shows the previous
        // profile's movies.
        selection.value = login
        setMovies(emptyList())
        setPlayback(null)
        details.value = null
        searchQuery.value = ""
        withContext(Dispatchers.IO) {
            // The choice is saved before movies load, so it persists even if that load fails.
            ScheduleRequest.save(this@LibraryViewModel, profile)
        }
        val currentRepo = repository
            ?: throw IllegalArgumentException("Required value was null.")
        val response = currentRepo.loadMovies(
            login,
            null
        )
        setMovies(response.movies)
        details.value = response.cursor
        setStatusMessage(
            if (getMovies().isEmpty())
                "This server movie library is empty."
            else
                "${getMovies().size} movies loaded."
        )
    }

    private suspend fun loadProfiles() {
        // Everything is reset first, so a failed fetch leaves no profiles or movies from before.
        selection.value = null
        setMovies(emptyList())
        setPlayback(null)
        details.value = null
        profiles.value = emptyList()
        val server = session
            ?: throw IllegalArgumentException("Required value was null.")
        val currentRepo = repository
            ?: throw IllegalArgumentException("Required value was null.")
        val loadedProfiles = currentRepo.getProfiles(server)
        profiles.value = loadedProfiles
        val savedProfileId = withContext(Dispatchers.IO) {
            ScheduleRequest.load(this@LibraryViewModel)
        }
        // The saved profile is restored only if it is still in the loaded list. Otherwise the user
        // is asked to choose one.
        loadedProfiles
            .firstOrNull { profile -> profile.id == savedProfileId }
            ?.let { selectProfile(it) }
            ?: run {
                setStatusMessage(
                    if (loadedProfiles.isEmpty())
                        "No profiles are granted to this device. Ask the owner to assign one."
                    else
                        "Choose a server profile."
                )
            }
    }

    override fun onCleared() {
        // The player belongs to this view model and is released when the view model is cleared.
        activeSession.value?.client?.release()
    }

    fun setPlayback(value: ServerMovie?) {
        playback.value = value
    }

    fun setStatusMessage(value: String) {
        statusMessage.value = value
    }

    fun setMovies(value: List<ServerMovie>) {
        movies.value = value
    }

    fun setRefreshing(value: Boolean) {
        isRefreshing.value = value
    }
}
