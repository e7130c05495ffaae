/*
 * Acts as the app's single data gateway over the Room database and the credential store, with each
 * operation delegating to one DAO or combining several inside Room transactions. Sync code writes
 * rows stamped with a generation number and then calls the deleteStale... methods with that same
 * number to drop anything it did not touch again. Connection details are persisted as playlist
 * rows plus stored credentials; at playback time, stream URLs are rebuilt from both, and PLEX
 * sources first cycle through several saved server addresses. Two in-memory VOD title indexes
 * (movies and series) are built lazily under a mutex, and insertVodItems or deleteStaleVodItems
 * clears both. Fire-and-forget writes such as watch progress and PLEX playback reports run on a
 * background scope rather than in the caller's coroutine.
 */
package com.syrora.data.repository

import android.util.Log
import androidx.room.withTransaction
import com.syrora.data.catchup.CatchupUrlBuilder
import com.syrora.data.credentials.CredentialStore
import app.database.PlaylistSourceType as SourceType
import app.download.VideoQuality
import com.syrora.data.db.AppDatabase
import com.syrora.data.db.dao.BrowserRowDao
import com.syrora.data.db.dao.ChannelDao
import com.syrora.data.db.dao.ChannelGroupDao
import com.syrora.data.db.dao.ChannelGroupSourceDao
import com.syrora.data.db.dao.ChannelQueryDao
import com.syrora.data.db.dao.LogicalCategoryDao
import com.syrora.data.db.dao.OverrideDao
import com.syrora.data.db.dao.PendingOverrideDao
import com.syrora.data.db.dao.PlaylistDao
import com.syrora.data.db.dao.ProfileDao
import com.syrora.data.db.dao.ProgramDao
import com.syrora.data.db.dao.RecentlyWatchedDao
import com.syrora.data.db.dao.RecordingDao
import com.syrora.data.db.dao.SourceMetricsDao
import com.syrora.data.db.dao.UserListDao
import com.syrora.data.db.dao.VodDao
import com.syrora.data.db.dao.WatchProgressDao
import com.syrora.data.db.entity.BrowserRowEntity
import com.syrora.data.db.entity.ChannelEntity
import com.syrora.data.db.entity.ChannelGroupEntity
import com.syrora.data.db.entity.EpgChannelEntity
import com.syrora.data.db.entity.ChannelGroupSourceEntity
import com.syrora.data.db.entity.LogicalCategoryEntity
import com.syrora.data.db.entity.OverrideEntity
import com.syrora.data.db.entity.PendingOverrideEntity
import com.syrora.core.SourceRegistry
import com.syrora.data.db.entity.PlaylistEntity
import com.syrora.data.db.entity.ProfileEntity
import com.syrora.data.db.entity.ProgramEntity
import com.syrora.data.db.entity.RecentlyWatchedEntity
import com.syrora.data.db.entity.RecordingEntity
import com.syrora.data.db.entity.SourceMetricsEntity
import com.syrora.data.db.entity.UserListEntity
import com.syrora.data.db.entity.UserListItemEntity
import com.syrora.data.db.entity.VodEpisodeEntity
import com.syrora.data.db.entity.VodItemEntity
import com.syrora.data.db.entity.WatchProgressEntity
import com.syrora.data.db.model.ChannelBrowserItem
import com.syrora.data.db.model.ChannelGroupWithSources
import com.syrora.data.db.model.ChannelGuideRow
import com.syrora.data.db.model.ChannelWithOverrides
import com.syrora.data.db.model.ProgramSearchResult
import com.syrora.data.jellyfin.JellyfinApiClient
import com.syrora.data.plex.PlexApiClient
import com.syrora.data.source.JellyfinContentSource
import com.syrora.data.source.PlexContentSource
import com.syrora.data.source.toVodEpisodeEntity
import com.syrora.data.source.toVodItemDto
import com.syrora.data.sync.CategoryNormalizer
import com.syrora.data.sync.ChannelDeduplicator
import com.syrora.data.tvmaze.TvMazeClient
import com.syrora.data.xtream.XtreamVodFetcher
import com.syrora.ui.diagnostics.PerformanceTrace
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import org.json.JSONArray
import org.json.JSONObject

/**
 * Only the database and credential store are required. The network clients default to new
 * instances, and when externalScope is null a private IO scope backed by a SupervisorJob is
 * created. With a null tvMazeClient, the TVMaze enrichment steps in fetchSeriesEpisodes fall back
 * to the unenriched series and episodes.
 */
