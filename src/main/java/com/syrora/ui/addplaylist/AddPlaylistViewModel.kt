/*
 * Drives the screen for adding a media source (M3U playlist, Xtream, Jellyfin, Emby or Plex) or
 * editing one that is already saved. All form data lives in one immutable AddPlaylistUiState held
 * in a StateFlow, and each public method replaces it with a changed copy. Network and database
 * work runs in viewModelScope coroutines, with blocking client calls moved to Dispatchers.IO. Plex
 * and Jellyfin sign-in show the user a code, then poll until the account is authorized. In edit
 * mode, init must finish loading the saved entity before save() can update it.
 */
package com.syrora.ui.addplaylist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syrora.data.credentials.CredentialStore
import com.syrora.data.db.SourceType
import com.syrora.data.db.entity.PlaylistEntity
import com.syrora.data.entitlement.EntitlementPolicy
import com.syrora.data.entitlement.EntitlementRepository
import com.syrora.data.jellyfin.JellyfinApiClient
import com.syrora.data.jellyfin.JellyfinDiscoveryClient
import com.syrora.data.plex.PlexApiClient
import com.syrora.data.repository.IptvRepository
import com.syrora.data.xtream.XtreamApiClient
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient

/**
 * A non-null editPlaylistId turns on edit mode. Edit mode fixes the source type, skips the
 * entitlement check and sends save() through updateExistingConnection. A null
 * entitlementRepository turns off the limit on how many sources can be added.
 */
