/*
 * Backs a form that creates or edits a media-library connection and keeps all form input in one
 * state flow that the UI observes. When it is built with a library id, init loads the stored
 * library and its credentials into private fields and into the form. Saving later checks against
 * those fields, so the load has to finish first. Setters and type changes edit the state directly.
 * Pairing and connection work runs in the view-model scope, makes its network and store calls on
 * the IO dispatcher, and reports its outcome back as status or error messages in the state.
 */
package app.connection2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.PlaylistRepository
import app.xtream.SurgeApi
import app.dao.PlexConnectionClient
import app.recording.BrowserChannelDaoImpl
import app.model.JellyfinClient
import app.pairing.ServerPreferenceStore
import com.syrora.data.credentials.CredentialStore.Credentials
import app.database.PlaylistSourceType
import app.dao.HttpClient
import app.pairing.ServerInfo
import com.syrora.data.db.entity.PlaylistEntity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

internal class LibraryConnectionViewModel(
    private val repository: PlaylistRepository,
    private val remoteSource: SurgeApi,
    private val jellyfinClient: JellyfinClient = JellyfinClient(HttpClient()),
    private val serverProbe: PlexConnectionClient,
    private val settingsStore: BrowserChannelDaoImpl,
    private val libraryId: String? = null,
    private val credentialStore: ServerPreferenceStore?,
) : ViewModel() {
    /**
     * Editing starts with isLoadingSource true, so the form shows a loading state until
     * loadPlaylist fills it. A new library starts with it false and with empty M3U fields.
     */
    private val _uiState = MutableStateFlow(
        AddPlaylistUiState(
            editingPlaylistId = libraryId,
            isLoadingSource = libraryId != null,
            sourceType = PlaylistSourceType.M3U,
            displayName = "",
            m3uUrl = "",
            m3uLocalFilePath = "",
            m3uLocalFileName = "",
            epgUrl = "",
            serverUrl = "",
            username = "",
            password = "",
        ),
    )

    val uiState: StateFlow<AddPlaylistUiState> = _uiState.asStateFlow()
    /**
     * Holds the library as loaded. It stays null until loadPlaylist succeeds, and connectLibrary
     * refuses to run while it is null.
     */
    private var playlist: PlaylistEntity? = null
    private var loadJob: Job? = null
    /**
     * Holds the pairing request started by submitForm, which setSourceType cancels.
     */
    private var validationJob: Job? = null
    /**
     * Holds the result of the latest successful pairServer call. A Surge save prefers it over the
     * credential already stored.
     */
    private var serverPairing: ServerInfo? = null

    // Set once a fresh pairing has to be written to the credential store on save.
    private var pairingPending = false
    /**
     * Holds the credentials read during load. Xtream, Emby and Jellyfin saves all reuse them when
     * the user leaves the password blank.
     */
    private var xtreamCredentials: Credentials? = null

    init {
        // Loading runs only in edit mode, because a new library has nothing to fetch.
        if (libraryId != null) viewModelScope.launch { loadPlaylist() }
    }

    fun setSourceType(sourceType: PlaylistSourceType) {
        // An existing library keeps its connection type.
        if (_uiState.value.editingPlaylistId != null) return
        // Picking the current type again does nothing, so typed input is not wiped.
        if (_uiState.value.sourceType == sourceType) return
        // Cancelling both jobs stops a late load or pairing result from writing into the state of
        // the newly chosen type.
        loadJob?.cancel()
        validationJob?.cancel()
        serverPairing = null
        pairingPending = false
        // Resets every server, account, Plex and Surge field so nothing entered for the previous
        // type carries over. The display name and the M3U and EPG fields are kept.
        _uiState.update {
            it.copy(
                sourceType = sourceType,
                serverUrl = "",
                username = "",
                password = "",
                quickConnectCode = null,
                isQuickConnecting = false,
                discoveredServers = emptyList(),
                isDiscoveringServers = false,
                plexServers = emptyList(),
                isLoadingPlexServers = false,
                plexLinkCode = null,
                isLinkingPlex = false,
                plexToken = null,
                plexConnectionUrls = emptyList(),
                surgeFingerprint = "",
                surgePairingCode = "",
                surgeProfiles = emptyList(),
                surgeSelectedProfileId = null,
                isSaving = false,
                statusMessage = null,
                errorMessage = null,
            )
        }
    }

    fun setUsername(v: String) { _uiState.update { it.copy(username = v) } }

    fun setPassword(v: String) { _uiState.update { it.copy(password = v) } }

    fun setServerUrl(v: String) { _uiState.update { it.copy(serverUrl = v) } }

    fun setErrorMessage(message: String?) {
        // Also clears the local-file import flag.
        _uiState.update { it.copy(isImportingLocalFile = false, errorMessage = message) }
    }

    /**
     * Sends only types other than M3U and STREMIO through connectLibrary, using a snapshot of the
     * state taken at call time. Any failure is shown through setErrorMessage.
     */
    fun loadLibraryOptions() { val state = _uiState.value; if (state.sourceType !in setOf(PlaylistSourceType.M3U, PlaylistSourceType.STREMIO)) viewModelScope.launch { loadLibraryOptionsInternal(state) } }

    fun submitForm() {
        val state = _uiState.value
        // Ignores repeat submits while a save or Jellyfin discovery is running.
        if (state.isSaving || state.isDiscoveringJellyfin) return
        // All Surge pairing fields must be filled in. For example, a five-character code like
        // "ABC12" fails the length check and nothing is sent.
        if (state.serverUrl.isBlank() || state.surgeFingerprint.isBlank() || state.surgePairingCode.length != 6) {
            _uiState.update { it.copy(errorMessage = "Enter the HTTPS server address, trusted fingerprint, and six-character pairing code.") }
            return
        }
        // Clears the old profiles so that only those granted by this pairing can be picked.
        _uiState.update { it.copy(surgeProfiles = emptyList(), isSaving = true, errorMessage = null) }
        validationJob = viewModelScope.launch { pairServer(state) }
    }

    /**
     * Looks up the servers of a linked Plex account and keeps only the reachable ones. The probe
     * appends a reason for each failed address to failures, and the first reason is added to the
     * error text.
     */
    private suspend fun linkPlexServers(accountToken: String) {
        _uiState.update {
            it.copy(
                plexServers = emptyList(),
                isLoadingPlexServers = true,
                plexLinkCode = null,
                isLinkingPlex = false,
                errorMessage = null,
            )
        }
        try {
            val servers = withContext(Dispatchers.IO) { remoteSource.getPlexServers(accountToken) }
            val failures = ArrayList<String>()
            // Keeps only the servers that answer on one of their advertised addresses.
            val reachable = withContext(Dispatchers.IO) {
                serverProbe.findReachableServers(servers, accountToken, failures)
            }
            _uiState.update { state ->
                val status = "Plex account linked. Found ${reachable.size} server${if (reachable.size == 1) "" else "s"}. Select one to continue."
                // An empty result gets a different hint depending on whether the account listed no
                // servers or listed some that could not be reached.
                val error = if (reachable.isEmpty()) {
                    if (servers.isEmpty()) {
                        "Plex account linked, but no servers were found. Make sure your server is online, then retry."
                    } else {
                        "Plex found ${servers.size} server${if (servers.size == 1) "" else "s"}, but none of their advertised addresses could be reached. Check Plex secure-connection and DNS-rebinding settings. ${failures.firstOrNull() ?: ""}"
                    }
                } else {
                    null
                }
                state.copy(
                    plexServers = reachable,
                    isLoadingPlexServers = false,
                    statusMessage = status,
                    errorMessage = error,
                )
            }
        } catch (exception: Exception) {
            // A message containing "HTTP 401" drops the token, so the user must link the account
            // again. Other failures keep the token, so only the lookup needs retrying.
            val rejected = exception.message?.contains("HTTP 401") == true
            _uiState.update { state ->
                state.copy(
                    isLoadingPlexServers = false,
                    plexToken = if (rejected) null else state.plexToken,
                    statusMessage = if (rejected) null else "Plex account linked",
                    errorMessage = if (rejected) {
                        "Plex rejected that authorization. Link the account again to get a fresh code."
                    } else {
                        "Server lookup failed: ${exception.message ?: "network unavailable"}. Retry without linking again."
                    },
                )
            }
        }
    }

    /**
     * Validates the form against the loaded library and writes the new connection settings for its
     * type, returning the same id on success. Invalid input throws with a message meant for the
     * user, which loadLibraryOptionsInternal shows as the error.
     */
    private suspend fun connectLibrary(libraryId: String, state: AddPlaylistUiState): String {
        val playlist = this.playlist ?: throw IllegalStateException("Library connection is still loading")
        // The type is fixed once a library exists, the same rule that setSourceType applies.
        if (playlist.sourceType != state.sourceType) throw IllegalArgumentException("Connection type cannot be changed")
        when (state.sourceType) {
            PlaylistSourceType.M3U -> repository.updateM3uConnection(
                libraryId = libraryId,
                playlistTitle = state.displayName,
                playlistUrl = state.m3uUrl.trim().ifBlank { null },
                localFilePath = state.m3uLocalFilePath.ifBlank { null },
                epgUrl = state.epgUrl.ifBlank { null },
            )
            PlaylistSourceType.XTREAM -> {
                if (state.serverUrl.isBlank() || state.username.isBlank()) throw IllegalArgumentException("Server and username are required")
                var password = state.password
                // A blank password reuses the stored one on the unchanged server, and fails
                // otherwise or if none was loaded.
                if (password.isBlank()) {
                    val existing = xtreamCredentials?.takeIf { state.serverUrl.trimEnd('/') == playlist.serverUrl?.trimEnd('/') } ?: throw IllegalArgumentException("Enter the Xtream password")
                    password = existing.password
                }
                // The server verifies the credentials before anything is saved, and the account
                // expiry it returns is stored with them.
                val accountInfo = withContext(Dispatchers.IO) {
                    remoteSource.authenticate(state.serverUrl, state.username, password)
                }
                repository.updateXtreamConfig(
                    libraryId = libraryId,
                    playlistTitle = state.displayName,
                    baseUrl = state.serverUrl,
                    username = state.username,
                    password = password,
                    expiresAt = accountInfo.expiresAt,
                )
            }
            PlaylistSourceType.EMBY, PlaylistSourceType.JELLYFIN -> {
                if (state.serverUrl.isBlank()) throw IllegalArgumentException("Server is required")
                val label = if (state.sourceType == PlaylistSourceType.EMBY) "Emby" else "Jellyfin"
                // Blank credentials on the unchanged server keep the stored ones.
                val sameServer = state.serverUrl.trimEnd('/') == playlist.serverUrl?.trimEnd('/') && state.username.isBlank()
                val credentials = if (state.password.isBlank() && sameServer) {
                    val retainedCredentials = xtreamCredentials
                        ?: throw IllegalArgumentException("Enter the $label username and password")
                    retainedCredentials.username to retainedCredentials.password
                } else {
                    if (state.username.isBlank() || state.password.isBlank()) throw IllegalArgumentException("Enter the $label username and password after changing its server")
                    val authenticated = withContext(Dispatchers.IO) {
                        jellyfinClient.authenticateByName(state.serverUrl, state.username, state.password)
                            ?: throw IllegalStateException("$label rejected those credentials")
                    }
                    // The username and password slots receive the returned user id and access
                    // token, not the text that was typed.
                    authenticated.userId to authenticated.accessToken
                }
                repository.updateJellyfinConfig(
                    libraryId = libraryId,
                    playlistTitle = state.displayName,
                    baseUrl = state.serverUrl,
                    username = credentials.first,
                    password = credentials.second,
                )
            }
            PlaylistSourceType.PLEX -> {
                // The token comes from linking the account, and the server URL comes from choosing
                // one of the servers found.
                val token = state.plexToken ?: throw IllegalArgumentException("Link the Plex account first")
                if (state.serverUrl.isBlank()) throw IllegalArgumentException("Select a Plex server first")
                repository.updatePlexConfig(
                    libraryId = libraryId,
                    playlistTitle = state.displayName,
                    baseUrl = state.serverUrl,
                    accessToken = token,
                    candidateUrls = state.plexConnectionUrls,
                )
            }
            PlaylistSourceType.STREMIO -> throw IllegalArgumentException("Manage Stremio addons from Settings > Libraries & Integrations")
            PlaylistSourceType.SURGE -> {
                val store = credentialStore ?: throw IllegalStateException("Secure credential storage is unavailable")
                // A pairing made in this session wins. Otherwise the one already stored for this
                // library is used.
                val pairing = serverPairing ?: store.getCredential(libraryId)
                    ?: throw IllegalStateException("Pair this library again")
                // The pairing must belong to the address and fingerprint now in the form, so
                // edited details force a new pairing.
                if (!pairing.server.matches(state.serverUrl, state.surgeFingerprint)) throw IllegalArgumentException("Server details changed; pair again")
                val profileId = state.surgeSelectedProfileId ?: store.getProfile(libraryId)
                    ?: throw IllegalStateException("Select a granted server profile")
                // The chosen profile has to appear among the profiles currently in the state,
                // which a pairing fills in.
                if (state.surgeProfiles.none { it.id == profileId }) throw IllegalArgumentException("Reconnect and choose a granted server profile")
                // Only a pairing made in this session is written to the store.
                if (pairingPending) withContext(Dispatchers.IO) {
                    store.saveCredential(libraryId, pairing)
                }
                // The title is saved before the profile is selected, so a failure in selectProfile
                // still leaves the new title stored.
                repository.updateSurgeConfig(libraryId, state.displayName)
                withContext(Dispatchers.IO) {
                    store.selectProfile(libraryId, profileId)
                }
            }
        }
        return libraryId
    }

    /**
     * Runs the Surge pairing exchange and, on success, keeps the result in memory only. It is
     * written to the credential store when the library is saved.
     */
    private suspend fun pairServer(state: AddPlaylistUiState) {
        try {
            val pairing = withContext(Dispatchers.IO) {
                remoteSource.pair(state.serverUrl, state.surgeFingerprint, state.surgePairingCode)
            }
            serverPairing = pairing
            pairingPending = true
            _uiState.update { it.copy(isSaving = false, surgeProfiles = pairing.profiles) }
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            _uiState.update { it.copy(isSaving = false, errorMessage = exception.message) }
        }
    }

    private suspend fun loadLibraryOptionsInternal(state: AddPlaylistUiState) {
        // Only edit mode has a library to connect.
        val libraryId = libraryId ?: return
        try {
            connectLibrary(libraryId, state)
        } catch (exception: Exception) {
            setErrorMessage(exception.message)
        }
    }

    /**
     * Loads the library and its stored credentials, then fills the form. If the library is
     * missing, loading ends with an error.
     */
    private suspend fun loadPlaylist() {
        val libraryId = libraryId ?: return
        // Runs as its own job so setSourceType can cancel it through loadJob, while join keeps the
        // caller suspended until it ends.
        val job = viewModelScope.launch {
            val loadedPlaylist = repository.getPlaylist(libraryId)
            if (loadedPlaylist == null) {
                _uiState.update { it.copy(isLoadingSource = false, errorMessage = "Library not found") }
                return@launch
            }
            playlist = loadedPlaylist
            xtreamCredentials = repository.getXtreamCredentials(libraryId)
            // The private fields are set before the state changes, so connectLibrary can use them
            // once the form shows the library.
            _uiState.update { it.populateFromPlaylist(loadedPlaylist) }
        }
        loadJob = job
        job.join()
    }
}