class IptvRepository(
    internal val db: AppDatabase,
    internal val credentialStore: CredentialStore,
    /** Optional TVMaze client. */
    private val tvMazeClient: TvMazeClient? = null,
    val plexApi: PlexApiClient = PlexApiClient(),
    val jellyfinApi: JellyfinApiClient = JellyfinApiClient(OkHttpClient()),
    externalScope: CoroutineScope? = null,
) {
    /**
     * Log tag used by the warning logs in the metrics recorders and in
     * recoverMissingCategoryBrowser.
     */
    companion object {
        private const val TAG = "IptvRepository"
    }

    /** The app's source registry, set by SyroRaApp once every source is registered. */
    @JvmField var sourceRegistry: SourceRegistry? = null

    /** In-memory search indexes per kind (movies vs series) */
    private var movieSearchIndex: List<IndexedVodSearchCandidate>? = null
    /**
     * Null means "not built yet or invalidated". getVodSearchIndex fills the field on demand, and
     * invalidateVodSearchIndex resets it and its movie counterpart to null together.
     */
    private var seriesSearchIndex: List<IndexedVodSearchCandidate>? = null

    // Background work that must outlive a single caller; failures don't cancel siblings.
    private val scope = externalScope ?: CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Lock to prevent concurrent index builds */
    private val vodSearchIndexMutex = Mutex()

    /**
     * These are getters, not stored fields, so every access asks db for the DAO again instead of
     * caching a reference.
     */
    internal val playlistDao: PlaylistDao get() = db.playlistDao()
    internal val channelDao: ChannelDao get() = db.channelDao()
    internal val channelQueryDao: ChannelQueryDao get() = db.channelQueryDao()
    internal val overrideDao: OverrideDao get() = db.overrideDao()
    internal val programDao: ProgramDao get() = db.programDao()
    internal val channelGroupDao: ChannelGroupDao get() = db.channelGroupDao()
    internal val channelGroupSourceDao: ChannelGroupSourceDao get() = db.channelGroupSourceDao()
    internal val sourceMetricsDao: SourceMetricsDao get() = db.sourceMetricsDao()
    internal val vodDao: VodDao get() = db.vodDao()
    internal val watchProgressDao: WatchProgressDao get() = db.watchProgressDao()
    internal val recentlyWatchedDao: RecentlyWatchedDao get() = db.recentlyWatchedDao()
    internal val pendingOverrideDao: PendingOverrideDao get() = db.pendingOverrideDao()
    internal val recordingDao: RecordingDao get() = db.recordingDao()
    internal val logicalCategoryDao: LogicalCategoryDao get() = db.logicalCategoryDao()
    internal val browserRowDao: BrowserRowDao get() = db.browserRowDao()
    internal val userListDao: UserListDao get() = db.userListDao()
    internal val profileDao: ProfileDao get() = db.profileDao()

    // ── Playlist CRUD ────────────────────────────────────────────────────────

    fun observePlaylists(): Flow<List<PlaylistEntity>> = playlistDao.observeAll()
    fun observeProfiles(): Flow<List<ProfileEntity>> = profileDao.observeAll()

    /**
     * Returns the id of the Stremio playlist whose server URL is [baseUrl] (without trailing
     * slashes), creating that playlist if none exists yet.
     */
    suspend fun getOrCreateStremioPlaylist(name: String, baseUrl: String, providerKey: String): String {
        // Trailing slashes are stripped before both the lookup and the insert, so "host/api" and
        // "host/api//" resolve to the same playlist.
        val normalized = baseUrl.trimEnd('/')
        // Linear scan over every stored playlist; only a STREMIO row whose stored URL equals the
        // normalized one counts as a match.
        val existing = getAllPlaylists().firstOrNull {
            it.sourceType == SourceType.STREMIO && it.serverUrl == normalized
        }
        if (existing != null) return existing.playlistId

        val playlistId = UUID.randomUUID().toString()
        // The normalized URL is stored twice, as serverUrl and as pluginConfig, and providerKey
        // goes into pluginId.
        playlistDao.insert(
            PlaylistEntity(
                playlistId = playlistId,
                displayName = name,
                sourceType = SourceType.STREMIO,
                serverUrl = normalized,
                pluginId = providerKey,
                pluginConfig = normalized
            )
        )

        return playlistId
    }

    suspend fun createProfile(name: String, isKids: Boolean): ProfileEntity {
        // A blank or whitespace-only name falls back to "Kids" for kids profiles and to "New
        // Profile" otherwise.
        val trimmed = name.trim().ifBlank { if (isKids) "Kids" else "New Profile" }
        val profiles = profileDao.getAll()
        // The name comparison ignores case, so "kids" clashes with an existing "Kids". A clash
        // makes require throw IllegalArgumentException with this message.
        require(profiles.none { it.displayName.equals(trimmed, ignoreCase = true) }) {
            "A profile named $trimmed already exists"
        }
        val now = System.currentTimeMillis()
        // The new profile goes after the highest existing order, not after the count: orders 0, 1
        // and 4 give 5, and with no profiles the result is -1 + 1 = 0.
        val entity = ProfileEntity(
            profileId = UUID.randomUUID().toString(),
            displayName = trimmed,
            isKids = isKids,
            displayOrder = (profiles.maxOfOrNull { it.displayOrder } ?: -1) + 1,
            createdAt = now,
            updatedAt = now,
        )
        profileDao.insert(entity)
        return entity
    }

    suspend fun updateProfile(profile: ProfileEntity, name: String, isKids: Boolean) {
        // A blank name keeps the current display name instead of rejecting the update.
        val trimmed = name.trim().ifBlank { profile.displayName }
        // The profile being edited is excluded from the clash check, so changing only the letter
        // case of its own name passes.
        require(profileDao.getAll().none { existing -> existing.profileId != profile.profileId && existing.displayName.equals(trimmed, ignoreCase = true) }) {
            "A profile named $trimmed already exists"
        }
        profileDao.update(
            profile.copy(
                displayName = trimmed,
                isKids = isKids,
                updatedAt = System.currentTimeMillis(),
            )
        )
    }

    suspend fun deleteProfile(profileId: String) {
        // All reads and deletes share one transaction, so a failure at any step, including the
        // require below, leaves every table unchanged.
        db.withTransaction {
            val profiles = profileDao.getAll()
            // Deleting the last remaining profile throws IllegalArgumentException. The count
            // includes the profile being deleted.
            require(profiles.size > 1) { "At least one profile must remain" }
            // For each list of the profile, its items are removed before the list row itself, so
            // no item is left pointing at a removed list.
            userListDao.getLists(profileId).forEach { list: UserListEntity ->
                userListDao.deleteItemsForList(list.listId)
                userListDao.deleteList(list.listId)
            }
            // Watch progress for the profile is removed before the profile row, inside the same
            // transaction.
            watchProgressDao.deleteForProfile(profileId)
            profileDao.delete(profileId)
        }
    }

    fun observeUserLists(profileId: String): Flow<List<UserListEntity>> = userListDao.observeLists(profileId)

    // ─── User Lists ───────────────────────────────────────────────────────────

    suspend fun createUserList(profileId: String, name: String): UserListEntity {
        // Blank names fall back to "My List".
        val listName = name.trim().ifBlank { "My List" }
        val now = System.currentTimeMillis()
        // displayOrder is the current number of lists for the profile, so a profile holding three
        // lists gives the new one order 3.
        val list = UserListEntity(
            listId      = UUID.randomUUID().toString(),
            name        = listName,
            profileId   = profileId,
            displayOrder = userListDao.getLists(profileId).size,
            createdAt   = now,
            updatedAt   = now
        )
        userListDao.insertList(list)
        return list
    }

    suspend fun renameUserList(list: UserListEntity, name: String) {
        // A blank new name keeps the old one. updatedAt is refreshed in either case.
        userListDao.updateList(list.copy(name = name.trim().ifBlank { list.name }, updatedAt = System.currentTimeMillis()))
    }

    suspend fun deleteUserList(listId: String) {
        // Items and list are deleted in one transaction so a list never survives without items or
        // the reverse.
        db.withTransaction {
            userListDao.deleteItemsForList(listId)
            userListDao.deleteList(listId)
        }
    }

    suspend fun addToUserList(listId: String, playlistId: String, contentType: String, contentId: String) {
        val now = System.currentTimeMillis()
        // The new item's displayOrder is the list's current item count, placing it after the
        // existing items.
        userListDao.insertItem(
            UserListItemEntity(
                listId       = listId,
                contentType  = contentType,
                contentId    = contentId,
                playlistId   = playlistId,
                displayOrder = userListDao.getItems(listId).size,
                addedAt      = now
            )
        )
    }

    suspend fun removeFromUserList(listId: String, contentType: String, contentId: String) {
        userListDao.deleteItem(listId, contentType, contentId)
    }

    suspend fun getUserListPreviews(profileId: String, playlistId: String): List<UserListPreview> {
        // Every list of the profile is returned, even when none of its items belong to playlistId;
        // such lists carry an empty item list. "live" ids are parsed as channel-group ids, and
        // non-numeric ids, missing rows and unknown content types are dropped silently.
        return userListDao.getLists(profileId).map { list ->
            val content = userListDao.getItems(list.listId)
                .filter { it.playlistId == playlistId }
                .mapNotNull { item ->
                    when (item.contentType) {
                        "live" -> item.contentId.toLongOrNull()
                            ?.let { groupId -> channelGroupDao.getBrowserItemByGroupId(groupId) }
                            ?.let { UserListContent.Live(it) }
                        "series", "movie" -> vodDao.getById(item.contentId)
                            ?.let { UserListContent.Vod(it) }
                        else -> null
                    }
                }
            UserListPreview(list = list, items = content)
        }
    }

    suspend fun getPlaylist(playlistId: String): PlaylistEntity? =
        playlistDao.getById(playlistId)

    /**
     * "First" follows whatever order playlistDao.getAllPlaylists returns, and the result is null
     * when no playlist is stored.
     */
    suspend fun getFirstPlaylistId(): String? =
        playlistDao.getAllPlaylists().firstOrNull()?.playlistId

    suspend fun getFirstM3uPlaylist(): PlaylistEntity? =
        playlistDao.getAllPlaylists().firstOrNull { it.sourceType == SourceType.M3U }

    suspend fun getFirstXtreamPlaylist(): PlaylistEntity? =
        playlistDao.getAllPlaylists().firstOrNull { it.sourceType == SourceType.XTREAM }

    suspend fun getAllPlaylists(): List<PlaylistEntity> =
        playlistDao.getAllPlaylists()

    suspend fun saveM3uPlaylist(displayName: String, m3uUrl: String?, localFilePath: String?, epgUrl: String?): String {
        // Both the URL and the local file path may be null; they are stored exactly as given,
        // without trimming.
        val id = java.util.UUID.randomUUID().toString()
        playlistDao.insert(
            PlaylistEntity(
                playlistId = id,
                displayName = displayName,
                sourceType = SourceType.M3U,
                m3uUrl = m3uUrl,
                localFilePath = localFilePath,
                epgUrl = epgUrl
            )
        )
        return id
    }

    suspend fun saveXtreamPlaylist(displayName: String, serverUrl: String, username: String, password: String, expDate: Long?): String {
        val id = java.util.UUID.randomUUID().toString()
        // Credentials are stored under the new id before the playlist row exists. The row itself
        // keeps only the server URL, with trailing slashes removed.
        credentialStore.save(id, username, password)
        playlistDao.insert(
            PlaylistEntity(
                playlistId = id,
                displayName = displayName,
                sourceType = SourceType.XTREAM,
                serverUrl = serverUrl.trimEnd('/'),
                expDate = expDate
            )
        )
        return id
    }

    suspend fun saveJellyfinServer(displayName: String, serverUrl: String, username: String, accessToken: String): String {
        val id = java.util.UUID.randomUUID().toString()
        // The username and token go through saveJellyfin. saveEmbyServer below uses the same call,
        // and only the source type and pluginId differ between the two.
        credentialStore.saveJellyfin(id, username, accessToken)
        playlistDao.insert(
            PlaylistEntity(
                playlistId = id,
                displayName = displayName,
                sourceType = SourceType.JELLYFIN,
                serverUrl = serverUrl.trimEnd('/'),
                pluginId = "jellyfin"
            )
        )
        return id
    }

    suspend fun saveEmbyServer(displayName: String, serverUrl: String, username: String, accessToken: String): String {
        val id = java.util.UUID.randomUUID().toString()
        credentialStore.saveJellyfin(id, username, accessToken)
        playlistDao.insert(
            PlaylistEntity(
                playlistId = id,
                displayName = displayName,
                sourceType = SourceType.EMBY,
                serverUrl = serverUrl.trimEnd('/'),
                pluginId = "emby"
            )
        )
        return id
    }

    suspend fun savePlexServer(
        displayName: String,
        serverUrl: String,
        accessToken: String,
        connectionUrls: List<String> = listOf(serverUrl),
    ): String {
        // By default the connection list holds only serverUrl. encodePlexConnections prepends
        // serverUrl anyway, so the stored list always starts with it.
        val id = java.util.UUID.randomUUID().toString()
        credentialStore.savePlex(id, accessToken)
        playlistDao.insert(
            PlaylistEntity(
                playlistId = id,
                displayName = displayName,
                sourceType = SourceType.PLEX,
                serverUrl = serverUrl.trimEnd('/'),
                pluginId = "plex",
                pluginConfig = encodePlexConnections(serverUrl, connectionUrls),
            )
        )
        return id
    }

    fun getStoredCredentials(playlistId: String): CredentialStore.Credentials? =
        credentialStore.get(playlistId)

    suspend fun updateM3uPlaylist(playlistId: String, displayName: String, m3uUrl: String?, epgUrl: String?) {
        val playlist = playlistDao.getById(playlistId)
        // A missing playlist gives a null sourceType, which also fails this check. After the
        // check, playlist is smart-cast to non-null for the localFilePath read below.
        if (playlist?.sourceType != SourceType.M3U) {
            throw IllegalArgumentException("M3U source not found")
        }
        // The stored localFilePath is carried over unchanged. The server URL and expiry fields,
        // which this source type does not use, are written as null.
        playlistDao.updateConnectionDetails(
            playlistId = playlistId,
            displayName = displayName,
            m3uUrl = m3uUrl,
            localFilePath = playlist.localFilePath,
            epgUrl = epgUrl,
            serverUrl = null,
            expDate = null
        )
    }

    suspend fun updateXtreamPlaylist(
        playlistId: String,
        displayName: String,
        serverUrl: String,
        username: String,
        password: String,
        expDate: Long?
    ) {
        val playlist = playlistDao.getById(playlistId)
        if (playlist?.sourceType != SourceType.XTREAM) {
            throw IllegalArgumentException("Xtream source not found")
        }
        // Stored credentials are overwritten before the row update. If the update then fails, the
        // new credentials remain.
        credentialStore.save(playlistId, username, password)
        playlistDao.updateConnectionDetails(
            playlistId = playlistId,
            displayName = displayName,
            m3uUrl = null,
            localFilePath = null,
            epgUrl = null,
            serverUrl = serverUrl.trimEnd('/'),
            expDate = expDate
        )
    }

    suspend fun updatePersonalServer(
        playlistId: String,
        displayName: String,
        serverUrl: String,
        username: String,
        accessToken: String
    ) {
        val current = playlistDao.getById(playlistId)
        // Accepts either personal-server type and throws IllegalArgumentException for anything
        // else, including a missing playlist.
        require(
            current?.sourceType == SourceType.JELLYFIN ||
                current?.sourceType == SourceType.EMBY
        ) { "Personal server source not found" }
        credentialStore.saveJellyfin(playlistId, username, accessToken)
        // Positional arguments follow the named order used above: M3U URL, local file path and EPG
        // URL are null, then the trimmed server URL, then a null expiry date.
        playlistDao.updateConnectionDetails(
            playlistId,
            displayName,
            null,
            null,
            null,
            serverUrl.trimEnd('/'),
            null
        )
    }

    suspend fun updatePlexServer(
        playlistId: String,
        displayName: String,
        serverUrl: String,
        accessToken: String,
        connectionUrls: List<String> = listOf(serverUrl)
    ) {
        val current = playlistDao.getById(playlistId)
        require(current?.sourceType == SourceType.PLEX) { "Plex source not found" }
        credentialStore.savePlex(playlistId, accessToken)
        playlistDao.updateConnectionDetails(
            playlistId,
            displayName,
            null,
            null,
            null,
            serverUrl.trimEnd('/'),
            null
        )
        // Replaces the stored connection list with one rebuilt from the new primary URL and the
        // given alternatives.
        playlistDao.updatePluginConfig(
            playlistId,
            "plex",
            encodePlexConnections(serverUrl, connectionUrls),
            0
        )
    }

    suspend fun getPlexConnectionUrls(playlistId: String): List<String> {
        // An unknown playlist yields no candidates, so withPlexEndpoint falls through to its "No
        // Plex server address" error.
        val entity = playlistDao.getById(playlistId) ?: return emptyList()
        // A missing, empty or malformed pluginConfig, or one without a connectionUrls array,
        // yields an empty list instead of throwing. Blank array entries are discarded.
        val stored = runCatching {
            JSONObject(entity.pluginConfig.orEmpty())
                .optJSONArray("connectionUrls")
                ?.let { array -> List(array.length()) { index -> array.optString(index).takeIf(String::isNotBlank) }.filterNotNull() }
                .orEmpty()
        }.getOrDefault(emptyList())
        // The current serverUrl always comes first, followed by the stored list; trimming and then
        // distinct keep the first occurrence. Example: serverUrl "b" with stored ["a/", "b"] gives
        // ["b", "a"].
        return (listOfNotNull(entity.serverUrl) + stored)
            .map { it.trimEnd('/') }
            .filter(String::isNotBlank)
            .distinct()
    }

    suspend fun updatePlexResolvedServerUrl(playlistId: String, serverUrl: String) {
        val current = playlistDao.getById(playlistId)
        require(current?.sourceType == SourceType.PLEX) { "Plex source not found" }
        // Called after a successful attempt in withPlexEndpoint, so the last working address leads
        // the candidate order next time.
        playlistDao.updateServerUrl(playlistId, serverUrl.trimEnd('/'))
    }

    internal suspend fun <T> withPlexEndpoint(
        playlistId: String,
        operation: (baseUrl: String, token: String) -> T
    ): T {
        // The token is the password field of the stored credentials; with no stored credentials
        // this throws IllegalStateException before any address is tried.
        val token = credentialStore.get(playlistId)?.password
            ?: error("Plex sign-in expired")
        var lastError: Exception? = null
        // Candidates are tried one at a time in the order getPlexConnectionUrls returns. The first
        // call that returns without throwing wins, and later addresses are not contacted.
        for (candidate in getPlexConnectionUrls(playlistId)) {
            try {
                // The working address is saved as serverUrl only after operation succeeds, so a
                // failed save throws even though the operation itself worked.
                return operation(candidate, token).also {
                    updatePlexResolvedServerUrl(playlistId, candidate)
                }
            } catch (error: CancellationException) {
                throw error
            } catch (error: Exception) {
                // Remembers only the most recent failure; errors from earlier candidates are
                // discarded.
                lastError = error
            }
        }
        // With no candidates at all, the fallback IllegalStateException is thrown instead.
        throw lastError ?: IllegalStateException("No Plex server address is available")
    }

    private fun encodePlexConnections(primaryUrl: String, connectionUrls: List<String>): String {
        // Example: primary "u1/" with list ["u1", "u2", " "] trims to "u1", "u1", "u2", " "; the
        // blank entry is dropped and duplicates removed, storing {"connectionUrls":["u1","u2"]}.
        val urls = (listOf(primaryUrl) + connectionUrls)
            .map { it.trimEnd('/') }
            .filter(String::isNotBlank)
            .distinct()
        return JSONObject().put("connectionUrls", JSONArray(urls)).toString()
    }

    suspend fun deletePlaylist(playlistId: String) {
        // Stored credentials are removed before the playlist row.
        credentialStore.delete(playlistId)
        playlistDao.delete(playlistId)
    }

    /**
     * The generation written here is the number that the later deleteStale... calls compare rows
     * against.
     */
    suspend fun updateSyncGeneration(playlistId: String, generation: Long) {
        playlistDao.updateSyncGeneration(playlistId, generation)
    }
    suspend fun updateSyncTime(playlistId: String, timestamp: Long) {
        playlistDao.updateSyncTime(playlistId, timestamp)
    }
    suspend fun updateEpgSyncTime(playlistId: String, timestamp: Long) {
        playlistDao.updateEpgSyncTime(playlistId, timestamp)
    }

    suspend fun updateExpDate(playlistId: String, expDate: Long?) {
        playlistDao.updateExpDate(playlistId, expDate)
    }

    suspend fun updateChannelCount(playlistId: String, count: Int) {
        playlistDao.updateChannelCount(playlistId, count)
    }

    suspend fun getPlaylistByServerUrl(serverUrl: String) = playlistDao.getByServerUrl(serverUrl)

    suspend fun setCredentialRequired(playlistId: String, required: Boolean) {
        playlistDao.setCredentialRequired(playlistId, required)
    }

    suspend fun getSelectedLiveGroups(playlistId: String): Set<String>? {
        // Null means no selection has been stored, or the playlist does not exist; callers can
        // tell this apart from an explicit selection.
        val encoded = playlistDao.getById(playlistId)?.selectedLiveGroups ?: return null
        // JSONArray throws JSONException if the stored text is not a valid array. Entries are
        // trimmed, and empty ones are skipped.
        return JSONArray(encoded)
            .let { array ->
                buildSet {
                    for (index in 0 until array.length()) {
                        array.optString(index).trim()
                            .takeIf(String::isNotEmpty)
                            ?.let(::add)
                    }
                }
            }
    }

    suspend fun setSelectedLiveGroups(playlistId: String, groups: Set<String>) {
        // An empty selection is rejected with IllegalArgumentException. Sorting makes the stored
        // text depend only on the set's contents: {"b", "a"} is stored as ["a","b"].
        require(groups.isNotEmpty()) { "Choose at least one live-TV group" }
        playlistDao.updateSelectedLiveGroups(playlistId, JSONArray(groups.sorted()).toString())
    }

    suspend fun getSelectedMovieCategories(playlistId: String): Set<String>? {
        val encoded = playlistDao.getById(playlistId)?.selectedMovieCategories
        // Same decoding as the live-group selection: null when nothing is stored, and a
        // JSONException on malformed text.
        return decodePlaylistSelection(encoded)
    }

    suspend fun setSelectedMovieCategories(playlistId: String, categories: Set<String>) {
        require(categories.isNotEmpty()) { "Choose at least one movie category" }
        playlistDao.updateSelectedMovieCategories(playlistId, encodePlaylistSelection(categories))
    }

    suspend fun getSelectedSeriesCategories(playlistId: String): Set<String>? {
        val encoded = playlistDao.getById(playlistId)?.selectedSeriesCategories
        return decodePlaylistSelection(encoded)
    }

    suspend fun setSelectedSeriesCategories(playlistId: String, categories: Set<String>) {
        require(categories.isNotEmpty()) { "Choose at least one series category" }
        playlistDao.updateSelectedSeriesCategories(playlistId, encodePlaylistSelection(categories))
    }

    /**
     * Trims every entry and drops empty ones, so ["a", " a ", ""] decodes to {"a"}.
     */
    private fun decodePlaylistSelection(encoded: String?): Set<String>? {
        return encoded?.let(::JSONArray)
            ?.let { array ->
                buildSet {
                    for (index in 0 until array.length()) {
                        array.optString(index).trim()
                            .takeIf(String::isNotEmpty)
                            ?.let(::add)
                    }
                }
            }
    }

    private fun encodePlaylistSelection(values: Set<String>): String {
        return JSONArray(values.sorted()).toString()
    }

    fun observeChannels(playlistId: String): Flow<List<ChannelWithOverrides>> =
        channelQueryDao.observeChannelsWithOverrides(playlistId)

    /**
     * A blank query is passed on as null.
     */
    fun observeFilteredChannels(playlistId: String, groupName: String?, query: String?) =
        channelQueryDao.observeFilteredChannels(playlistId, groupName, query?.takeIf(String::isNotBlank))

    fun observeFavoriteChannels(playlistId: String): Flow<List<ChannelWithOverrides>> =
        channelQueryDao.observeFavoriteChannels(playlistId)

    fun observeUnifiedFavoriteChannels(playlistId: String): Flow<List<ChannelWithOverrides>> =
        channelQueryDao.observeUnifiedFavoriteChannels(playlistId)

    suspend fun getGroups(playlistId: String) = channelDao.getGroups(playlistId)

    suspend fun getChannel(channelId: String) = channelDao.getById(channelId)

    suspend fun getChannelsByPlaylist(playlistId: String) = channelDao.getChannelsByPlaylist(playlistId)

    suspend fun insertChannels(channels: List<ChannelEntity>) {
        // Ids are looked up in batches, so each DAO call receives at most 800 ids: 2,000 channels
        // give three calls of 800, 800 and 400 ids. If a batch returns the same id twice,
        // associate keeps the last value.
        val incomingIds = channels.map { it.id }
        // EPG ids already stored for these channels, looked up 800 ids at a time
        val existingEpgMap = incomingIds
            .chunked(800)
            .flatMap { idBatch -> channelDao.getEpgIdsByIds(idBatch) }
            .associate { it.id to it.epgId }
        // The EPG ids were read before this insert, which is the only point at which the previous
        // values can still be seen.
        channelDao.insertAll(channels)
        // Channels that arrive without an EPG id keep the one they had before
        val protectedOverrides = channels
            .asSequence()
            .filter { channel ->
                channel.epgId == null && existingEpgMap[channel.id] != null
            }
            .mapNotNull { channel ->
                existingEpgMap[channel.id]?.let { epgId ->
                    channel.id to epgId
                }
            }
            .toList()
        // Restored ids are written with confidence 1f, which is above both thresholds passed by
        // getLowConfidenceChannels.
        protectedOverrides.forEach { (channelId, epgId) ->
            channelDao.updateEpg(channelId, epgId, 1f)
        }
    }

    suspend fun deleteStaleChannels(playlistId: String, generation: Long) {
        channelDao.deleteStaleChannels(playlistId, generation)
    }

    suspend fun getFavoritesFirst(playlistId: String) = channelDao.getFavoritesFirst(playlistId)

    suspend fun setChannelHealth(channelId: String, isWorking: Boolean) {
        channelDao.updateHealthStatus(channelId, isWorking, System.currentTimeMillis())
    }

    suspend fun setChannelHealthBatch(results: Map<String, Boolean?>) {
        // All updates commit together or not at all. One timestamp is shared by every row in the
        // batch.
        val now = System.currentTimeMillis()
        db.withTransaction {
            // Null results are skipped. Each non-null result updates the channel row and its
            // group-source row with the same timestamp.
            results.forEach { (id, isWorking) ->
                if (isWorking != null) {
                    channelDao.updateHealthStatus(id, isWorking, now)
                    channelGroupSourceDao.updateHealthStatus(id, isWorking, now)
                }
            }
        }
    }

    suspend fun updateChannelEpgConfidence(channelId: String, confidence: Float) {
        channelDao.updateEpgConfidence(channelId, confidence)
    }

    suspend fun updateChannelEpg(channelId: String, epgId: String, confidence: Float) {
        channelDao.updateEpg(channelId, epgId, confidence)
    }

    suspend fun updateChannelEpgBatch(updates: List<ChannelEpgMatchUpdate>) {
        // Every EPG match in the batch is committed in one transaction.
        db.withTransaction {
            updates.forEach { update -> channelDao.updateEpg(update.channelId, update.epgId, update.confidence) }
        }
    }

    suspend fun getAllOverrides() = overrideDao.getAll()

    /**
     * Passes the fixed threshold 0.7f. getLowConfidenceChannels below passes 0.7f and 0.95f.
     */
    suspend fun getUnmatchedChannels(playlistId: String) = channelDao.getUnmatchedChannels(playlistId, 0.7f)

    suspend fun getLowConfidenceChannels(playlistId: String) = channelDao.getLowConfidenceChannels(playlistId, 0.7f, 0.95f)

    // Channel group, guide row, browser item and search queries, which delegate to the DAOs.
    fun observeChannelGroups(playlistId: String): Flow<List<ChannelGroupWithSources>> = channelGroupDao.observeGroupsWithSources(playlistId, false)

    suspend fun getChannelGuideRows(playlistId: String): List<ChannelGuideRow> = channelGroupDao.getGuideRows(playlistId, false)

    suspend fun getChannelGuideRowsForChannelIds(channelIds: List<String>): List<ChannelGuideRow> {
        // Example: ids ["c", "a", "x"] with rows found for "a" and "c" return [row c, row a]. Ids
        // with no row are omitted, and repeated ids return the same row again.
        if (channelIds.isEmpty()) return emptyList()
        // Rows are fetched in chunks of ids and returned in the order of channelIds.
        return channelIds.chunked(800)
            .flatMap { ids -> channelGroupDao.getGuideRowsForChannelIds(ids) }
            .associateBy { it.playableChannelId }
            .let { sourceRows ->
                channelIds.mapNotNull { id -> sourceRows[id] }
            }
    }

    fun observeAllBrowserItems(playlistId: String, showNsfw: Boolean = false, limit: Int): Flow<List<ChannelBrowserItem>> = browserRowDao.observeAll(playlistId, showNsfw, limit)

    fun observeBrowserItemsByCategory(
        playlistId: String,
        categoryId: Long,
        showNsfw: Boolean = false,
        limit: Int
    ): Flow<List<ChannelBrowserItem>> = browserRowDao.observeByCategory(playlistId, categoryId, showNsfw, limit)

    fun observeSafeBrowserItemsByCategory(
        playlistId: String,
        categoryId: Long,
        limit: Int
    ): Flow<List<ChannelBrowserItem>> = browserRowDao.observeSafeByCategory(playlistId, categoryId, limit)

    suspend fun getAllBrowserItems(playlistId: String, showNsfw: Boolean = false, limit: Int): List<ChannelBrowserItem> = browserRowDao.getAll(playlistId, showNsfw, limit)

    // Game Night (app.norberex.TalbeMexViewModel): at most 50,000 rows of the playlist, and the EPG
    // programmes that name an event's teams around its kickoff.
    suspend fun loadBrowserRows(playlistId: String): List<ChannelBrowserItem> = getAllBrowserItems(playlistId, false, 50_000)
    /**
     * Hands this repository and the arguments to the task and returns whatever its run call
     * produces.
     */
    suspend fun loadEventChannelHints(playlistId: String, events: List<app.talbemex.SportsEvent>, now: Long) =
        app.norberex.FindRelatedGamesTask(this, playlistId, events, now).run()

    suspend fun getAllBrowserItemsIncludingHidden(playlistId: String, showNsfw: Boolean = false, limit: Int): List<ChannelBrowserItem> = browserRowDao.getAllIncludingHidden(playlistId, showNsfw, limit)

    suspend fun getBrowserItemsByCategory(
        playlistId: String,
        categoryId: Long,
        showNsfw: Boolean = false,
        limit: Int
    ): List<ChannelBrowserItem> = browserRowDao.getByCategory(playlistId, categoryId, showNsfw, limit)

    suspend fun getBrowserItemsByCategories(
        playlistId: String,
        categoryIds: Set<Long>,
        showNsfw: Boolean = false,
        limit: Int
    ): List<ChannelBrowserItem> {
        // An empty category set returns at once, without a query.
        if (categoryIds.isEmpty()) return emptyList()
        return browserRowDao.getByCategories(playlistId, categoryIds.toList(), showNsfw, limit)
    }

    suspend fun getSafeBrowserItemsByCategory(
        playlistId: String,
        categoryId: Long,
        limit: Int
    ): List<ChannelBrowserItem> = browserRowDao.getSafeByCategory(playlistId, categoryId, limit)

    suspend fun getFavoriteBrowserItems(
        playlistId: String,
        showNsfw: Boolean = false,
        limit: Int
    ): List<ChannelBrowserItem> = browserRowDao.getFavorites(playlistId, showNsfw, limit)

    /**
     * Uses "household" as the default profile id, as the other recently-watched helpers do.
     */
    suspend fun getRecentlyWatchedBrowserItems(
        profileId: String = "household",
        playlistId: String,
        showNsfw: Boolean = false,
        limit: Int,
    ): List<ChannelBrowserItem> = browserRowDao.getRecentlyWatched(profileId, playlistId, showNsfw, limit)

    suspend fun searchLiveChannels(playlistId: String, query: String, limit: Int = 30): List<ChannelBrowserItem> = browserRowDao.searchSafe(playlistId, query, limit)

    suspend fun searchLiveChannelsAcrossSources(query: String, limit: Int = 30, includeHidden: Boolean = false): List<ChannelBrowserItem> {
        // A failing cross-source query counts the same as an empty result and triggers the
        // fallback below.
        val activeResults = runCatching {
            if (includeHidden) {
                browserRowDao.searchSafeAllSourcesIncludingHidden(query, limit)
            } else {
                browserRowDao.searchSafeAllSources(query, limit)
            }
        }.getOrDefault(emptyList())
        if (activeResults.isNotEmpty()) return activeResults

        // Fall back to searching each playlist on its own until enough results are found.
        val allResults = buildList {
            // Playlists are searched in DAO order, and the loop stops once the collected count
            // reaches the limit. Failing playlists contribute nothing.
            playlistDao.getAllPlaylists().forEach { playlist ->
                val results = runCatching {
                    if (includeHidden) {
                        browserRowDao.searchSafeIncludingHidden(playlist.playlistId, query, limit)
                    } else {
                        browserRowDao.searchSafe(playlist.playlistId, query, limit)
                    }
                }.getOrDefault(emptyList())
                addAll(results)
                if (size >= limit) return@buildList
            }
        }
        // A group found through more than one playlist appears once, at its first position, and
        // the list is then cut to the limit.
        return allResults
            .distinctBy { it.group.groupId }
            .take(limit)
    }

    suspend fun getBrowserItem(groupId: Long): ChannelBrowserItem? =
        browserRowDao.getByGroupId(groupId)

    /**
     * An empty id list returns at once without a query.
     */
    suspend fun getBrowserItems(groupIds: List<Long>): List<ChannelBrowserItem> =
        if (groupIds.isEmpty()) emptyList() else channelGroupDao.getBrowserItemsByGroupIds(groupIds)

    suspend fun ensureBrowserRows(playlistId: String) {
        // Browser rows are built only when the playlist has none yet and has at least one channel
        // group.
        if (browserRowDao.countByPlaylist(playlistId) > 0) return
        if (channelGroupDao.getCount(playlistId) <= 0) return
        // The build runs inside one transaction, so a failure leaves the browser table unchanged.
        db.withTransaction {
            ensureBrowserRowsBlock(playlistId)
        }
    }

    fun observeFilteredChannelGroups(playlistId: String, query: String?, showNsfw: Boolean = false) =
        channelGroupDao.observeFilteredGroups(playlistId, query?.takeIf { it.isNotBlank() }, showNsfw)

    fun observeChannelGroupsByCategory(playlistId: String, categoryId: Long, showNsfw: Boolean = false) =
        channelGroupDao.observeGroupsByCategory(playlistId, categoryId, showNsfw)

    fun observeFavoriteChannelGroups(playlistId: String, showNsfw: Boolean = false) =
        channelGroupDao.observeFavoriteGroups(playlistId, showNsfw)

    fun observeRecentlyWatchedChannelGroups(profileId: String = "household", playlistId: String, showNsfw: Boolean = false) =
        channelGroupDao.observeRecentlyWatchedGroups(profileId, playlistId, showNsfw)

    fun observeCategories(playlistId: String, showNsfw: Boolean = false, showDead: Boolean = false) = logicalCategoryDao.observeVisible(playlistId, showNsfw, showDead)

    fun observeHiddenLogicalCategories() = logicalCategoryDao.observeHidden()

    fun observeHiddenChannelGroups() = channelGroupDao.observeHidden()

    suspend fun findChannelGroupByName(playlistId: String, displayName: String): ChannelGroupEntity? =
        channelGroupDao.findByName(playlistId, displayName)

    suspend fun getChannelGroupsByPlaylist(playlistId: String): List<ChannelGroupEntity> =
        channelGroupDao.getByPlaylist(playlistId)

    suspend fun replaceChannelGroups(
        playlistId: String,
        generation: Long,
        items: List<ChannelGroupBatchItem>
    ) {
        // A groupId of 0 marks a group that is not stored yet; groups with a non-zero id are
        // updated in place.
        val groupsWithIds = items.filter { it.group.groupId != 0L }
        val groupsWithoutIds = items.filter { it.group.groupId == 0L }

        if (groupsWithIds.isNotEmpty()) {
            channelGroupDao.updateAll(groupsWithIds.map { it.group })
        }
        // The returned ids are expected in the same order as groupsWithoutIds; the mapping below
        // depends on that order.
        val insertedGroupIds = if (groupsWithoutIds.isNotEmpty()) {
            channelGroupDao.insertAllReturningIds(groupsWithoutIds.map { it.group })
        } else {
            emptyList()
        }

        // insertIndex walks the new ids in item order. Example: items with ids [5, 0, 0] and
        // inserted ids [11, 12] map to [5, 11, 12].
        var insertIndex = 0
        val groupIdByEntity = items.map { item ->
            item.group.groupId.takeIf { it != 0L } ?: insertedGroupIds[insertIndex++]
        }

        // Every source row points at its group's final id. VideoQuality.valueOf throws
        // IllegalArgumentException if a quality name has no matching VideoQuality constant.
        val allSourceEntities = items.mapIndexed { index, item ->
            val groupId = groupIdByEntity[index]
            item.sources.map { source ->
                ChannelGroupSourceEntity(
                    groupId = groupId,
                    channelId = source.channelId,
                    quality = VideoQuality.valueOf(source.quality.name),
                    isWorking = source.isWorking,
                    lastTestedTimestamp = source.lastTestedTimestamp,
                )
            }
        }.flatten()

        // Source rows are written in chunks of at most 1,000; 2,500 sources give three inserts of
        // 1,000, 1,000 and 500.
        allSourceEntities.chunked(1_000).forEach { chunk ->
            channelGroupSourceDao.insertAll(chunk)
        }
        // Runs after this batch's groups are written, so only groups whose generation differs from
        // the one given are removed.
        channelGroupDao.deleteStaleGroups(playlistId = playlistId, currentGeneration = generation)

        // Each browser row copies the group's columns and adds derived fields: the playable
        // channel, the source count, the working-source count and the best quality name.
        val browserRows = items.mapIndexed { index, item ->
            val entity = item.group.copy(groupId = groupIdByEntity[index])
            // A null isWorking counts as working; only an explicit false excludes a source.
            val workingSources = item.sources.filter { it.isWorking != false }
            // The highest VideoQuality ordinal among working sources wins. With no working sources
            // the quality is null.
            val preferredQuality = workingSources.maxByOrNull { it.quality.ordinal }?.quality
            BrowserRowEntity(
                entity.groupId,
                entity.playlistId,
                entity.displayName,
                entity.logoUrl,
                entity.epgId,
                entity.preferredSourceId,
                entity.isHidden,
                entity.isFavorite,
                entity.isNsfw,
                entity.displayOrder,
                entity.categoryId,
                entity.lastSeenGeneration,
                entity.preferredSourceId ?: workingSources.firstOrNull()?.channelId,
                item.sources.size,
                workingSources.size,
                preferredQuality?.name,
            )
        }

        // Rows are upserted in chunks of 1,000, and stale browser rows are then removed using the
        // same generation.
        browserRows.chunked(1_000).forEach { chunk ->
            browserRowDao.upsertAll(chunk)
        }
        browserRowDao.deleteStale(playlistId = playlistId, generation = generation)
    }

    suspend fun createChannelGroup(group: ChannelGroupEntity): Long = channelGroupDao.insert(group)

    suspend fun updateChannelGroup(group: ChannelGroupEntity) {
        channelGroupDao.insert(group)
    }

    suspend fun getNsfwChannelIds(playlistId: String): Set<String> {
        // Takes a single snapshot of the flow, with NSFW groups shown.
        val groupsWithSources = channelGroupDao.observeGroupsWithSources(playlistId, showNsfw = true).first()

        // showNsfw = true is required above so NSFW groups are present in the snapshot this filter
        // checks.
        val nsfwGroups = groupsWithSources.filter { it.group.isNsfw }
        
        // Channel ids of every source belonging to an NSFW group
        return nsfwGroups.flatMap { it.sources.map { source -> source.channelId } }
            .toSet()
    }

    suspend fun upsertChannelGroupSources(sources: List<ChannelGroupSourceEntity>) =
        channelGroupSourceDao.insertAll(sources)

    /**
     * The group table and the browser row change in one transaction so the two never disagree
     * about the preferred source.
     */
    suspend fun setChannelGroupPreferredSource(groupId: Long, sourceId: String?) = db.withTransaction {
        channelGroupDao.setPreferredSource(groupId, sourceId)
        browserRowDao.setPreferredSource(groupId, sourceId)
    }

    suspend fun deleteStaleChannelGroups(playlistId: String, generation: Long) =
        channelGroupDao.deleteStaleGroups(playlistId, generation)

    /**
     * The favorite flag is written to the group and to its browser row in one transaction.
     */
    suspend fun setGroupFavorite(groupId: Long, favorite: Boolean) = db.withTransaction {
        channelGroupDao.setFavorite(groupId, favorite)
        browserRowDao.setFavorite(groupId, favorite)
    }

    /**
     * The hidden flag is written to the group and to its browser row in one transaction.
     */
    suspend fun setGroupHidden(groupId: Long, hidden: Boolean) = db.withTransaction {
        channelGroupDao.setHidden(groupId, hidden)
        browserRowDao.setHidden(groupId, hidden)
    }

    // ─── Logical Categories ───────────────────────────────────────────────────

    suspend fun setLogicalCategoriesHidden(categoryIds: Collection<Long>, hidden: Boolean) {
        // An empty collection returns without opening a transaction.
        if (categoryIds.isEmpty()) return
        db.withTransaction {
            logicalCategoryDao.setHidden(categoryIds.toList(), hidden)
        }
    }

    // ─── Channel Groups ───────────────────────────────────────────────────────

    suspend fun setGroupNsfw(groupId: Long, nsfw: Boolean) {
        db.withTransaction {
            channelGroupDao.setNsfw(groupId, nsfw)
            // Keep the browser row for this group consistent with the group itself.
            browserRowDao.setNsfw(groupId, nsfw)
        }
    }

    suspend fun getChannelGroupForChannel(channelId: String): ChannelGroupEntity? {
        // Null when the channel belongs to no group; otherwise the group of the source row the DAO
        // returns.
        val source = channelGroupSourceDao.getByChannelId(channelId) ?: return null
        return channelGroupDao.getById(source.groupId)
    }

    suspend fun getChannelGroupSources(groupId: Long): List<ChannelGroupSourceEntity> =
        channelGroupSourceDao.getByGroupId(groupId)

    suspend fun setChannelGroupSourceHealth(channelId: String, isWorking: Boolean) {
        channelGroupSourceDao.updateHealthStatus(channelId, isWorking, System.currentTimeMillis())
    }

    suspend fun getChannelGroupCount(playlistId: String): Int =
        channelGroupDao.getCount(playlistId)

    // ─── User Overrides ───────────────────────────────────────────────────────

    suspend fun getOverride(channelId: String): OverrideEntity? =
        overrideDao.getByChannelId(channelId)

    suspend fun upsertOverride(override: OverrideEntity) {
        overrideDao.upsert(override)
    }

    suspend fun setFavorite(channelId: String, favorite: Boolean) {
        // A channel without overrides gets a new OverrideEntity holding only its id. Only the
        // favorite flag is changed, so other override fields survive.
        val existing = overrideDao.getByChannelId(channelId) ?: OverrideEntity(channelId = channelId)
        overrideDao.upsert(existing.copy(isFavorite = favorite))
    }

    suspend fun setHidden(channelId: String, hidden: Boolean) {
        // Same read-modify-write as setFavorite, changing only the hidden flag.
        val existing = overrideDao.getByChannelId(channelId) ?: OverrideEntity(channelId = channelId)
        overrideDao.upsert(existing.copy(isHidden = hidden))
    }

    suspend fun setCustomEpgId(channelId: String, epgId: String?) {
        // A null epgId is stored as null, which clears an earlier custom EPG id.
        val existing = overrideDao.getByChannelId(channelId) ?: OverrideEntity(channelId = channelId)
        overrideDao.upsert(existing.copy(customEpgId = epgId))
    }

    // ─── Pending Overrides ───────────────────────────────────────────────────

    suspend fun insertPendingOverrides(overrides: List<PendingOverrideEntity>) {
        pendingOverrideDao.upsertAll(overrides)
    }

    /** Returns all pending overrides for a playlist. */
    suspend fun getPendingOverridesForPlaylist(playlistId: String): List<PendingOverrideEntity> =
        pendingOverrideDao.getForPlaylist(playlistId)

    // Handles applying pending overrides, program queries, and building playback,
    // catch-up, movie and episode stream URLs.
    /** Moves pending overrides whose channels now exist into the active overrides. */
    suspend fun applyPendingOverrides(playlistId: String) {
        // Only pending overrides whose channel already exists are moved; the others stay pending
        // for a later call.
        val pending = pendingOverrideDao.getForPlaylist(playlistId)
        // One channel lookup per pending override.
        val applicable = pending.filter { channelDao.getById(it.channelId) != null }
        if (applicable.isEmpty()) return
        val channelIds = applicable.map { it.channelId }
        // The active overrides are upserted before the pending rows are deleted, so a failed
        // upsert leaves the pending rows in place. The two steps are not in one transaction.
        overrideDao.upsertAll(applicable.map { it.toActiveOverride() })
        pendingOverrideDao.deleteAll(channelIds)
    }

    suspend fun insertPrograms(programs: List<ProgramEntity>) {
        programDao.insertAll(programs)
    }

    suspend fun insertEpgChannels(playlistId: String, channels: List<EpgChannelEntity>) {
        // A channel from another playlist throws IllegalArgumentException before anything is
        // deleted.
        require(channels.all { it.playlistId == playlistId })
        // Delete and insert share one transaction, so a failed insert rolls back to the previous
        // set. An empty list clears all EPG channels of the playlist.
        db.withTransaction {
            db.epgChannelDao().deleteForPlaylist(playlistId)
            db.epgChannelDao().insertAll(channels)
        }
    }

    suspend fun purgeOldPrograms(cutoff: Long) {
        programDao.purgeOld(cutoff)
    }

    suspend fun getProgramsInWindow(playlistId: String, epgIds: List<String>, windowStart: Long, windowEnd: Long): List<ProgramEntity> =
        programDao.getProgramsInWindow(playlistId, epgIds, windowStart, windowEnd)

    suspend fun getCurrentProgram(playlistId: String, epgId: String, now: Long): ProgramEntity? =
        programDao.getCurrentProgram(playlistId, epgId, now)

    /**
     * Returns the channel's own stream URL if it has one; otherwise builds an Xtream
     * live URL from the playlist's server URL and stored credentials.
     */
    suspend fun getPlaybackUrl(channel: ChannelEntity): String {
        // A stored streamUrl is returned as is, and no playlist or credentials are read.
        channel.streamUrl?.let { return it }
        val streamId = channel.sourceStreamId ?: error("Channel has no playable source")
        val containerExtension = channel.streamExtension ?: ""
        val playlist = playlistDao.getById(channel.playlistId)
            ?: error("Playlist not found")
        val creds = credentialStore.get(channel.playlistId)
            ?: error("Credentials not found")
        val server = playlist.serverUrl?.trimEnd('/')
            ?: error("Server URL not configured")
        // Example: server "srv/", user "u", password "p", stream 42 and extension "ts" give
        // "srv/live/u/p/42.ts". With no extension, the URL ends in "42.".
        return "$server/live/${creds.username}/${creds.password}/$streamId.$containerExtension"
    }

    /**
     * Builds the catch-up/timeshift URL for a past program on [channel].
     */
    suspend fun getCatchupUrl(channel: ChannelEntity, startTimeMs: Long, endTimeMs: Long): String {
        val playlist = playlistDao.getById(channel.playlistId)
            ?: error("Playlist not found")

        // Credentials are loaded only for XTREAM playlists; for every other source type the
        // builder receives null.
        val creds = if (playlist.sourceType == SourceType.XTREAM) {
            val xtreamCredentials = credentialStore.get(channel.playlistId)
                ?: error("Credentials not found for playlist ${channel.playlistId}")
            CatchupUrlBuilder.Credentials(xtreamCredentials.username, xtreamCredentials.password)
        } else null

        return CatchupUrlBuilder.build(
            channel = channel,
            playlist = playlist,
            credentials = creds,
            startTimeMs = startTimeMs,
            endTimeMs = endTimeMs,
        )
    }

    /**
     * Builds the stream URL for a movie, depending on the playlist's source type
     * (Jellyfin/Emby, Plex or Xtream Codes).
     */
    suspend fun getMovieUrl(
        playlistId: String,
        streamId: String,
        containerExtension: String?
    ): String = withContext(Dispatchers.IO) {
        val playlist = playlistDao.getById(playlistId) ?: error("Playlist not found")
        // Credentials and a server URL are required before the source type is checked, so every
        // branch, PLEX included, fails with an error when either is missing.
        val creds = credentialStore.get(playlistId) ?: error("Credentials not found")
        val server = playlist.serverUrl?.trimEnd('/') ?: error("Server URL not configured")
        if (playlist.sourceType == SourceType.JELLYFIN || playlist.sourceType == SourceType.EMBY) {
            // EMBY URLs gain a "/emby" path unless the server URL already ends with it in any
            // letter case: "srv" becomes "srv/emby/Videos/42/stream?static=true&api_key=…", while
            // "srv/EMBY" is kept unchanged.
            val base = if (playlist.sourceType == SourceType.EMBY && !server.endsWith("/emby", ignoreCase = true)) {
                "$server/emby"
            } else {
                server
            }
            return@withContext "$base/Videos/$streamId/stream?static=true&api_key=${creds.password}"
        }
        if (playlist.sourceType == SourceType.PLEX) {
            // PLEX URLs are built by withPlexEndpoint, which tries each saved address and
            // remembers the first one that works.
            return@withContext withPlexEndpoint(playlistId) { baseUrl, token ->
                plexApi.streamUrl(baseUrl, token, streamId)
            }
        }
        // Every remaining source type builds an Xtream-style movie URL; a null extension leaves
        // nothing after the final dot.
        val ext = containerExtension ?: ""
        "$server/movie/${creds.username}/${creds.password}/$streamId.$ext"
    }

    suspend fun getPersonalServerTranscodeUrl(mediaId: String): String? =
        withContext(Dispatchers.IO) { personalServerTranscodeUrl(mediaId) }

    suspend fun getEpisodeUrl(
        playlistId: String,
        streamId: String,
        containerExtension: String?
    ): String = withContext(Dispatchers.IO) {
        // Same steps as getMovieUrl; only the Xtream path segment differs ("/series/" instead of
        // "/movie/").
        val playlist = playlistDao.getById(playlistId) ?: error("Playlist not found")
        val creds = credentialStore.get(playlistId) ?: error("Credentials not found")
        val server = playlist.serverUrl?.trimEnd('/') ?: error("Server URL not configured")
        if (playlist.sourceType == SourceType.JELLYFIN || playlist.sourceType == SourceType.EMBY) {
            val base = if (playlist.sourceType == SourceType.EMBY && !server.endsWith("/emby", ignoreCase = true)) {
                "$server/emby"
            } else {
                server
            }
            return@withContext "$base/Videos/$streamId/stream?static=true&api_key=${creds.password}"
        }
        if (playlist.sourceType == SourceType.PLEX) {
            return@withContext withPlexEndpoint(playlistId) { baseUrl, token ->
                plexApi.streamUrl(baseUrl, token, streamId)
            }
        }
        val ext = containerExtension ?: ""
        "$server/series/${creds.username}/${creds.password}/$streamId.$ext"
    }

    suspend fun getStreamUrlForProgress(progress: WatchProgressEntity): Triple<String, String, String>? {
        // Movie progress uses itemId as the VOD id. The stream id falls back to vodId when
        // sourceStreamId is null.
        return if (!progress.isSeries) {
            val movie = vodDao.getById(progress.itemId) ?: return null
            val playlistId = movie.playlistId
            val streamId = movie.sourceStreamId ?: movie.vodId
            val extension = movie.containerExtension
            val url = getMovieUrl(playlistId, streamId, extension)
            Triple(url, progress.itemId, movie.name)
        } else {
            // Series progress ids have the form "seriesVodId::season::episode"
            val parts = progress.itemId.split("::")
            // Example: "p1_77::2::5" splits into series "p1_77", season 2 and episode 5. Any other
            // part count, or a non-numeric season or episode, returns null.
            if (parts.size != 3) return null
            val seriesVodId = parts[0]
            val season1 = parts[1].toIntOrNull() ?: return null
            val episodeNumber = parts[2].toIntOrNull() ?: return null

            val episode = vodDao.getEpisode(seriesVodId, season1, episodeNumber) ?: return null
            val series = vodDao.getById(seriesVodId)
            // If the series row is gone, the playlist id is taken as the text before the first "_"
            // in the episode's series id: "p1_77" gives "p1".
            val playlistId = series?.playlistId ?: episode.seriesVodId.substringBefore("_")
            // Without a source stream id, the episode's numeric row id is used as the stream id.
            val streamId = episode.sourceStreamId ?: episode.id.toString()
            val extension = episode.streamExtension
            val url = getEpisodeUrl(playlistId, streamId, extension)
            // The title falls back to "Episode 5" for episode number 5 when progress has no
            // episode title.
            Triple(url, progress.itemId, progress.episodeTitle ?: "Episode $episodeNumber")
        }
    }

    suspend fun recordPlayAttempt(channelId: String): Result<Unit> {
        // Each recorder passes one metric to the DAO and leaves the other counters at the DAO's
        // defaults. Failures are logged as warnings and returned as a failed Result rather than
        // thrown.
        return runCatching {
            sourceMetricsDao.recordSourceMetrics(
                channelId,
                playAttempts = 1
            )
        }.onFailure { error ->
            Log.w(TAG, "Failed to record play attempt", error)
        }
    }

    suspend fun recordPlaySuccess(channelId: String): Result<Unit> {
        return runCatching {
            sourceMetricsDao.recordSourceMetrics(
                channelId,
                playSuccesses = 1
            )
        }.onFailure { error ->
            Log.w(TAG, "Failed to record play success", error)
        }
    }

    /**
     * count is passed through unchanged, so several buffer events can be recorded in one call.
     */
    suspend fun recordBufferEvent(channelId: String, count: Int = 1): Result<Unit> {
        return runCatching {
            sourceMetricsDao.recordSourceMetrics(
                channelId,
                bufferEvents = count
            )
        }.onFailure { error ->
            Log.w(TAG, "Failed to record buffer event", error)
        }
    }

    suspend fun recordPlayError(channelId: String): Result<Unit> {
        return runCatching {
            sourceMetricsDao.recordSourceMetrics(
                channelId,
                playErrors = 1
            )
        }.onFailure { error ->
            Log.w(TAG, "Failed to record play error", error)
        }
    }

    suspend fun recordPlayDuration(channelId: String, durationMs: Long): Result<Unit> {
        return runCatching {
            sourceMetricsDao.recordSourceMetrics(
                channelId,
                playDurationMs = durationMs
            )
        }.onFailure { error ->
            Log.w(TAG, "Failed to record play duration", error)
        }
    }

    suspend fun getSourceMetrics(channelId: String): SourceMetricsEntity? {
        return sourceMetricsDao.getByChannelId(channelId)
    }

    suspend fun getNextBestSource(
        groupId: Long,
        excludedChannelIds: Set<String>
    ): ChannelGroupSourceEntity? {
        // Sources in excludedChannelIds and sources explicitly marked not working are removed.
        // Each remaining source is scored from its metrics, and one metrics lookup is made per
        // source.
        return channelGroupSourceDao.getByGroupId(groupId)
            .filter { source -> source.channelId !in excludedChannelIds && source.isWorking != false }
            .map { source ->
                // Sources without metrics get a neutral score.
                val score = sourceMetricsDao.getByChannelId(source.channelId)?.getScore() ?: 50f
                source to score
            }
            .maxWithOrNull(
                compareBy<Pair<ChannelGroupSourceEntity, Float>> { it.second }
                    .thenBy { it.first.isWorking == true }
                    .thenBy { it.first.channelId }
            )
            ?.first
    }

    fun observeMovies(playlistId: String): Flow<List<VodItemEntity>> =
        vodDao.observeMovies(playlistId)

    fun observeSeries(playlistId: String): Flow<List<VodItemEntity>> =
        vodDao.observeSeries(playlistId)

    fun observeVodSearch(playlistId: String, query: String?): Flow<List<VodItemEntity>> =
        vodDao.observeSearch(playlistId, query)

    fun observeVodByCategory(
        playlistId: String,
        isSeries: Boolean,
        category: String?
    ): Flow<List<VodItemEntity>> =
        vodDao.observeByCategory(playlistId, isSeries, category)

    suspend fun getVodByCategory(
        playlistId: String,
        isSeries: Boolean,
        category: String,
        limit: Int
    ): List<VodItemEntity> =
        vodDao.getByCategory(playlistId, isSeries, category, limit)

    suspend fun searchVod(
        playlistId: String,
        query: String,
        isSeries: Boolean,
        limit: Int = 30
    ): List<VodItemEntity> =
        vodDao.searchByName(playlistId, isSeries, query, limit)

    suspend fun searchVodAcrossSources(
        query: String,
        isSeries: Boolean,
        limit: Int = 30
    ): List<VodItemEntity> {
        // A failing cross-source query is treated like an empty result.
        val direct = runCatching {
            vodDao.searchByNameAllSources(isSeries, query, limit)
        }.getOrNull().orEmpty()

        if (direct.isNotEmpty()) return direct

        // Fall back to searching each playlist until enough results are collected.
        val fallback = buildList {
            // Playlists are searched in DAO order until the collected count reaches the limit.
            // Results are then de-duplicated on playlist and VOD id together, since the same vodId
            // can exist in several playlists.
            for (playlist in playlistDao.getAllPlaylists()) {
                val found = runCatching {
                    vodDao.searchByName(playlist.playlistId, isSeries, query, limit)
                }.getOrNull().orEmpty()
                addAll(found)
                if (size >= limit) break
            }
        }.distinctBy { "${it.playlistId}::${it.vodId}" }

        val baseResults = fallback.take(limit)
        if (baseResults.isNotEmpty()) return baseResults

        // Last resort: fuzzy matching against the in-memory title index. A query with no letters
        // or digits, such as "!!", normalizes to blank and returns nothing.
        val normalizedQuery = normalizeCatalogSearchText(query)
        if (normalizedQuery.isBlank()) return emptyList()
        // The compact form lets "spider man" also be compared as "spiderman".
        val compactQuery = normalizedQuery.replace(" ", "")
        val index = getVodSearchIndex(isSeries)
        // Scanning the whole index is CPU work, so it runs on the default dispatcher. Results keep
        // index order.
        val indexedMatches = withContext(Dispatchers.Default) {
            searchVodMatchedCandidates(index, limit, normalizedQuery, compactQuery)
        }
        PerformanceTrace.record(
            "VOD title index searched (queryLength=${query.length}, " +
                "series=$isSeries, indexed=${index.size}, matches=${indexedMatches.size})"
        )
        // The trace is recorded even when nothing matched; only the query length is logged, not
        // the query itself.
        if (indexedMatches.isEmpty()) return emptyList()

        val byPlaylist = indexedMatches.groupBy { it.playlistId }
        // One getByIds call per playlist turns the matched ids back into full rows.
        val hydrated = byPlaylist.flatMap { (playlistId, candidates) ->
            vodDao.getByIds(playlistId, candidates.map { it.vodId })
        }.associateBy { "${it.playlistId}::${it.vodId}" }

        // Rows come back in index-match order, not DAO order. Candidates whose row has been
        // deleted since the index was built are dropped.
        return indexedMatches.mapNotNull { candidate ->
            hydrated["${candidate.playlistId}::${candidate.vodId}"]
        }
    }

    // Cached VOD search indexes, movie and series catalog counts, and upcoming-program searches.
    suspend fun getVodCatalogCounts(): Pair<Int, Int> {
        // Two count queries, returned as (movies, series).
        val movies = vodDao.countByType(isSeries = false)
        val series = vodDao.countByType(isSeries = true)
        return movies to series
    }

    /** Lazy index: built on first use and cached until invalidated */
    private suspend fun getVodSearchIndex(isSeries: Boolean): List<IndexedVodSearchCandidate> {
        // Fast path without the lock, for when an index is already cached.
        val existing = if (isSeries) seriesSearchIndex else movieSearchIndex
        if (existing != null) return existing

        // Mutex prevents concurrent index builds
        return vodSearchIndexMutex.withLock {
            // Double-check after acquiring lock
            val cached = if (isSeries) seriesSearchIndex else movieSearchIndex
            // Returning from inside withLock still releases the mutex, since withLock unlocks in a
            // finally block.
            if (cached != null) return cached
            // Building the index is CPU work, so it runs on the default dispatcher while the mutex
            // is held; concurrent callers wait and then reuse the result.
            val built = withContext(Dispatchers.Default) {
                buildVodSearchIndex(isSeries)
            }
            if (isSeries) {
                seriesSearchIndex = built
            } else {
                movieSearchIndex = built
            }
            built
        }
    }

    private fun invalidateVodSearchIndex() {
        // Both indexes are cleared together, even when only movies or only series changed.
        movieSearchIndex = null
        seriesSearchIndex = null
    }

    /**
     * The default window is seven days: 7 × 24 × 60 × 60,000 = 604,800,000 ms after now.
     */
    suspend fun searchUpcomingPrograms(
        playlistId: String,
        query: String,
        now: Long = System.currentTimeMillis(),
        windowEnd: Long = now + 7L * 24L * 60L * 60_000L,
        limit: Int = 30,
    ): List<ProgramSearchResult> = programDao.searchUpcoming(
        playlistId = playlistId,
        query = query,
        fromMs = now,
        toMs = windowEnd,
        limit = limit,
    )

    suspend fun searchUpcomingProgramsAcrossSources(
        query: String,
        now: Long = System.currentTimeMillis(),
        windowEnd: Long = now + 7L * 24L * 60L * 60_000L,
        limit: Int = 30,
    ): List<ProgramSearchResult> {
        // A failing cross-source query counts as empty and falls through to the per-playlist loop.
        val bulkResults = runCatching {
            programDao.searchUpcomingAllSources(
                query = query,
                fromMs = now,
                toMs = windowEnd,
                limit = limit,
            )
        }.getOrDefault(emptyList())

        if (bulkResults.isNotEmpty()) return bulkResults

        // Fall back to searching each playlist separately
        val aggregate = mutableListOf<ProgramSearchResult>()
        val playlists = playlistDao.getAllPlaylists()
        for (playlist in playlists) {
            val results = runCatching {
                programDao.searchUpcoming(
                    playlistId = playlist.playlistId,
                    query = query,
                    fromMs = now,
                    toMs = windowEnd,
                    limit = limit,
                )
            }.getOrDefault(emptyList())
            aggregate += results
            if (aggregate.size >= limit) break
        }
        // Duplicates are removed on playlist and program id together, then results are ordered by
        // start time and cut to the limit.
        return aggregate
            .distinctBy { "${it.playlistId}::${it.programId}" }
            .sortedBy { it.startTime }
            .take(limit)
    }

    suspend fun getVodItem(vodId: String) = vodDao.getById(vodId)

    /**
     * Fetches full movie metadata from the Xtream server and stores it.
     * Only Xtream movies without core metadata are enriched; series and other sources are skipped.
     */
    suspend fun enrichMovieMetadata(vodId: String): VodItemEntity? = withContext(Dispatchers.IO) {
        // A missing row returns null. Every other early exit returns the stored item unchanged, so
        // callers can still show it.
        val vodItem = vodDao.getById(vodId) ?: return@withContext null
        if (vodItem.isSeries) return@withContext vodItem
        if (vodItem.hasCoreMovieMetadata()) return@withContext vodItem

        val playlist = playlistDao.getById(vodItem.playlistId) ?: return@withContext vodItem
        if (playlist.sourceType != SourceType.XTREAM) return@withContext vodItem

        val credentials = credentialStore.get(vodItem.playlistId) ?: return@withContext vodItem
        val serverUrl = playlist.serverUrl ?: return@withContext vodItem
        // Xtream's VOD info call needs a numeric stream id; a non-numeric one skips enrichment.
        val sourceStreamId = vodItem.sourceStreamId?.toIntOrNull() ?: return@withContext vodItem

        val fetcher = XtreamVodFetcher()
        val detail = fetcher.getVodInfo(serverUrl, credentials.username, credentials.password, sourceStreamId)
            ?: return@withContext vodItem

        val enriched = fetcher.mergeMovieDetail(vodItem, detail)
        // The merged item is written only when it differs from the stored one under data-class
        // equality, which avoids a write when the server added nothing.
        if (enriched != vodItem) {
            vodDao.insertAll(listOf(enriched))
        }
        return@withContext enriched
    }

    suspend fun getVodItemsByIds(playlistId: String, vodIds: List<String>): List<VodItemEntity> {
        // An empty id list returns at once without a query.
        if (vodIds.isEmpty()) return emptyList()
        return vodDao.getByIds(playlistId, vodIds)
    }

    /**
     * Fetches episodes for a single series on demand and stores them in the DB.
     * Returns true if episodes were fetched successfully, false otherwise.
     */
    suspend fun fetchSeriesEpisodes(seriesVodId: String): Boolean = withContext(Dispatchers.IO) {
        // Returns false when the id is unknown, belongs to a movie, or its playlist is gone.
        val seriesVod = vodDao.getById(seriesVodId) ?: return@withContext false
        if (!seriesVod.isSeries) return@withContext false
        val playlist = playlistDao.getById(seriesVod.playlistId) ?: return@withContext false

        // XTREAM series are fetched directly: the series is looked up by its numeric stream id,
        // and any failed lookup or a null detail returns false.
        if (playlist.sourceType == SourceType.XTREAM) {
            val credentials = credentialStore.get(playlist.playlistId) ?: return@withContext false
            val serverUrl = playlist.serverUrl ?: return@withContext false
            val seriesId = seriesVod.sourceStreamId?.toIntOrNull() ?: return@withContext false

            val fetcher = XtreamVodFetcher()
            val detail = fetcher.getSeriesInfo(serverUrl, credentials.username, credentials.password, seriesId)
                ?: return@withContext false

            // Each metadata field from the server replaces the stored value only when it is
            // non-null.
            val enrichedSeries = seriesVod.copy(
                name = detail.metadata.name ?: seriesVod.name,
                posterUrl = detail.metadata.posterUrl ?: seriesVod.posterUrl,
                backdropUrl = detail.metadata.backdropUrl ?: seriesVod.backdropUrl,
                rating = detail.metadata.rating ?: seriesVod.rating,
                year = detail.metadata.year ?: seriesVod.year,
                plot = detail.metadata.plot ?: seriesVod.plot,
                genre = detail.metadata.genre ?: seriesVod.genre,
                director = detail.metadata.director ?: seriesVod.director,
                cast = detail.metadata.cast ?: seriesVod.cast,
            )
            // Without a TVMaze client, the series is stored as merged from the server.
            val enrichedWithTvMaze = tvMazeClient?.enrichSeries(enrichedSeries) ?: enrichedSeries

            // Every episode of every season is mapped to an entity stamped with the playlist's
            // current sync generation.
            val episodeEntities = detail.seasons.flatMap { season ->
                season.episodes.map { episode ->
                    fetcher.mapEpisodeToEntity(
                        seriesVodId = seriesVodId,
                        seasonNum = season.seasonNum,
                        episodeNum = episode.episodeNum,
                        episode = episode,
                        generation = playlist.syncGeneration,
                    )
                }
            }
            // TVMaze enrichment of episodes is skipped when no client is set.
            val finalEpisodes = tvMazeClient?.enrichEpisodes(enrichedWithTvMaze, episodeEntities) ?: episodeEntities

            // The series and its episodes are written in one transaction.
            db.withTransaction {
                enrichSeriesEpisodes(enrichedWithTvMaze, seriesVodId, finalEpisodes)
            }
            // The series update is stored even when the server lists no episodes, but the method
            // then returns false.
            return@withContext finalEpisodes.isNotEmpty()
        }

        // Each remaining personal-server type gets its own content source; EMBY reuses the
        // Jellyfin source with a different id and server name.
        val syncSource = when (playlist.sourceType) {
            SourceType.PLEX -> PlexContentSource(this@IptvRepository, credentialStore, plexApi)
            SourceType.JELLYFIN -> JellyfinContentSource(this@IptvRepository, credentialStore)
            SourceType.EMBY -> JellyfinContentSource(
                this@IptvRepository,
                credentialStore,
                id = "emby",
                serverName = "Emby",
            )
            // These source types have no per-series episode fetch here.
            SourceType.M3U, SourceType.STREMIO, SourceType.SURGE_SERVER -> return@withContext false
            // XTREAM returned above, so this branch only satisfies the exhaustive when and is not
            // reached.
            SourceType.XTREAM -> error("Handled below")
        }
        // Episodes are stamped with the playlist's current sync generation.
        val episodes = syncSource.fetchSeriesEpisodes(playlist.playlistId, seriesVod.toVodItemDto())
            .map { it.toVodEpisodeEntity().copy(lastSeenGeneration = playlist.syncGeneration) }
        // An empty fetch returns false before any write, so stored episodes are kept.
        if (episodes.isEmpty()) return@withContext false
        db.withTransaction {
            // Only episodes are stored on this path; the series row is left as it is.
            replaceSeriesEpisodes(seriesVodId, episodes)
        }
        true
    }
    suspend fun getVodCategories(playlistId: String, isSeries: Boolean) = vodDao.getCategories(playlistId, isSeries)

    suspend fun insertVodItems(items: List<VodItemEntity>) {
        // The title indexes are cleared after each insert, so the next fuzzy search rebuilds them.
        vodDao.insertAll(items)
        invalidateVodSearchIndex()
    }

    /**
     * A movie counts as complete only when it has a non-blank poster, plot and genre and a
     * non-null year; missing any one of them makes it eligible for enrichment.
     */
    private fun VodItemEntity.hasCoreMovieMetadata(): Boolean =
            !posterUrl.isNullOrBlank() &&
                    !plot.isNullOrBlank() &&
                    year != null &&
                    !genre.isNullOrBlank()

    /**
     * Example: "Spider-Man: No Way!" becomes "spider man no way". Characters outside a–z and 0–9,
     * accented letters included, become spaces, so "Amélie" becomes "am lie".
     */
    internal fun normalizeCatalogSearchText(value: String): String =
            value.lowercase()
                    .replace(Regex("[^a-z0-9]+"), " ")
                    .trim()
                    .replace(Regex("\\s+"), " ")

    suspend fun deleteStaleVodItems(playlistId: String, generation: Long) {
        vodDao.deleteStale(playlistId, generation)
        // Stale rows are deleted first, then the cached indexes are dropped.
        invalidateVodSearchIndex()
    }

    fun observeEpisodes(seriesVodId: String): Flow<List<VodEpisodeEntity>> =
            vodDao.observeEpisodes(seriesVodId)
    fun observeSeasonEpisodes(seriesVodId: String, seasonNum: Int): Flow<List<VodEpisodeEntity>> =
            vodDao.observeSeasonEpisodes(seriesVodId, seasonNum)
    suspend fun getSeasons(seriesVodId: String): List<Int> = vodDao.getSeasons(seriesVodId)
    suspend fun getEpisode(episodeId: Long): VodEpisodeEntity? = vodDao.getEpisodeById(episodeId)
    suspend fun getNextEpisode(
            seriesVodId: String,
            seasonNum: Int,
            episodeNum: Int
    ): VodEpisodeEntity? = vodDao.getNextEpisode(seriesVodId, seasonNum, episodeNum)
    suspend fun insertVodEpisodes(episodes: List<VodEpisodeEntity>) =
            vodDao.insertEpisodes(episodes)

    suspend fun getWatchProgress(
            profileId: String,
            itemId: String
    ): WatchProgressEntity? = watchProgressDao.getByItemId(profileId, itemId)

    suspend fun updateWatchProgress(progress: WatchProgressEntity) {
        watchProgressDao.upsert(progress)
    }

    suspend fun getVodItemBySourceStreamId(
            playlistId: String,
            sourceStreamId: String
    ): VodItemEntity? = vodDao.getBySourceStreamId(playlistId, sourceStreamId)

    fun reportPlexPlaybackAsync(mediaId: String, state: String, positionMs: Long, durationMs: Long) {
        // Returns immediately. Any Throwable from the report is caught and ignored, so a failed
        // report never reaches the caller or the scope.
        scope.launch {
            try {
                reportPlexPlayback(mediaId, state, positionMs, durationMs)
            } catch (_: Throwable) {
                // Reporting failures are ignored
            }
        }
    }

    fun saveWatchProgressAsync(progress: WatchProgressEntity) {
        // Returns before the write finishes. Unlike the PLEX report above, exceptions here are not
        // caught.
        scope.launch {
            watchProgressDao.upsert(progress)
        }
    }

    suspend fun deleteLegacyEpisodeProgress() = watchProgressDao.deleteLegacyEpisodeFormat()

    fun observeContinueWatching(
            profileId: String,
            isSeries: Boolean,
            limit: Int = 20
    ): Flow<List<WatchProgressEntity>> =
            if (isSeries) watchProgressDao.observeSeriesContinueWatchingCandidates(
                    profileId,
                    limit * 8
            )
            else watchProgressDao.observeContinueWatching(profileId, false, limit)

    fun observeRecentlyWatchedVod(
            profileId: String,
            limit: Int = 30
    ): Flow<List<WatchProgressEntity>> =
            watchProgressDao.observeRecentlyWatchedVod(profileId, limit)

    fun observeSeriesEpisodeProgress(
            profileId: String,
            seriesVodId: String
    ): Flow<List<WatchProgressEntity>> = watchProgressDao.observeSeriesEpisodes(profileId, seriesVodId)

    fun observeAllSeriesEpisodes(seriesVodId: String): Flow<List<VodEpisodeEntity>> =
            vodDao.observeEpisodes(seriesVodId)

    suspend fun deleteWatchProgress(profileId: String, itemId: String) =
            watchProgressDao.delete(profileId, itemId)

    suspend fun recordChannelWatch(profileId: String = "household", playlistId: String, channelGroupId: Long, channelId: String, channelName: String, channelLogo: String) =
        recentlyWatchedDao.recordWatchAndTrim(profileId, playlistId, channelGroupId, channelId, channelName, channelLogo, System.currentTimeMillis(), 20)

    fun observeRecentlyWatched(profileId: String = "household", playlistId: String, limit: Int = 20): Flow<List<RecentlyWatchedEntity>> =
            recentlyWatchedDao.observeRecentlyWatched(profileId, playlistId, limit)

    suspend fun getRecentlyWatchedIds(profileId: String = "household", playlistId: String, limit: Int = 20): List<String> =
        recentlyWatchedDao.getRecentlyWatchedIds(profileId, playlistId, limit)

    fun observeMostWatched(profileId: String = "household", playlistId: String, limit: Int = 10): Flow<List<RecentlyWatchedEntity>> =
        recentlyWatchedDao.observeMostWatched(profileId, playlistId, limit)

    fun observeRecordings(playlistId: String): Flow<List<RecordingEntity>> =
            recordingDao.observeByPlaylist(playlistId)

    suspend fun assignCategories(playlistId: String, generation: Long) {
        // Everything below runs in one transaction, so categories and channel links change
        // together or not at all.
        db.withTransaction {
            val rawGroups = channelDao.getGroups(playlistId)
            val categoryDao = logicalCategoryDao
            // Existing categories are keyed by normalized key so a renamed raw group can reuse its
            // category row and id.
            val existingCategories = categoryDao.getAll(playlistId).associateBy { it.normalizedKey }

            val normalizedByRaw = rawGroups.associateWith(CategoryNormalizer::normalize)
            // Raw group names that normalize to the same key share one category. If raw names A
            // and B both give key k, the first of them supplies the stored name and tags.
            val rawByCategoryKey = normalizedByRaw.entries
                .groupBy({ it.value.normalizedKey }, { it.key })

            // New categories are ordered after the highest existing order, starting at 0 for a
            // playlist with none.
            var nextOrder = (existingCategories.values.maxOfOrNull { it.displayOrder } ?: -1) + 1
            rawByCategoryKey.forEach { (key, groupNames) ->
                val raw = groupNames.first()
                val normalized = normalizedByRaw.getValue(raw)
                val tags = normalized.strippedTags.takeIf { it.isNotEmpty() }?.joinToString(", ")
                val existing = existingCategories[key]
                // An existing category keeps its id, display name and order. Only the raw name,
                // tags and generation are refreshed, which also protects it from deleteStale.
                if (existing != null) {
                    categoryDao.update(existing.copy(
                        originalName = raw,
                        strippedTags = tags,
                        lastSeenGeneration = generation
                    ))
                } else {
                    categoryDao.insert(
                        LogicalCategoryEntity(
                            playlistId = playlistId,
                            originalName = raw,
                            normalizedKey = key,
                            displayName = normalized.displayName,
                            strippedTags = tags,
                            displayOrder = nextOrder++,
                            lastSeenGeneration = generation
                        )
                    )
                }
            }

            // Re-read so newly inserted categories carry their ids
            val categoriesByKey = categoryDao.getAll(playlistId).associateBy { it.normalizedKey }
            // Every raw group name under a key has its channels pointed at that key's category id.
            categoriesByKey.forEach { (key, category) ->
                rawByCategoryKey[key]?.forEach { raw ->
                    channelDao.updateCategoryByGroupName(playlistId, raw, category.id)
                }
            }
            // Categories not seen in this generation are removed last, after every current one has
            // been stamped.
            categoryDao.deleteStale(playlistId, generation)
        }
    }

    suspend fun verifyCategoryIntegrity(playlistId: String) {
        // Any non-zero count of invalid references, in channels or in channel groups, throws
        // IllegalStateException with both counts.
        val invalidChannelRefs = channelDao.countInvalidCategoryReferences(playlistId)
        val invalidGroupRefs = channelGroupDao.countInvalidCategoryReferences(playlistId)
        if (invalidChannelRefs != 0 || invalidGroupRefs != 0) {
            throw IllegalStateException(
                "Invalid category references for playlist $playlistId: " +
                    "$invalidChannelRefs channels, $invalidGroupRefs channel groups"
            )
        }
    }

    /** Returns true when a playlist exists but its logical browser index is missing/empty. */
    suspend fun recoverMissingCategoryBrowser(playlistId: String): Boolean {
        val groups = getChannelGroupCount(playlistId)
        val logical = logicalCategoryDao.count(playlistId)
        val logicalLinks = logicalCategoryDao.countLinkedCategories(playlistId)
        // No repair runs when the playlist has no channel groups, or when it has categories and at
        // least one is linked. Example: 40 groups, 12 categories and 0 links do trigger the
        // repair.
        if (groups == 0 || (logical > 0 && logicalLinks > 0)) return false
        val playlist = getPlaylist(playlistId) ?: return false
        val generation = playlist.syncGeneration
        // The repair runs in a fixed order: categories are assigned first, then channels are
        // de-duplicated with the same generation, then integrity is checked; a failed check throws
        // instead of returning true.
        Log.w(TAG, "Repairing missing logical categories for $playlistId")
        assignCategories(playlistId, generation)
        ChannelDeduplicator(this).deduplicate(playlistId, generation)
        verifyCategoryIntegrity(playlistId)
        return true
    }

    suspend fun forceRebuildCategoryBrowser(playlistId: String): Int = withContext(Dispatchers.IO) {
        // A missing playlist returns 0 without rebuilding anything.
        val playlist = getPlaylist(playlistId) ?: return@withContext 0
        assignCategories(playlistId, playlist.syncGeneration)
        ChannelDeduplicator(this@IptvRepository).deduplicate(playlistId, playlist.syncGeneration)
        verifyCategoryIntegrity(playlistId)
        // The count of linked categories after the rebuild is returned.
        logicalCategoryDao.countLinkedCategories(playlistId)
    }
}