class AddPlaylistViewModel(
    private val repository: IptvRepository,
    private val xtreamApi: XtreamApiClient,
    internal val jellyfinApi: JellyfinApiClient = JellyfinApiClient(OkHttpClient()),
    internal val plexApi: PlexApiClient,
    private val entitlementRepository: EntitlementRepository? = null,
    private val editPlaylistId: String? = null,
) : ViewModel() {

    /**
     * In edit mode the loading flag starts true, so the form can wait for init to fill the fields.
     */
    private val _state = MutableStateFlow(AddPlaylistUiState(
        editingPlaylistId = editPlaylistId,
        isLoadingSource = editPlaylistId != null,
    ))
    val state: StateFlow<AddPlaylistUiState> = _state.asStateFlow()

    /**
     * Holds the single Plex link or server-discovery coroutine. It is cancelled before a new one
     * starts and when the source type changes, so two pollers never write the Plex fields at the
     * same time.
     */
    private var plexLinkJob: Job? = null
    /**
     * Set once by init in edit mode. updateExistingConnection reads it to block type changes and
     * to compare server URLs.
     */
    internal var originalPlaylist: PlaylistEntity? = null
    /**
     * Saved secrets of the connection being edited. For Plex the password field holds the token.
     * For Jellyfin and Emby the pair is read back as user id and access token.
     */
    internal var originalCredentials: CredentialStore.Credentials? = null

    private var quickConnectSession: JellyfinApiClient.QuickConnectSession? = null

    init { if (editPlaylistId != null) {
        viewModelScope.launch {
            // If the entity is missing, loading stops and an error is shown. The original fields
            // stay null, so a later save fails with "still loading".
            val entity = repository.getPlaylist(editPlaylistId)
            if (entity == null) {
                _state.update { it.copy(isLoadingSource = false, error = "Library connection not found") }
                return@launch
            }
            originalPlaylist = entity
            originalCredentials = repository.getStoredCredentials(editPlaylistId)
            // Saved connection URLs are loaded only for Plex sources. Every other type gets an
            // empty list.
            val plexUrls = if (entity.sourceType == app.database.PlaylistSourceType.PLEX) {
                repository.getPlexConnectionUrls(editPlaylistId)
            } else emptyList()
            _state.update {
                it.copy(
                    isLoadingSource = false,
                    sourceType = SourceType.valueOf(entity.sourceType.name),
                    displayName = entity.displayName,
                    m3uUrl = entity.m3uUrl.orEmpty(),
                    epgUrl = entity.epgUrl.orEmpty(),
                    serverUrl = entity.serverUrl.orEmpty(),
                    username = if (entity.sourceType == app.database.PlaylistSourceType.XTREAM) {
                        // Only the Xtream username is filled in. Passwords always start blank,
                        // which tells updateExistingConnection to reuse the stored secret.
                        originalCredentials?.username.orEmpty()
                    } else "",
                    password = "",
                    plexToken = if (entity.sourceType == app.database.PlaylistSourceType.PLEX) {
                        // The stored Plex token is placed back in state, so the source can be
                        // saved again without linking the account a second time.
                        originalCredentials?.password
                    } else null,
                    plexConnectionUrls = plexUrls,
                )
            }
        }
    } }

    fun setSourceType(type: SourceType) {
        // Ignored while editing, because a saved connection keeps its type. It is also a no-op
        // when the type does not change, so entered fields are not wiped.
        if (_state.value.editingPlaylistId != null) return
        if (_state.value.sourceType == type) return
        // Stops any Plex polling first, so a late result cannot bring back Plex fields after the
        // reset below. Display name, M3U URL and EPG URL are kept across the switch.
        plexLinkJob?.cancel()
        _state.update {
            it.copy(
                sourceType = type,
                serverUrl = "",
                username = "",
                password = "",
                quickConnectCode = null,
                isQuickConnecting = false,
                discoveredJellyfinServers = emptyList(),
                isDiscoveringJellyfin = false,
                discoveredPlexServers = emptyList(),
                isDiscoveringPlex = false,
                plexLinkCode = null,
                isPlexLinking = false,
                plexToken = null,
                plexConnectionUrls = emptyList(),
                testResult = null,
                error = null,
            )
        }
    }

    fun setDisplayName(v: String) = _state.update { it.copy(displayName = v) }
    fun setM3uUrl(v: String) = _state.update { it.copy(m3uUrl = v) }
    fun setEpgUrl(v: String) = _state.update { it.copy(epgUrl = v) }
    fun setServerUrl(v: String) = _state.update { it.copy(serverUrl = v) }
    fun setUsername(v: String) = _state.update { it.copy(username = v) }
    fun setPassword(v: String) = _state.update { it.copy(password = v) }

    /**
     * Switches straight to M3U without the reset done in setSourceType, so server fields from
     * another type stay in state.
     */
    fun fillPreset(name: String, m3uUrl: String) = _state.update {
        it.copy(displayName = name, m3uUrl = m3uUrl, sourceType = SourceType.M3U,
            epgUrl = "", error = null)
    }

    fun testConnection() {
        // The snapshot is taken before launching, so the test uses the values as they were when
        // the button was pressed.
        val s = _state.value
        if (s.sourceType == SourceType.M3U) return
        viewModelScope.launch {
            _state.update { it.copy(isTesting = true, testResult = null, error = null) }
            try {
                val msg = when (s.sourceType) {
                    SourceType.XTREAM -> withContext(Dispatchers.IO) {
                        val info = xtreamApi.authenticate(
                            s.serverUrl.trimEnd('/'), s.username, s.password,
                        )
                        "Connected. Status: ${info.status}"
                    }
                    SourceType.JELLYFIN, SourceType.EMBY -> withContext(Dispatchers.IO) {
                        testConnectionResult(s)
                    }
                    // Plex has no network test here. It only reports whether a token has been
                    // linked.
                    SourceType.PLEX -> if (s.plexToken.isNullOrBlank()) "Use Link Plex Account first" else "Plex account linked"
                    // This branch cannot run because of the early return above, but the when needs
                    // it to cover every type.
                    SourceType.M3U -> return@launch
                }
                _state.update { it.copy(isTesting = false, testResult = msg) }
            } catch (e: Exception) {
                // The exception's class name is put before its message, for example "IOException:
                // timeout".
                _state.update { it.copy(isTesting = false, error = "${e::class.simpleName}: ${e.message ?: "Connection failed"}") }
            }
        }
    }

    fun startJellyfinQuickConnect() {
        val s = _state.value
        // Only Jellyfin is allowed. Emby gets an error even though it shares the same client.
        if (s.sourceType != SourceType.JELLYFIN) {
            _state.update { it.copy(error = "Quick Connect is available for Jellyfin connections only") }
            return
        }
        if (s.displayName.isBlank() || s.serverUrl.isBlank()) {
            _state.update { it.copy(error = "Enter a display name and Jellyfin server URL first") }
            return
        }
        viewModelScope.launch {
            // The old code is cleared before a new session is requested, so a stale code is never
            // shown.
            _state.update { it.copy(quickConnectCode = null, isQuickConnecting = true, error = null) }
            try {
                val session = withContext(Dispatchers.IO) { jellyfinApi.initiateQuickConnect(s.serverUrl) }
                quickConnectSession = session
                _state.update { it.copy(quickConnectCode = session.code) }

                // Poll every 5 seconds, at most 60 times.
                var authenticated: JellyfinApiClient.AuthenticatedUser? = null
                // 60 attempts with a 5 s delay before each one gives about 300 s, or five minutes,
                // before the session counts as expired.
                for (attempt in 0 until 60) {
                    delay(5_000)
                    authenticated = withContext(Dispatchers.IO) {
                        jellyfinApi.authenticateQuickConnect(session)
                    }
                    if (authenticated != null) break
                }
                // A null result after every attempt means the user never approved the code.
                val user = authenticated ?: run {
                    _state.update { it.copy(isQuickConnecting = false, quickConnectCode = null, error = "Quick Connect expired. Try again.") }
                    return@launch
                }
                // Saves the server directly and marks the form as saved, without going through
                // save(). The URL comes from the authenticated user, not from the typed field.
                val id = repository.saveJellyfinServer(
                    s.displayName,
                    user.serverUrl, user.userId, user.accessToken
                )
                _state.update {
                    it.copy(isQuickConnecting = false, saved = true, savedPlaylistId = id,
                        testResult = "Connected to Jellyfin as ${user.userName}")
                }
            } catch (e: Exception) {
                // Any failure, whether starting or polling, ends the session and shows the
                // message.
                _state.update { it.copy(isQuickConnecting = false, error = e.message ?: "Could not start Quick Connect") }
            }
        }
    }

    fun discoverJellyfinServers() {
        // The label is picked from the current type and used in both the empty-result and failure
        // messages.
        val serverName = if (_state.value.sourceType == SourceType.EMBY) "Emby" else "Jellyfin"
        viewModelScope.launch {
            _state.update { it.copy(isDiscoveringJellyfin = true, discoveredJellyfinServers = emptyList(), error = null) }
            try {
                // Found servers are shown only through state, and selecting one fills serverUrl.
                val servers = withContext(Dispatchers.IO) { fetchReachableJellyfinServers(serverName, this@AddPlaylistViewModel) }
                _state.update {
                    it.copy(isDiscoveringJellyfin = false, discoveredJellyfinServers = servers, error = if (servers.isEmpty()) "No $serverName servers found on this network." else null)
                }
            } catch (e: Exception) {
                _state.update { it.copy(isDiscoveringJellyfin = false, error = "$serverName discovery failed: ${e.message ?: "network unavailable"}") }
            }
        }
    }

    /**
     * Copies the chosen address into the URL field and hides the list.
     */
    fun selectJellyfinServer(server: JellyfinDiscoveryClient.Server) {
        _state.update { it.copy(serverUrl = server.address, discoveredJellyfinServers = emptyList(), error = null) }
    }

    fun startPlexLink() {
        // Cancels any link or discovery already running, so each tap starts a fresh PIN.
        plexLinkJob?.cancel()
        plexLinkJob = viewModelScope.launch {
            // Clears earlier results and errors before the PIN is requested, so old messages are
            // not shown beside the new code.
            _state.update {
                it.copy(
                    isPlexLinking = true,
                    isDiscoveringPlex = false,
                    plexLinkCode = null,
                    testResult = null,
                    error = null,
                    discoveredPlexServers = emptyList(),
                )
            }
            try {
                val pin = withContext(Dispatchers.IO) { plexApi.createLinkPin() }
                _state.update { it.copy(plexLinkCode = pin.code) }
                // A PIN lifetime under a minute falls back to 15 minutes.
                val timeoutMs = if (pin.expiresInSeconds < 60) 15 * 60 * 1000L else pin.expiresInSeconds * 1_000L
                // A 1800 s PIN gives a deadline 1,800,000 ms from now. A 30 s PIN is stretched to
                // 900,000 ms.
                val deadline = System.currentTimeMillis() + timeoutMs
                while (System.currentTimeMillis() < deadline) {
                    // Sleeps before each check, so with 2 s between checks a 900 s window allows
                    // about 450 checks.
                    delay(PLEX_LINK_POLL_INTERVAL_MS)
                    // A failed check counts as "not yet linked" and polling goes on until the
                    // deadline.
                    val account = runCatching { withContext(Dispatchers.IO) { plexApi.checkLinkPin(pin) } }.getOrNull()
                    if (account != null) {
                        _state.update {
                            it.copy(
                                isPlexLinking = false,
                                plexLinkCode = null,
                                plexToken = account.authToken,
                                testResult = "Plex account linked",
                            )
                        }
                        // Runs inside the same job, so a later cancel of plexLinkJob also stops
                        // the server lookup.
                        discoverPlexServers(account.authToken)
                        return@launch
                    }
                }
                _state.update { it.copy(isPlexLinking = false, plexLinkCode = null, error = "Plex link code expired. Try again.") }
            } catch (e: CancellationException) {
                // Linking was cancelled; the state is left untouched.
            } catch (e: Exception) {
                // Clears both busy flags, because the failure may come from the PIN request or
                // from discovery.
                _state.update { it.copy(isPlexLinking = false, isDiscoveringPlex = false, error = "Plex linking failed: ${e.message ?: "network unavailable"}") }
            }
        }
    }

    /**
     * Looks up servers again with the linked token, so the user does not have to relink.
     */
    fun retryPlexServerDiscovery() {
        val token = _state.value.plexToken
        if (token.isNullOrBlank()) {
            _state.update { it.copy(error = "Link your Plex account first") }
            return
        }
        plexLinkJob?.cancel()
        // The retry is stored as plexLinkJob, so a later link or type switch can cancel it.
        plexLinkJob = viewModelScope.launch { discoverPlexServers(token) }
    }

    private suspend fun discoverPlexServers(accountToken: String) {
        _state.update {
            it.copy(
                isDiscoveringPlex = true,
                discoveredPlexServers = emptyList(),
                isPlexLinking = false,
                plexLinkCode = null,
                error = null,
            )
        }
        try {
            // The account's advertised servers are fetched first. The reachability step then gets
            // that list along with a list it can add address errors to.
            val advertisedServers = withContext(Dispatchers.IO) { plexApi.servers(accountToken) }
            val resolutionErrors = mutableListOf<String>()
            val reachableServers = withContext(Dispatchers.IO) {
                fetchReachablePlexServers(advertisedServers, accountToken, this@AddPlaylistViewModel, resolutionErrors)
            }
            _state.update {
                it.copy(
                    isDiscoveringPlex = false,
                    discoveredPlexServers = reachableServers,
                    testResult = "Plex account linked. Found ${reachableServers.size} server${if (reachableServers.size == 1) "" else "s"}. Select one to continue.",
                    error = if (reachableServers.isEmpty()) {
                        // An empty reachable list gets one of two messages. If Plex listed no
                        // servers, the server is probably offline. If it listed some, none of
                        // their addresses answered, and the first collected resolution error is
                        // added.
                        if (advertisedServers.isEmpty()) "Plex account linked, but no servers were found. Make sure your server is online, then retry."
                        else "Plex found ${advertisedServers.size} server${if (advertisedServers.size == 1) "" else "s"}, but none of their advertised addresses could be reached. Check Plex secure-connection and DNS-rebinding settings. ${resolutionErrors.firstOrNull().orEmpty()}"
                    } else null,
                )
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the general handler below does not turn it into a
            // visible error.
            throw e
        } catch (e: Exception) {
            // A 401 is found by checking the message text. It clears the token so the user has to
            // link again. Any other failure keeps the token so the user can just retry.
            val invalidToken = e.message?.contains("HTTP 401") == true
            _state.update {
                it.copy(
                    isDiscoveringPlex = false,
                    plexToken = if (invalidToken) null else it.plexToken,
                    testResult = if (invalidToken) null else "Plex account linked",
                    error = if (invalidToken)
                        "Plex rejected that authorization. Link the account again to get a fresh code."
                    else "Server lookup failed: ${e.message ?: "network unavailable"}. Retry without linking again.",
                )
            }
        }
    }

    fun selectPlexServer(server: PlexApiClient.Server) {
        // A token on the chosen server replaces the account token, and otherwise the account token
        // is kept. The server's connection URLs are saved with it.
        _state.update {
            it.copy(
                discoveredPlexServers = emptyList(),
                plexToken = server.accessToken ?: it.plexToken,
                plexConnectionUrls = server.connectionUrls,
                serverUrl = server.serverUrl,
                testResult = "Selected ${server.name}",
                error = null,
            )
        }
    }

    fun save() {
        val s = _state.value
        // Blocks a second submit while one is running or after one succeeded.
        if (s.isSaving || s.saved) return
        if (s.displayName.isBlank()) {
            _state.update { it.copy(error = "Display name is required") }
            return
        }
        // The busy flag is set before launching, so a quick second tap hits the guard above.
        _state.update { it.copy(isSaving = true, error = null) }
        viewModelScope.launch {
            try {
                val pid = if (editPlaylistId != null) updateExistingConnection(editPlaylistId, s)
                else {
                    // The count includes every saved playlist, whatever its type.
                    val currentConnections = repository.getAllPlaylists().size
                    val entitlement = entitlementRepository?.state?.value
                    // The check runs only when a repository and its current state exist. A null
                    // entitlement allows the add.
                    if (entitlement != null && !EntitlementPolicy.canAddSource(entitlement, currentConnections)) {
                        _state.update {
                            it.copy(
                                isSaving = false,
                                error = "Free accounts can connect one source. Activate an entitlement to add more sources.",
                            )
                        }
                        return@launch
                    }
                    // Each branch checks its own required fields, and a failure clears isSaving
                    // before returning. The value of the branch is the new playlist id.
                    when (s.sourceType) {
                        SourceType.M3U -> {
                            if (s.m3uUrl.isBlank()) {
                                _state.update { it.copy(isSaving = false, error = "M3U URL is required") }
                                return@launch
                            }
                            // A blank EPG URL is saved as null.
                            repository.saveM3uPlaylist(s.displayName, s.m3uUrl, null, s.epgUrl.takeIf { it.isNotBlank() })
                        }
                        SourceType.XTREAM -> {
                            if (s.serverUrl.isBlank() || s.username.isBlank() || s.password.isNullOrBlank()) {
                                _state.update { it.copy(isSaving = false, error = "Server, username, and password are required") }
                                return@launch
                            }
                            // Xtream credentials are checked with the server before anything is
                            // stored. An authentication failure jumps to the catch, so nothing is
                            // saved. The account expiry from the reply is stored.
                            val info = withContext(Dispatchers.IO) {
                                xtreamApi.authenticate(s.serverUrl.trimEnd('/'), s.username, s.password)
                            }
                            repository.saveXtreamPlaylist(s.displayName, s.serverUrl.trimEnd(*charArrayOf()), s.username, s.password, info.expDate)
                        }
                        SourceType.JELLYFIN -> {
                            if (s.serverUrl.isBlank() || s.username.isBlank() || s.password.isNullOrBlank()) {
                                _state.update { it.copy(isSaving = false, error = "Server, username, and password are required") }
                                return@launch
                            }
                            val authenticated = withContext(Dispatchers.IO) {
                                // The service name passed is the only thing that differs from the
                                // Emby branch below. The saved URL and session come from the
                                // server's reply.
                                jellyfinApi.authenticate(s.serverUrl, s.username, s.password, "Jellyfin")
                            }
                            repository.saveJellyfinServer(s.displayName, authenticated.serverUrl, authenticated.userId, authenticated.accessToken)
                        }
                        SourceType.PLEX -> {
                            val token = s.plexToken
                            // The message depends on which input is missing. It asks the user to
                            // link first if there is no token, and to pick a server otherwise.
                            if (s.serverUrl.isBlank() || token.isNullOrBlank()) {
                                _state.update {
                                    it.copy(
                                        isSaving = false,
                                        error = if (token.isNullOrBlank()) "Link your Plex account and select a server first"
                                        else "Select a Plex server first. If none are listed, retry finding servers.",
                                    )
                                }
                                return@launch
                            }
                            repository.savePlexServer(s.displayName, s.serverUrl, token, s.plexConnectionUrls)
                        }
                        SourceType.EMBY -> {
                            if (s.serverUrl.isBlank() || s.username.isBlank() || s.password.isNullOrBlank()) {
                                _state.update { it.copy(isSaving = false, error = "Server, username, and password are required") }
                                return@launch
                            }
                            val authenticated = withContext(Dispatchers.IO) {
                                jellyfinApi.authenticate(s.serverUrl, s.username, s.password, "Emby")
                            }
                            repository.saveEmbyServer(s.displayName, authenticated.serverUrl, authenticated.userId, authenticated.accessToken)
                        }
                    }
                }
                // Both the new and edit paths end here with the id that was returned.
                _state.update { it.copy(isSaving = false, saved = true, savedPlaylistId = pid) }
            } catch (e: Exception) {
                // Errors from require and error() in updateExistingConnection end up here, for
                // example "IllegalArgumentException: Connection type cannot be changed".
                _state.update { it.copy(isSaving = false, error = "${e::class.simpleName}: ${e.message ?: "Save failed"}") }
            }
        }
    }

    /**
     * Checks the edited fields and writes them over the existing record, then returns the same id.
     * Failures are thrown as exceptions, which save() turns into the error message.
     */
    private suspend fun updateExistingConnection(editingId: String, s: AddPlaylistUiState): String {
        // Fails while init is still loading or if the record was not found.
        val original = originalPlaylist ?: error("Library connection is still loading")
        // Compares the two enums by name, matching the mapping done in init.
        require(original.sourceType.name == s.sourceType.name) { "Connection type cannot be changed" }
        when (s.sourceType) {
            SourceType.M3U -> {
                require(s.m3uUrl.isNotBlank()) { "M3U URL is required" }
                repository.updateM3uPlaylist(editingId, s.displayName, s.m3uUrl, s.epgUrl.takeIf { it.isNotBlank() })
            }
            SourceType.XTREAM -> {
                require(s.serverUrl.isNotBlank() && s.username.isNotBlank()) { "Server and username are required" }
                // A blank password keeps the saved one only for the saved server.
                val password = s.password.ifBlank { originalCredentials?.password?.takeIf { s.serverUrl.trimEnd('/') == original.serverUrl?.trimEnd('/') } ?: throw IllegalArgumentException("Enter the Xtream password") }
                // Authenticates with the final password before storing, so a wrong password leaves
                // the record unchanged.
                val info = withContext(Dispatchers.IO) {
                    xtreamApi.authenticate(s.serverUrl.trimEnd(*charArrayOf()), s.username, password)
                }
                repository.updateXtreamPlaylist(editingId, s.displayName, s.serverUrl, s.username, password, info.expDate)
            }
            SourceType.JELLYFIN, SourceType.EMBY -> {
                require(s.serverUrl.isNotBlank()) { "Server is required" }
                val service = if (s.sourceType == SourceType.EMBY) "Emby" else "Jellyfin"
                val originalUrl = original.serverUrl?.trimEnd(*charArrayOf())
                // Decides whether the stored session can be kept. The URLs are compared exactly as
                // typed.
                val sameServer = s.serverUrl.trimEnd(*charArrayOf()) == originalUrl
                // Same server and no new credentials: keep the stored session.
                val (userId, token) = if (s.password.isBlank() && sameServer && s.username.isBlank()) {
                    // Both fields must be blank on the same server to reuse the stored user id and
                    // token. Filling in only one field forces a full new login.
                    originalCredentials?.let { it.username to it.password }
                        ?: throw IllegalArgumentException("Enter the $service username and password")
                } else {
                    // If the server changed or only one field was filled, both username and
                    // password are needed.
                    require(s.username.isNotBlank() && s.password.isNotBlank()) {
                        "Enter the $service username and password after changing its server"
                    }
                    val authenticated = withContext(Dispatchers.IO) {
                        jellyfinApi.authenticate(s.serverUrl, s.username, s.password, service)
                    }
                    authenticated.userId to authenticated.accessToken
                }
                repository.updatePersonalServer(editingId, s.displayName, s.serverUrl, userId, token)
            }
            SourceType.PLEX -> {
                // Uses the token in state, which init loads from storage or a new link replaces.
                val token = requireNotNull(s.plexToken) { "Link the Plex account first" }
                require(s.serverUrl.isNotBlank()) { "Select a Plex server first" }
                repository.updatePlexServer(editingId, s.displayName, s.serverUrl, token, s.plexConnectionUrls)
            }
        }
        return editingId
    }

    private companion object {
        /**
         * Gap between Plex PIN checks in startPlexLink.
         */
        const val PLEX_LINK_POLL_INTERVAL_MS = 2_000L
    }
}
