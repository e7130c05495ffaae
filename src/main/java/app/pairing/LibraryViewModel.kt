/*
 * Holds UI state as state flows for pairing with a server, choosing a profile, listing movies and
 * playback. Loads go through launchLoad, which ignores a call while another is running and clears
 * isLoading when the block ends. attachSession must run before loadProfiles or selectProfile,
 * which throw without the session and repository it sets. pair saves new credentials, attaches
 * them, then loads profiles. loadProfiles reselects the saved profile when its id matches, and
 * selectProfile clears the prior selection's state before loading movies.
 */
package app.pairing

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.Player
import app.api.ApiClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl

class LibraryViewModel(application: Application) :
    AndroidViewModel(application) {

    /**
     * Set by attachSession; selectProfile and loadProfiles throw IllegalArgumentException while it
     * is null.
     */
    @JvmField var repository: SurgeRepository? = null
    /**
     * Written only by attachSession and read by selectProfile and loadProfiles, which throw while
     * it is null.
     */
    private var session: ServerInfo? = null
    @JvmField var preferenceStore: ServerPreferenceStore? = null
    /**
     * Job of the latest launchLoad call that was not skipped.
     */
    @JvmField var loadJob: Job? = null
    /**
     * While true, launchLoad returns without running its block.
     */
    @JvmField val isLoading = MutableStateFlow(false)
    @JvmField val statusMessage = MutableStateFlow("")
    @JvmField val isStoreReady = MutableStateFlow(false)
    @JvmField val isRefreshing = MutableStateFlow(false)
    @JvmField val serverName = MutableStateFlow("")
    @JvmField val serverAddress = MutableStateFlow("")
    @JvmField val profiles = MutableStateFlow<List<ServerProfile>>(emptyList())
    @JvmField val selection = MutableStateFlow<ProfileLogin?>(null)
    @JvmField val movies = MutableStateFlow<List<ServerMovie>>(emptyList())
    @JvmField val details = MutableStateFlow<ServerMovie?>(null)
    /**
     * Taken from the loadMovies response in selectProfile.
     */
    @JvmField val cursor = MutableStateFlow<String?>(null)
    @JvmField val playback = MutableStateFlow<ServerMovie?>(null)
    @JvmField val activeSession = MutableStateFlow<PlaybackSession?>(null)
    @JvmField val searchQuery = MutableStateFlow("")
    @JvmField val isAuthenticated = MutableStateFlow(false)
    /**
     * True only while pair contacts the server and saves credentials.
     */
    @JvmField val isPlaybackReady = MutableStateFlow(false)
    @JvmField val pairingRequired = MutableStateFlow(false)

    companion object
    {
    // Replaces the repository with one built on the session's adapter. serverName keeps only the
    // host of the adapter's first URL, without scheme, port or path. toHttpUrl throws
    // IllegalArgumentException if that value is not an http or https URL.
    @JvmStatic
    fun attachSession(viewModel: LibraryViewModel, info: ServerInfo) {
        viewModel.session = info
        viewModel.repository = SurgeRepository(ApiClient(info.adapter))
        viewModel.isStoreReady.value = true
        viewModel.pairingRequired.value = false
        val adapter = info.adapter
        viewModel.serverName.value = adapter.first.value.toHttpUrl().host
        viewModel.serverAddress.value = info.baseUrl
    }

    // Does nothing until the session has started playing. With force, the sample reports the full duration
    // as its position and is marked completed.
    @JvmStatic
    fun reportProgress(config: PlaybackSession, force: Boolean) {
        if (!config.started) return
        // Only the player at index 0 is sampled.
        val player = config.client.getPlayer(0)
        val duration = player.duration
        val position = if (force) duration else player.currentPosition
        val completed = force || player.playbackState == Player.STATE_ENDED
        // Only durations of at most seven days are reported
        if (duration in 1L..(604_800_000L) && position >= 0L)
            // trySend never suspends; a sample the channel cannot accept is dropped.
            config.api.started.trySend(
                ProgressSample(
                    position.coerceAtMost(duration),
                    duration,
                    completed
                )
            )
    }
    }

    init {
        // The saved pairing is read first; profiles load only when one is stored.
        launchLoad(PlaybackActions(this, application)::loadServer)
    }

    fun getIsLoading(): Boolean =
        isLoading.value

    fun getMovies(): List<ServerMovie> =
        movies.value

    fun getSelection(): ProfileLogin? =
        selection.value

    fun launchLoad(loadBlock: suspend () -> Unit) {
        // A call made during another load is dropped, not queued.
        if (getIsLoading()) return
        isLoading.value = true
        // isLoading is cleared in finally whether the block completes, throws or is cancelled, so
        // a failed load does not block later ones.
        loadJob = viewModelScope.launch {
            try {
                SafeInvokeWrapper(this@LibraryViewModel, loadBlock)()
            } finally {
                isLoading.value = false
            }
        }
    }

    suspend fun selectProfile(
        profile: ServerProfile
    ) {
        // Throws IllegalArgumentException unless the loaded list holds a profile with the same id;
        // matching is by id only.
        require(profiles.value.any { it.id == profile.id })
        val server = session
            ?: throw IllegalArgumentException("Required value was null.")
        val login = ProfileLogin(server, profile)
        // Movies, playback, details and search text of the previous profile are cleared before any
        // I/O.
        selection.value = login
        setMovies(emptyList())
        setPlayback(null)
        details.value = null
        searchQuery.value = ""
        @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.IO, ProfileSaver(this@LibraryViewModel, profile, null) as suspend CoroutineScope.() -> Unit)
        val currentRepo = repository
            ?: throw IllegalArgumentException("Required value was null.")
        val response = currentRepo.loadMovies(
            login,
            null
        )
        @Suppress("UNCHECKED_CAST")
        setMovies(response.movies as List<ServerMovie>)
        cursor.value = response.cursor
        // For example, 12 movies give "12 movies loaded." and none gives the empty-library
        // message.
        setStatusMessage(
            if (getMovies().isEmpty())
                "This server movie library is empty."
            else
                "${getMovies().size} movies loaded."
        )
    }

    suspend fun loadProfiles() {
        // All state that depends on a profile is reset first, so a failure below leaves it empty
        // rather than stale.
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
        @Suppress("UNCHECKED_CAST")
        val savedProfileId = withContext(Dispatchers.IO, ProfileNameLoader(this@LibraryViewModel, null) as suspend CoroutineScope.() -> String?)
        // On a match, selectProfile sets the status message; otherwise the message depends on
        // whether any profiles were returned.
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
        // Releases the active session's client, if there is one.
        activeSession.value?.client?.release()
    }

    /**
     * Pairs with the server at this HTTPS address whose certificate key has this fingerprint, by
     * the owner's six-character code; the paired credential replaces the saved one, then the
     * profiles load.
     */
    fun pair(address: String, fingerprint: String, code: String) = launchLoad {
        // The client for the new address is built before any state changes.
        val api = ApiClient(ServerInfo.endpoint(address, fingerprint))
        isPlaybackReady.value = true
        try {
            // The code is trimmed and upper-cased, so " ab12cd " is sent as "AB12CD".
            val credentials = SurgeRepository(api).pairDevice(code.trim().uppercase(), ::setStatusMessage)
            @Suppress("UNCHECKED_CAST")
            withContext(Dispatchers.IO, CredentialSaver(this, credentials, null) as suspend CoroutineScope.() -> Unit)
            attachSession(this, credentials)
            setRefreshing(false)
        } finally {
            // Cleared even when pairing or saving throws; then loadProfiles is never reached.
            isPlaybackReady.value = false
        }
        // Runs inside the same launchLoad job, so isLoading stays true until profiles finish
        // loading.
        loadProfiles()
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

    fun setPairingRequired(value: Boolean) {
        pairingRequired.value = value
    }

    fun setRefreshing(value: Boolean) {
        isRefreshing.value = value
    }
}
