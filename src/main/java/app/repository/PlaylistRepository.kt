/*
 * Manages the app's playlist sources and the Room data behind them through one `AppDatabase` and
 * one `CredentialStore`. Each source-specific add or update method writes credentials to the store
 * first and then inserts or updates the playlist row. Channel, guide and programme lookups split
 * id lists into chunks of 800 before querying, then merge and reorder the rows in memory.
 * `loadCategories` keeps two lazily built lists behind a `Mutex`, and the refresh, VOD-insert and
 * stale-VOD methods clear both so the next call rebuilds them. Searches try one query across all
 * sources first, fall back to querying each playlist in turn, and turn query failures into empty
 * results.
 */
package app.repository

import android.util.Log
import androidx.core.content.edit
import androidx.room.withTransaction
import app.auth.CatchupUrlBuilder
import app.auth.Credentials as AuthCredentials
import app.chain.DataBuilder
import app.channel.model.RegionalChannelRow
import app.content.LambdaDispatch
import app.cursor.CursorUtil
import app.dao.PlexConnectionClient
import app.dao.ProbeClient
import app.data.db.VodDaoImpl
import app.database.PlaylistSourceType
import app.diagnostics.PerfTracer
import app.functions.OneArgFunction
import app.lineup.ActionHandler
import app.net.MetadataResolver
import app.network.httpEndpointCandidates
import app.probe.ConnectionProbe
import app.regional.RegionalChannel
import app.regional.RegionalChoice
import app.state.CachedState
import app.sync2.ChannelGrouper
import app.work.ChannelMapper
import com.syrora.data.credentials.CredentialStore
import com.syrora.data.db.AppDatabase
import com.syrora.data.db.entity.ChannelEntity
import com.syrora.data.db.entity.ChannelGroupEntity
import com.syrora.data.db.entity.ChannelGroupSourceEntity
import com.syrora.data.db.entity.EpgChannelEntity
import com.syrora.data.db.entity.PlaylistEntity
import com.syrora.data.db.entity.ProfileEntity
import com.syrora.data.db.entity.ProgramEntity
import com.syrora.data.db.entity.UserListEntity
import com.syrora.data.db.entity.UserListItemEntity
import com.syrora.data.db.entity.VodItemEntity
import com.syrora.data.db.model.ChannelBrowserItem
import com.syrora.data.db.model.ChannelGuideRow
import com.syrora.data.db.model.ProgramSearchResult
import java.net.URLEncoder
import java.text.Normalizer
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.ArrayList
import java.util.HashSet
import java.util.Locale
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/**
 * Built around one `AppDatabase` and one `CredentialStore`, which are exposed so that companion
 * extensions such as `resolveServerUrl` can reach them. `changeNotifier` is optional, and each
 * call on it uses `?.`, so a null notifier just skips the connected-source signal. `channelSource`
 * defaults to a new `HttpClient` and is only invoked when a Surge server playlist is deleted.
 */
class PlaylistRepository(
    val database: AppDatabase,
    val credentialStore: CredentialStore,
    private val playlistSource: MetadataResolver,
    private val settingsStore: PlexConnectionClient,
    private val changeNotifier: VodDaoImpl?,
    private val channelSource: OneArgFunction = HttpClient()
) {
    @Volatile var activeSession: DataBuilder? = null

    /**
     * Result of `loadCategories(true)`, or null until it is first built or after an invalidation.
     * `searchVodByName` also reads this list as its movie title index.
     */
    var cachedPrimaryList: List<Any?>? = null

    /**
     * Result of `loadCategories(false)`, which `searchVodByName` uses as its series title index.
     * The methods that change VOD or playlist data set both cached lists back to null.
     */
    var cachedSecondaryList: List<Any?>? = null

    private val connectionProbe = ConnectionProbe(ProbeClient())

    /**
     * Background scope on the IO dispatcher with a `SupervisorJob`, so one failed launch does not
     * cancel the others. `saveResumePosition` uses it for fire-and-forget writes that outlive the
     * caller.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Serialises cache builds in `loadCategories`, so two concurrent first calls run the expensive
     * build only once.
     */
    private val mutex = Mutex()

    /**
     * Loads the playlist keyed by [playlistId].
     */
    suspend fun getPlaylistById(playlistId: String): PlaylistEntity? = database.playlistDao().getById(playlistId)

    /**
     * Builds the ordered list of addresses to try for a playlist: the endpoint candidates derived
     * from `serverUrl` come first, then any `connectionUrls` stored in `pluginConfig`. Each entry
     * loses its trailing slashes, blank entries are dropped, and `distinct` keeps the first
     * occurrence. For example, if the candidates are [a/] and the config lists [a, b], the result
     * is [a, b]. A missing playlist gives an empty list.
     */
    suspend fun getConnectionUrls(playlistId: String): List<String> {
        val playlist = database.playlistDao().getById(playlistId) ?: return emptyList()
        // Null or non-JSON `pluginConfig` (including the empty string used for null) makes the
        // parse fail inside `runCatching`, which yields no discovered routes instead of an
        // exception. Blank array entries become null and are filtered out.
        val discoveredRoutes = runCatching {
            JSONObject(playlist.pluginConfig ?: "").optJSONArray("connectionUrls")
        }.getOrNull()
            ?.let { array ->
                List(array.length()) { index -> array.optString(index).ifBlank { null } }.filterNotNull()
            }
            .orEmpty()
        return (playlist.serverUrl?.let { url -> url.httpEndpointCandidates() }.orEmpty() + discoveredRoutes)
            .map { it.trimEnd('/') }
            .filter { it.isNotBlank() }
            .distinct()
    }

    // ------------------------------------------------------------------
    // Epg
    // ------------------------------------------------------------------

    /**
     * Loads the programmes inside [startMillis]..[endMillis] for the given (playlistId, epgId) keys,
     * querying in chunks of 800 ids per playlist, and groups them by (playlistId, epgId).
     */
    suspend fun loadProgramsInWindows(
        keys: ArrayList<Pair<String, String>>,
        startMillis: Long,
        endMillis: Long,
    ): Map<Pair<String, String>, List<ProgramEntity>> {
        // Duplicate keys are removed before grouping. For example, keys
        // [(p1,e1),(p1,e1),(p1,e2),(p2,e3)] become {p1:[e1,e2], p2:[e3]}, which means two query
        // batches. A playlist with 1,700 ids would run three queries of 800, 800 and 100.
        val epgIdsByPlaylist = keys.distinct().groupBy({ it.first }, { it.second })
        val result = epgIdsByPlaylist.flatMap { (playlistId, epgIds) ->
            epgIds.chunked(800).flatMap { window ->
                database.programDao().getProgramsInWindow(playlistId, window, startMillis, endMillis)
            }
        }
        // Keys that matched no programme in the window are simply absent from the map rather than
        // mapped to an empty list.
        return result.groupBy { it.playlistId to it.epgId }
    }

    /**
     * Returns one browser item per channel group, following the order of the distinct requested
     * ids. A channel is dropped when its guide row, its group-source link or its group's browser
     * item is missing, and also when that group is hidden or NSFW. The final `distinctBy` keeps
     * only the first channel of each group. For example, if channels A and B both belong to group
     * 7, only A's item survives.
     */
    suspend fun loadBrowserItems(playlistId: String, channelIds: List<String>): List<ChannelBrowserItem> {
        return fetchGuideChannelsByIds(playlistId, channelIds)
            .associateBy { it.channel.id }
            .let { channelsById ->
                channelIds.distinct().mapNotNull { id ->
                    val channel = channelsById[id] ?: return@mapNotNull null
                    // Each kept channel costs two extra DAO calls (source link, then browser
                    // item), so the work grows linearly with the number of requested ids.
                    val source = database.channelGroupSourceDao().getByChannelId(id) ?: return@mapNotNull null
                    val browserItem = database.channelGroupDao()
                        .getBrowserItemByGroupId(source.groupId)
                        ?: return@mapNotNull null
                    if (browserItem.group.isHidden || browserItem.group.isNsfw) return@mapNotNull null
                    // The group's display name, logo, guide id and best channel are overwritten
                    // with this channel's values. The row then shows the requested channel rather
                    // than the group's usual best pick.
                    val copiedGroup = browserItem.group.copy(
                        displayName = channel.effectiveName,
                        bestLogoUrl = channel.channel.logoUrl,
                        bestGuideId = channel.effectiveGuideId,
                        bestChannelId = id,
                    )
                    // The item reports exactly one source, the requested one, and labels quality
                    // from that single source link.
                    browserItem.copy(
                        group = copiedGroup,
                        representativeChannelId = id,
                        // A source counts as available unless the channel or the source is marked as not working.
                        availableSourceCount = if (channel.channel.isWorking != false && source.isWorking != false) 1 else 0,
                        bestQualityLabel = source.quality.name,
                    )
                }.distinctBy { it.group.groupId }
            }
    }

    /**
     * Returns null when the playlist is missing or has no stored selection. Otherwise it returns
     * the set of trimmed, non-empty titles from the JSON array. Malformed JSON makes `JSONArray`
     * throw `JSONException`, which propagates to the caller.
     */
    suspend fun getSelectedLiveGroups(playlistId: String): Set<String>? {
        val playlist = database.playlistDao().getById(playlistId)
        val selected = playlist?.selectedLiveGroups?.let { jsonText ->
            val array = JSONArray(jsonText)
            buildSet {
                for (index in 0 until array.length()) {
                    array.optString(index).trim().takeIf { it.isNotEmpty() }?.let { add(it) }
                }
            }
        }
        return selected
    }

    companion object {
        /**
         * Chunk size for id lists passed to queries, which keeps each query at no more than 800
         * bound parameters. Only `getGuideRowsForChannels` uses the name; the other chunking
         * methods repeat the literal 800.
         */
        private const val SQLITE_VARIABLE_LIMIT_SAFE = 800
        /**
         * Extra M3U catch-up placeholder, which is replaced with the same duration in minutes as
         * `{duration}`.
         */
        private const val CATCHUP_PLACEHOLDER_OFFSET = "{offset}"
        private const val TAG = "IptvRepository"

        /**
         * Lowercases the value and removes bracketed parts in (), [] and {}. It then turns every
         * run of characters that are neither letters nor decimal digits into one space. For
         * example, "Star Wars (1977)" becomes "star wars". Null becomes the empty string, and
         * accented letters are kept because `\p{L}` matches them.
         */
        fun normalizeForSearch(value: String?): String =
            value
                .orEmpty()
                .lowercase()
                .replace(Regex("\\([^)]*\\)"), " ")
                .replace(Regex("\\[[^]]*\\]"), " ")
                .replace(Regex("\\{[^}]*}"), " ")
                .replace(Regex("""[^\p{L}\p{Nd}]+"""), " ")
                .trim()
                .replace(Regex("\\s+"), " ")

        /**
         * Unlike the `String?` version, this one decomposes to NFD and strips combining marks, so
         * "Café" becomes "cafe". Anything outside a–z and 0–9 then becomes a space, so non-Latin
         * letters are removed entirely. Bracketed text is not stripped here.
         */
        fun String.normalizeForSearch(): String =
            Normalizer.normalize(lowercase(Locale.ROOT), Normalizer.Form.NFD)
                .replace(Regex("\\p{M}+"), "")
                .replace(Regex("[^a-z0-9]+"), " ")
                .trim()
                .replace(Regex("\\s+"), " ")

        /**
         * Same parsing as `getSelectedLiveGroups`: a null receiver gives null, blank entries are
         * dropped, and invalid JSON throws.
         */
        fun String?.parseJsonStringList(): Set<String>? {
            if (this == null) return null
            val array = JSONArray(this)
            return buildSet {
                for (index in 0 until array.length()) {
                    array.optString(index).trim().takeIf { it.isNotEmpty() }?.let { add(it) }
                }
            }
        }

        /**
         * Stores the receiver's endpoint candidates followed by `discoveredUrls` under the
         * `connectionUrls` key. These entries get the same trimming and first-wins de-duplication
         * as `getConnectionUrls`, which reads this key back from `pluginConfig`.
         */
        fun String.buildConnectionUrlsJson(discoveredUrls: List<String>): String {
            val urls = (httpEndpointCandidates() + discoveredUrls)
                .map { it.trimEnd('/') }
                .filter { it.isNotBlank() }
                .distinct()
            return JSONObject().put("connectionUrls", JSONArray(urls)).toString()
        }

        /**
         * Tries [request] against each known server address of the playlist in turn and remembers
         * the first address that succeeds.
         */
        suspend fun <T> PlaylistRepository.resolveServerUrl(
            playlistId: String,
            request: (String, String) -> T,
        ): T {
            // Missing credentials fail at once with `IllegalStateException` before any address is
            // tried. The same token is sent to every address.
            val credentials = checkNotNull(credentialStore.getCredentials(playlistId)) { "Plex sign-in expired" }
            val token = credentials.token
            var lastError: Exception? = null
            // Addresses are tried in `getConnectionUrls` order, so a stored `serverUrl` is tried
            // before the discovered routes.
            for (serverUrl in getConnectionUrls(playlistId)) {
                try {
                    val result = request(serverUrl, token)
                    // Stores the working address so it becomes `serverUrl`. This call sits inside
                    // the `try`, so if it throws (for example, when the playlist is not PLEX) the
                    // address counts as failed and the loop moves on.
                    updatePlexServerUrl(playlistId, serverUrl)
                    return result
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    lastError = e
                }
            }
            // Throws the error from the last address that failed. If no addresses exist at all, it
            // throws a fresh `IllegalStateException`.
            throw lastError ?: IllegalStateException("No Plex server address is available")
        }
    }

    /**
     * Double-checked lazy cache. The unlocked read returns a ready list without waiting. Inside
     * the lock the field is read again, because another caller may have filled it while this one
     * was waiting. The build itself runs on the IO dispatcher and uses the current value of
     * `jellyfinFlow`.
     */
    suspend fun loadCategories(primaryMode: Boolean): List<Any> {
        // Fast path without the lock. primaryMode picks cachedPrimaryList, otherwise cachedSecondaryList.
        val cached = if (primaryMode) cachedPrimaryList else cachedSecondaryList
        if (cached != null) return cached
        return mutex.withLock {
            val recheckCached = if (primaryMode) cachedPrimaryList else cachedSecondaryList
            if (recheckCached != null) return@withLock recheckCached
            val result = withContext(Dispatchers.IO) {
                NIFilter(database, settingsStore.jellyfinFlow.first(), primaryMode, secondaryFilter = false).invoke()
            }
            // An empty result is returned but not stored, so the next call tries the build again
            // instead of serving an empty cache forever.
            if (result.isNotEmpty()) {
                if (primaryMode) cachedPrimaryList = result else cachedSecondaryList = result
            }
            result
        }
    }
    /**
     * Both category caches are cleared only after the sync returns. If the sync throws, the old
     * lists stay cached.
     */
    suspend fun refreshPlaylist(playlistId: String, accountToken: String, playlistManager: StatusDownloader, progressTapper: LambdaDispatch, syncOnlyEpg: ActionHandler) { CursorUtil.syncPlaylist(database, playlistId, accountToken, playlistManager, progressTapper, syncOnlyEpg); cachedSecondaryList = null; cachedPrimaryList = null }
    /**
     * Clears both caches after the insert, so the next `loadCategories` call sees the new items.
     */
    suspend fun insertVodItems(list: ArrayList<VodItemEntity>) { database.vodDao().insertAll(list); cachedPrimaryList = null; cachedSecondaryList = null }
    /**
     * Builds one entry per user list of the token's owner, in DAO order, and keeps only items from
     * `playlistId`. "live" items are looked up as channel groups by numeric id; "movie" and
     * "series" items are looked up as VOD rows. Items with another type, a non-numeric live id or
     * a vanished target are dropped, so a list can come back with no items.
     */
    suspend fun loadUserListEntries(accountToken: String, playlistId: String): List<UserListEntry> {
        return database.userListDao().getLists(accountToken).map { userList ->
            val items = database.userListDao().getItems(userList.listId)
                .filter { it.playlistId == playlistId }
                .mapNotNull { entry ->
                    when (entry.contentType) {
                        "live" -> database.channelGroupDao().getBrowserItemByGroupId(entry.contentId.toLongOrNull() ?: return@mapNotNull null)?.let { LiveItem(it) }
                        "movie", "series" -> database.vodDao().getById(entry.contentId)?.let { VodItem(it) }
                        else -> null
                    }
                }
            UserListEntry(userList, items)
        }
    }

    suspend fun getSelectedMovieCategories(playlistId: String) =
        parseCategorySelection(database.playlistDao().getById(playlistId)?.selectedMovieCategories)

    suspend fun getSelectedSeriesCategories(playlistId: String) =
        parseCategorySelection(database.playlistDao().getById(playlistId)?.selectedSeriesCategories)

    suspend fun getVodItem(vodId: String): VodItemEntity? = database.vodDao().getById(vodId)

    /**
     * An empty id list returns immediately without running a query.
     */
    suspend fun getVodItems(playlistId: String, ids: List<String>): List<VodItemEntity> {
        if (ids.isEmpty()) return emptyList()
        return database.vodDao().getByIds(playlistId, ids)
    }

    /**
     * The series query asks for eight times the limit in candidates (limit 10 asks for 80). The
     * other query receives the plain limit with the flag false. Both return the DAO's observable
     * result directly.
     */
    fun observeContinueWatching(profileId: String, seriesOnly: Boolean, limit: Int) =
        if (seriesOnly) database.watchProgressDao().observeSeriesContinueWatchingCandidates(profileId, limit * 8)
        else database.watchProgressDao().observeContinueWatching(profileId, false, limit)

    // Metric updates are best effort: failures are logged and returned, never thrown.
    suspend fun recordBufferEvent(sourceKey: String, count: Int) = runCatching {
        database.sourceMetricsDao().recordSourceMetrics(sourceKey, bufferEvents = count)
    }.onFailure { Log.w("IptvRepository", "Failed to record buffer event", it) }

    suspend fun recordPlayAttempt(sourceKey: String) = runCatching {
        database.sourceMetricsDao().recordSourceMetrics(sourceKey, playAttempts = 1)
    }.onFailure { Log.w("IptvRepository", "Failed to record play attempt", it) }

    suspend fun recordPlayDuration(sourceKey: String, durationMs: Long) = runCatching {
        database.sourceMetricsDao().recordSourceMetrics(sourceKey, playDurationMs = durationMs)
    }.onFailure { Log.w("IptvRepository", "Failed to record play duration", it) }

    suspend fun recordPlayError(sourceKey: String) = runCatching {
        database.sourceMetricsDao().recordSourceMetrics(sourceKey, playErrors = 1)
    }.onFailure { Log.w("IptvRepository", "Failed to record play error", it) }

    /**
     * Records a successful playback for the source; failures are logged and returned.
     */
    suspend fun recordPlaySuccess(sourceId: String): Result<Unit> =
        runCatching<Unit> {
            database.sourceMetricsDao().recordPlayback(sourceId, successDelta = 1)
        }.onFailure { Log.w(TAG, "Failed to record play success", it) }

    /**
     * Repairs only when the playlist has channel groups but either has no logical categories or
     * has none linked. For example, groupCount 12, logicalCount 5 and linkedCount 0 triggers a
     * repair, while groupCount 0 never does. Returns false when nothing was done or the playlist
     * is missing.
     */
    suspend fun repairLogicalCategories(playlistId: String): Boolean {
        val groupCount = database.channelGroupDao().getCount(playlistId)
        val logicalCount = database.logicalCategoryDao().count(playlistId)
        val linkedCount = database.logicalCategoryDao().countLinkedCategories(playlistId)
        val shouldRepair = groupCount > 0 && (logicalCount == 0 || linkedCount == 0)
        if (!shouldRepair) return false

        val playlist = getPlaylistById(playlistId) ?: return false
        val generation = playlist.syncGeneration
        Log.w(TAG, "Repairing missing logical categories for $playlistId")
        // The playlist timestamp is set to its current `syncGeneration`, and that same generation
        // is handed to the grouper. The validation afterwards throws `IllegalStateException` if
        // invalid category references remain, so a caller only sees true after a clean result.
        updateTimestamp(playlistId, generation)
        ChannelGrouper(this).groupChannels(playlistId, generation)
        validateCategoryReferences(playlistId)
        return true
    }

    /**
     * Collects the regional candidate channels for every given region code,
     * keeping one entry per channel id.
     */
    suspend fun findRegionalCandidates(playlistId: String, regionCodes: List<String>): List<RegionalChannel> {
        // Runs one query per region code in the given order. `distinctBy` keeps the first row for
        // each channel id, so a channel returned for several regions is attributed to the earliest
        // one.
        val candidates = mutableListOf<RegionalChannelRow>()
        for (regionCode in regionCodes) {
            candidates.addAll(database.channelQueryDao().regionalCandidates(playlistId, regionCode))
        }
        return candidates.distinctBy { it.id }.map { row ->
            RegionalChannel(
                id = row.id,
                playlistId = row.playlistId,
                displayName = row.name,
                epgSourceKey = row.epgId,
            )
        }
    }

    /**
     * Resolves the playlist channel for an EPG channel id.
     * Returns null when there is no such channel or any matching guide group is flagged.
     */
    suspend fun findChannelMatch(playlistId: String, epgChannelId: String): RegionalChannel? {
        // Only the first guide channel that matches any search variant of the EPG id is used. Any
        // other variants that matched are ignored.
        val candidate = fetchGuideChannelsByIds(playlistId, ChannelMapper.searchVariants(epgChannelId))
            .firstOrNull()
            ?: return null
        val groups = fetchGuideGroups(ChannelMapper.searchVariants(epgChannelId))
        // The NSFW check uses groups looked up from the variants of the EPG id, not from the
        // chosen channel. Any flagged group among them rejects the match.
        if (groups.any { it.isNsfw }) return null
        return RegionalChannel(
            id = candidate.channel.id,
            playlistId = playlistId,
            displayName = candidate.getDisplayName(),
            epgSourceKey = candidate.getEffectiveEpgId(),
        )
    }

    // ── EPG / Catalog ────────────────────────────────────────────────────

    suspend fun insertEpgChannels(playlistId: String, channels: List<EpgChannelEntity>) {
        // Every channel must belong to `playlistId`, otherwise an `IllegalArgumentException` is
        // thrown before the database is touched.
        require(channels.all { it.playlistId == playlistId })
        // Delete and upsert share one transaction. A failed upsert rolls back the delete, and
        // readers never see the playlist with no EPG channels.
        database.withTransaction {
            database.catalogDao().deleteEpgChannels(playlistId)
            database.catalogDao().upsertEpgChannels(channels)
        }
    }

    /**
     * Saves the last known playback position for a media item in the background.
     */
    fun saveResumePosition(mediaId: String, sourceId: String, positionMs: Long, durationMs: Long) {
        // Returns at once and does not wait for the write. Any failure stays inside the launched
        // coroutine and does not reach the caller.
        scope.launch {
            database.watchProgressDao().saveProgress(mediaId, sourceId, positionMs, durationMs)
        }
    }

    /**
     * Registers an Emby server source in Room.
     * The user id and access token are handed to [CredentialStore]; the entity keeps
     * the server address.
     */
    suspend fun addEmbyPlaylist(
        name: String,
        host: String,
        userId: String,
        accessToken: String,
    ): String {
        val id = UUID.randomUUID().toString()
        credentialStore.saveAccessToken(id, userId, accessToken)
        database.playlistDao().insert(
            PlaylistEntity(
                id,
                name,
                PlaylistSourceType.EMBY,
                plexServerUrl = host.substringAfterLast('/'),
                stalkerToken = "emby",
            )
        )
        changeNotifier?.markSourceConnected()
        return id
    }

    /**
     * Registers a Jellyfin server source in Room.
     * As with [addEmbyPlaylist], the user id and access token go to [CredentialStore].
     */
    suspend fun addJellyfinPlaylist(
        name: String,
        host: String,
        userId: String,
        accessToken: String,
    ): String {
        val id = UUID.randomUUID().toString()
        credentialStore.saveAccessToken(id, userId, accessToken)
        // Stores the host the same way as `addEmbyPlaylist`, keeping only the part after the last
        // '/'.
        database.playlistDao().insert(
            PlaylistEntity(
                id,
                name,
                PlaylistSourceType.JELLYFIN,
                plexServerUrl = host.substringAfterLast('/'),
                stalkerToken = "jellyfin",
            )
        )
        changeNotifier?.markSourceConnected()
        return id
    }

    // ── Add playlists ────────────────────────────────────────────────────

    suspend fun addM3uPlaylist(
        name: String,
        m3uUrl: String,
        epgUrl: String?,
        logoUrl: String?,
    ): String {
        // No credentials are saved for M3U sources. The URL, EPG URL and logo are passed
        // positionally into the entity after the source type.
        val id = UUID.randomUUID().toString()
        database.playlistDao().insert(
            PlaylistEntity(
                id,
                name,
                PlaylistSourceType.M3U,
                m3uUrl,
                epgUrl,
                logoUrl,
            )
        )
        changeNotifier?.markSourceConnected()
        return id
    }

    /**
     * Appends an item to the end of a user list.
     */
    suspend fun addToUserList(listId: String, mediaId: String, title: String, mediaType: String) {
        val addedAt = System.currentTimeMillis()
        // The new item's position is the current item count, so a list holding 3 items (positions
        // 0–2) receives position 3.
        val position = database.userListDao().getItems(listId).size
        database.userListDao().insertItem(
            UserListItemEntity(
                listId = listId,
                mediaId = mediaId,
                mediaType = mediaType,
                title = title,
                position = position,
                addedAt = addedAt
            )
        )
    }

    /**
     * Promotes the pending overrides whose target channel now exists into active overrides, then
     * deletes only those from the pending table. Overrides for channels that are still missing
     * stay pending for a later call. If none apply, no write happens.
     */
    suspend fun applyPendingOverrides(playlistId: String) {
        val pendingOverrides = database.pendingOverrideDao().getForPlaylist(playlistId)
        val appliedPendingOverrides = pendingOverrides.filter { pending ->
            database.channelDao().getById(pending.channelId) != null
        }
        if (appliedPendingOverrides.isEmpty()) return
        database.overrideDao().upsertAll(appliedPendingOverrides.map { it.toActiveOverride() })
        database.pendingOverrideDao().deleteAll(appliedPendingOverrides.map { it.channelId })
    }

    @Volatile
    var cachedState: CachedState? = null

    suspend fun addPlexPlaylist(
        name: String,
        serverUrl: String,
        accessToken: String,
        connectionUrls: List<String>
    ): String {
        val playlistId = UUID.randomUUID().toString()
        // Saved under the fixed username "Plex", with the access token in the password slot,
        // before the playlist row exists.
        credentialStore.saveCredentials(playlistId, "Plex", accessToken)

        val dao = database.playlistDao()
        // `serverUrl` is stored without trailing slashes, and the connection list is stored as the
        // same `connectionUrls` JSON that `getConnectionUrls` parses.
        dao.insert(
            PlaylistEntity(
                playlistId = playlistId,
                name = name,
                sourceType = PlaylistSourceType.PLEX,
                serverUrl = serverUrl.trimEnd('/'),
                plexLibraryKey = "plex",
                plexConnectionUrlsJson = buildConnectionUrlsJson(serverUrl, connectionUrls)
            )
        )

        changeNotifier?.markSourceConnected()

        return playlistId
    }

    /** Updates the timestamp of playlist [id] inside a database transaction. */
    suspend fun updateTimestamp(id: String, timestamp: Long) {
        database.withTransaction {
            database.playlistDao().updateTimestamp(id, timestamp)
        }
    }

    /**
     * Creates a profile record and returns it.
     * Throws IllegalArgumentException if a profile with the same name (case-insensitive) already exists.
     */
    suspend fun createProfile(name: String, isKids: Boolean): ProfileEntity {
        // A blank name falls back to "Kids" or "New Profile", depending on `isKids`.
        val trimmed = name.trim().ifBlank { if (isKids) "Kids" else "New Profile" }

        // Enforce unique profile name (case-insensitive)
        val existing = database.profileDao().getAll()
        // The duplicate check is case-insensitive, so "kids" conflicts with an existing "Kids". A
        // fallback name can therefore also be rejected.
        if (existing.any { it.displayName.equals(trimmed, ignoreCase = true) }) {
            throw IllegalArgumentException("A profile named $trimmed already exists")
        }

        val now = System.currentTimeMillis()

        // The new profile goes after the highest existing display order. For example, orders [0,
        // 2] give 3, and with no profiles it starts at 0.
        val profile = ProfileEntity(
            id = java.util.UUID.randomUUID().toString(),
            displayName = trimmed,
            isKidsProfile = isKids,
            displayOrder = existing.map { it.displayOrder }.maxOrNull()?.plus(1) ?: 0,
            createdAtMillis = now,
            updatedAtMillis = now
        )

        database.profileDao().insert(profile)

        return profile
    }

    /**
     * Create Surge server playlist. Returns playlist ID.
     */
    suspend fun addSurgeServerPlaylist(name: String): String {
        // A blank name fails with `IllegalArgumentException` before any id is made or row written.
        require(name.isNotBlank())
        val id = java.util.UUID.randomUUID().toString()
        val dao = database.playlistDao()
        dao.insert(
            PlaylistEntity(
                playlistId = id,
                name = name,
                sourceType = PlaylistSourceType.SURGE_SERVER,
                plexLibraryKey = "surge_server",
            )
        )
        return id
    }

    /** Creates a named user list owned by [ownerId]. Returns the entity. */
    suspend fun createUserList(ownerId: String, name: String): UserListEntity {
        val trimmed = name.trim().ifBlank { "My List" }
        val now = System.currentTimeMillis()
        // The display order is the owner's current list count, so a fourth list gets order 3. A
        // blank name becomes "My List".
        val existing = database.userListDao().getLists(ownerId).size
        val list = UserListEntity(
            id = java.util.UUID.randomUUID().toString(),
            name = trimmed,
            ownerId = ownerId,
            displayOrder = existing,
            createdAtMillis = now,
            updatedAtMillis = now
        )
        database.userListDao().insertList(list)
        return list
    }

    suspend fun addXtreamPlaylist(
        name: String,
        serverUrl: String,
        username: String,
        password: String,
        expirationDate: Long?
    ): String {
        val playlistId = UUID.randomUUID().toString()

        // The username and password go to the credential store. The playlist row holds only the
        // slash-trimmed server URL and the optional expiration.
        credentialStore.saveCredentials(playlistId, username, password)

        val dao = database.playlistDao()
        dao.insert(
            PlaylistEntity(
                playlistId = playlistId,
                name = name,
                sourceType = PlaylistSourceType.XTREAM,
                serverUrl = serverUrl.trimEnd('/'),
                expirationDate = expirationDate
            )
        )

        changeNotifier?.markSourceConnected()

        return playlistId
    }

    /**
     * Searches across every playlist at once. A failing query yields an empty result instead of
     * throwing. When the all-sources query finds nothing, the playlists are searched one by one
     * until [limit] rows are collected; those rows are then reduced to one per group.
     */
    suspend fun searchAllSources(
        query: String,
        limit: Int,
        includeHidden: Boolean
    ): List<com.syrora.data.db.model.ChannelBrowserItem> {
        val rowDao = database.browserRowDao()

        // A non-empty result from the all-sources query is returned as-is, without the group
        // de-duplication the fallback applies.
        val fastPath = runCatching {
            if (includeHidden) rowDao.searchSafeAllSourcesIncludingHidden(query, limit)
            else rowDao.searchSafeAllSources(query, limit)
        }.getOrNull().orEmpty()
        if (fastPath.isNotEmpty()) {
            return fastPath
        }

        val combined = mutableListOf<com.syrora.data.db.model.ChannelBrowserItem>()
        // Each playlist query still asks for the full limit, and the loop stops once enough rows
        // exist before de-duplication. For example, with limit 20, 15 rows then 20 rows gives 35,
        // so the loop stops after the second playlist.
        for (playlist in database.playlistDao().getAllPlaylists()) {
            val rows = runCatching {
                if (includeHidden) rowDao.searchSafeIncludingHidden(playlist.playlistId, query, limit)
                else rowDao.searchSafe(playlist.playlistId, query, limit)
            }.getOrNull().orEmpty()
            combined.addAll(rows)
            if (combined.size >= limit) break
        }
        // Keeps the first row per group in playlist order, then cuts to the limit. De-duplication
        // can therefore leave fewer than limit rows even when more playlists were left unsearched.
        return combined
            .distinctBy { it.group.groupId }
            .take(limit)
    }

    @Volatile
    var state: RepositoryState? = null

    suspend fun deletePlaylist(playlistId: String) {
        // The source type has to be read before the row is deleted, because afterwards there is
        // nothing to check.
        val removedSurge = database.playlistDao().getById(playlistId)?.sourceType == PlaylistSourceType.SURGE_SERVER

        // Only Surge server playlists hand their id to `channelSource`, before credentials and the
        // row are removed.
        if (removedSurge) channelSource.invoke(playlistId)
        // Drop the stored credentials of this playlist.
        credentialStore.prefs.edit {
            remove(CredentialStore.userKey(playlistId))
            remove(CredentialStore.passKey(playlistId))
        }
        // The playlist row is removed last, after its stored credentials were cleared through
        // `CredentialStore.userKey` and `passKey`.
        database.playlistDao().delete(playlistId)
    }

    @Suppress("TooGenericExceptionCaught")
    suspend fun searchUpcoming(
        query: String,
        fromMs: Long,
        toMs: Long,
        limit: Int
    ): List<ProgramSearchResult> {
        // Any error from the all-sources query, or an empty result, moves on to the per-playlist
        // fallback. A non-empty result is returned without the sorting applied below.
        try {
            val sourceAll = database.programDao().searchUpcomingAllSources(query, fromMs, toMs, limit)

            if (sourceAll.isNotEmpty()) {
                return sourceAll
            }
        } catch (t: Throwable) {
        }

        // Fall back to searching each playlist on its own.
        val out = ArrayList<ProgramSearchResult>()
        // Each playlist's query failure is ignored, and that playlist simply contributes nothing.
        val playlists = database.playlistDao().getAllPlaylists()

        for (source in playlists) {
            try {
                out += database.programDao().searchUpcoming(source.playlistId, query, fromMs, toMs, limit)
            } catch (t: Throwable) {
            }

            // The stop check uses the raw count before de-duplication, so the last playlist can
            // push the list past the limit.
            if (out.size >= limit) {
                break
            }
        }

        val seen = HashSet<String>()

        // A programme counts as a duplicate when both its playlist and programme id repeat.
        // Survivors are ordered by start time and cut to the limit.
        return out
            .filter { seen.add("${it.playlistId}::${it.programId}") }
            .sortedBy { it.startUtcMillis }
            .take(limit)
    }

    /**
     * Deletes VOD rows of the playlist older than `cutoff` in the DAO's terms, then clears both
     * caches so the title indexes are rebuilt.
     */
    suspend fun deleteStaleVod(playlistId: String, cutoff: Long) {
        val vodDao = database.vodDao()

        vodDao.deleteStale(playlistId, cutoff)
        cachedPrimaryList = null
        cachedSecondaryList = null
    }

    @Suppress("TooGenericExceptionCaught")
    suspend fun searchVodByName(
        query: String,
        isSeries: Boolean,
        limit: Int
    ): List<VodItemEntity> {
        // Three stages, each used only if the previous one found nothing. The first is the
        // all-sources SQL search, the second is a per-playlist SQL search, and the third matches
        // against the cached in-memory title index.
        try {
            val allSources = database.vodDao().searchByNameAllSources(isSeries, query, limit)

            if (allSources.isNotEmpty()) {
                return allSources
            }
        } catch (t: Throwable) {
        }

        // Each playlist is asked for up to `limit` rows. Failures are swallowed, and the loop
        // stops once the raw count reaches the limit.
        val planned = ArrayList<VodItemEntity>()
        val playlists = database.playlistDao().getAllPlaylists()

        for (source in playlists) {
            try {
                planned += database.vodDao().searchByName(source.playlistId, isSeries, query, limit)
            } catch (t: Throwable) {
            }

            if (planned.size >= limit) {
                break
            }
        }

        val seen = HashSet<String>()
        // A result counts as a duplicate when both `playlistId` and `vodId` repeat. The first
        // occurrence wins and the list is cut to the limit.
        val deduped = planned.filter { seen.add("${it.playlistId}::${it.vodId}") }.take(limit)

        if (deduped.isNotEmpty()) {
            return deduped
        }

        // This calls the nullable-parameter version of `normalizeForSearch`. A query with only
        // punctuation or bracketed text normalises to blank and ends the search here.
        val normalizedNamed = normalizeForSearch(query)

        if (normalizedNamed.isBlank()) {
            return emptyList()
        }

        // Removes the spaces so that spacing variants can be matched as well. For example, "Star
        // Wars (1977)" gives normalized "star wars" and compact "starwars".
        val compactQuery = normalizedNamed.replace(" ", "")
        // The title index is the cached category list for this mode, so the first search after
        // invalidation pays for the rebuild.
        val titleIndex = loadCategories(isSeries)

        // Match against the in-memory title index off the caller's thread.
        val indexed =
            withContext(Dispatchers.Default) {
                titleIndex
                    .searchVodTitleCandidates(
                        limit = limit,
                        normalizedQuery = normalizedNamed,
                        compactQuery = compactQuery
                    )
            }

        PerfTracer.log(
            "VOD title index searched (queryLength=${query.length}, series=$isSeries, indexed=${titleIndex.size}, matches=${indexed.size})"
        )

        if (indexed.isEmpty()) {
            return emptyList()
        }

        // Full rows are fetched with one query per playlist among the index matches.
        val grouped = indexed.groupBy { it.playlistId }
        val unorderedTitleMatches = ArrayList<VodItemEntity>()

        for ((playlistId, candidates) in grouped) {
            unorderedTitleMatches.addAll(
                database.vodDao().getByIds(playlistId, candidates.map { it.vodId })
            )
        }

        // The key joins playlist and VOD id with "::", so ids repeated across playlists do not
        // collide.
        val byId =
            unorderedTitleMatches
                .associateBy { "${it.playlistId}::${it.vodId}" }

        // The final order follows the index ranking, not the database order. Candidates whose row
        // no longer exists are dropped.
        return indexed
            .mapNotNull { candidate ->
                byId["${candidate.playlistId}::${candidate.vodId}"]
            }
    }

    /**
     * Passes the group id and flag to `updateSettingsForVod` inside a transaction.
     */
    suspend fun setGroupHidden(
        groupId: Long,
        hidden: Boolean
    ) {
        database.withTransaction {
            database.vodDao().updateSettingsForVod(groupId, hidden)
        }
    }

    // Builds browser rows only when the playlist has none yet but already has channel groups.
    suspend fun seedBrowserRowsIfNeeded(playlistId: String) {
        val hasBrowserRows = database.browserRowDao().countByPlaylist(playlistId) > 0
        // Because of the short circuit, the group count is queried only when the playlist has no
        // browser rows.
        val hasGroups = !hasBrowserRows && database.channelGroupDao().getCount(playlistId) > 0
        if (!hasBrowserRows && hasGroups) {
            database.withTransaction {
                rebuildBrowserRows(playlistId)
            }
        }
    }

    /**
     * An empty selection is rejected. Titles are stored as a sorted JSON array, so the same set
     * always gives the same text: {"News","Kids"} is saved as ["Kids","News"].
     * `getSelectedLiveGroups` reads this array back.
     */
    suspend fun updateSelectedLiveGroups(playlistId: String, selectedGroupTitles: Set<String>) {
        if (selectedGroupTitles.isEmpty()) {
            throw IllegalArgumentException("Choose at least one live-TV group")
        }
        database.playlistDao().updateSelectedLiveGroups(
            playlistId,
            JSONArray(selectedGroupTitles.sorted()).toString()
        )
    }

    suspend fun getAllPlaylists() = database.playlistDao().getAllPlaylists()

    /**
     * Same rules as `updateSelectedLiveGroups`: an empty set throws, and the titles are stored
     * sorted as JSON.
     */
    suspend fun updateSelectedMovieCategories(playlistId: String, selectedGroupTitles: Set<String>) {
        if (selectedGroupTitles.isEmpty()) {
            throw IllegalArgumentException("Choose at least one movie category")
        }
        database.playlistDao().updateSelectedMovieCategories(
            playlistId,
            JSONArray(selectedGroupTitles.sorted()).toString()
        )
    }

    /**
     * Builds a time-shift address for the interval between `startMs` and `endMs`, in one of two
     * ways. M3U sources fill the channel's own catch-up template. XTREAM sources build a timeshift
     * request from stored credentials. Any other source type, or any missing prerequisite, throws
     * `IllegalStateException`.
     */
    suspend fun buildCatchupUrl(
        channel: ChannelEntity,
        startMs: Long,
        endMs: Long
    ): String {
        val playlist = database.playlistDao().getById(channel.playlistId)
            ?: throw IllegalStateException("Playlist not found")
        // Credentials are only looked up for XTREAM. An XTREAM playlist without stored credentials
        // fails here, even before the URL is built.
        val credentials = if (playlist.sourceType == PlaylistSourceType.XTREAM) {
            val stored = credentialStore.getCredentials(channel.playlistId)
                ?: throw IllegalStateException("Credentials not found for playlist ${channel.playlistId}")
            AuthCredentials(stored.username, stored.password)
        } else {
            null
        }
        val formatter = CatchupUrlBuilder.dateTimeFormatter
        return when (playlist.sourceType) {
            PlaylistSourceType.M3U -> {
                // Placeholders are replaced one after another in the order below, and unknown
                // placeholders are left untouched. A null `streamUrl` fills `{url}` and
                // `{playback-url}` with an empty string.
                val template = channel.catchupSource
                    ?: throw IllegalStateException("Channel ${channel.id} has no catchup-source template")
                val startDate = Instant.ofEpochMilli(startMs).atZone(ZoneOffset.UTC)
                val endDate = Instant.ofEpochMilli(endMs).atZone(ZoneOffset.UTC)
                // Worked example: startMs 90,000 and endMs 3,690,000 give start 90 and end 3,690
                // seconds. The difference of 3,600 seconds floor-divided by 60 gives a duration of
                // 60 minutes. An end before the start yields a negative duration.
                val startSeconds = startMs / 1000
                val endSeconds = endMs / 1000
                val durationMinutes = ChronoUnit.SECONDS.between(
                    startDate.toLocalDateTime(),
                    endDate.toLocalDateTime()
                ).floorDiv(60)
                // All calendar fields (`{YYYY}` to `{ss}`, plus the ISO values) are taken in UTC
                // from the start time. Two-digit fields are zero-padded.
                template
                    .replace("{url}", channel.streamUrl ?: "")
                    .replace("{playback-url}", channel.streamUrl ?: "")
                    .replace("{utc}", startSeconds.toString())
                    .replace("{UTC}", startSeconds.toString())
                    .replace("{start}", startSeconds.toString())
                    .replace("{end}", endSeconds.toString())
                    .replace("{timestamp}", startSeconds.toString())
                    .replace("{startstamp}", startSeconds.toString())
                    .replace("{endstamp}", endSeconds.toString())
                    .replace("\$start", startSeconds.toString())
                    .replace("\$end", endSeconds.toString())
                    .replace("{startiso}", DateTimeFormatter.ISO_LOCAL_DATE_TIME.format(startDate.truncatedTo(ChronoUnit.SECONDS)))
                    .replace("{endiso}", DateTimeFormatter.ISO_LOCAL_DATE_TIME.format(endDate.truncatedTo(ChronoUnit.SECONDS)))
                    .replace("{YYYY}", startDate.year.toString())
                    .replace("{MM}", String.format("%02d", startDate.monthValue))
                    .replace("{DD}", String.format("%02d", startDate.dayOfMonth))
                    .replace("{hh}", String.format("%02d", startDate.hour))
                    .replace("{mm}", String.format("%02d", startDate.minute))
                    .replace("{ss}", String.format("%02d", startDate.second))
                    .replace("{duration}", durationMinutes.toString())
                    .replace(CATCHUP_PLACEHOLDER_OFFSET, durationMinutes.toString())
            }
            // Produces `<server>/streaming/timeshift.php` with `username`, `password`, `stream`,
            // `start` and `duration` parameters. The username and password are URL-encoded as
            // UTF-8.
            PlaylistSourceType.XTREAM -> {
                val serverUrl = playlist.serverUrl
                    ?: throw IllegalStateException("Server URL not configured")
                val xtreamCredentials = credentials
                    ?: throw IllegalStateException("Credentials not found")
                val streamId = channel.sourceStreamId
                    ?: throw IllegalStateException("Xtream channel missing sourceStreamId")
                val startTime = Instant.ofEpochMilli(startMs).atZone(ZoneOffset.UTC).toLocalDateTime()
                val endTime = Instant.ofEpochMilli(endMs).atZone(ZoneOffset.UTC).toLocalDateTime()
                // The duration is computed in minutes the same way as for M3U, so startMs 0 and
                // endMs 5,400,000 give 90.
                val durationMinutes = ChronoUnit.SECONDS.between(startTime, endTime).floorDiv(60)
                val baseUrl = serverUrl.trimEnd('/')
                // The start time is formatted in UTC with `CatchupUrlBuilder`'s formatter.
                val startParam = formatter.format(startTime)
                buildString {
                    append(baseUrl)
                    append("/streaming/timeshift.php?")
                    append("username=").append(URLEncoder.encode(xtreamCredentials.username, "UTF-8"))
                    append("&password=").append(URLEncoder.encode(xtreamCredentials.password, "UTF-8"))
                    append("&stream=").append(streamId)
                    append("&start=").append(startParam)
                    append("&duration=").append(durationMinutes)
                }
            }
            else -> {
                throw IllegalStateException("Server catch-up is not supported")
            }
        }
    }

    suspend fun updateM3uConnection(
        playlistId: String,
        m3uUrl: String,
        userName: String,
        password: String,
        epgUrl: String
    ) {
        // Fails with `IllegalArgumentException` when the playlist is missing or is not an M3U
        // source.
        database.playlistDao().getById(playlistId)
            ?.takeIf { it.sourceType == PlaylistSourceType.M3U }
            ?: throw IllegalArgumentException("M3U source not found")
        // The last two connection fields are written as null.
        database.playlistDao().updateConnectionDetails(
            playlistId,
            m3uUrl,
            userName,
            password,
            epgUrl,
            null,
            null
        )
    }

    suspend fun updateSelectedSeriesCategories(playlistId: String, selectedGroupTitles: Set<String>) {
        if (selectedGroupTitles.isEmpty()) {
            throw IllegalArgumentException("Choose at least one series category")
        }
        database.playlistDao().updateSelectedSeriesCategories(
            playlistId,
            JSONArray(selectedGroupTitles.sorted()).toString()
        )
    }

    suspend fun getChannelById(channelId: String) = database.channelDao().getById(channelId)

    suspend fun getGroupForChannel(channelId: String): ChannelGroupEntity? {
        val link = database.channelGroupSourceDao().getByChannelId(channelId) ?: return null
        return database.channelGroupDao().getById(link.groupId)
    }

    suspend fun updatePersonalServerConnection(
        playlistId: String,
        serverId: String,
        serverUrl: String,
        userId: String,
        accessToken: String
    ) {
        // Accepts only JELLYFIN or EMBY sources. The new token is saved before the row is updated,
        // and `deviceId` is cleared.
        database.playlistDao().getById(playlistId)
            ?.takeIf {
                it.sourceType == PlaylistSourceType.JELLYFIN ||
                    it.sourceType == PlaylistSourceType.EMBY
            }
            ?: throw IllegalArgumentException("Personal server source not found")
        credentialStore.saveAccessToken(playlistId, userId, accessToken)
        database.playlistDao().updateServerConnection(
            playlistId = playlistId,
            serverId = serverId,
            serverUrl = serverUrl.trimEnd('/'),
            deviceId = null
        )
    }

    /**
     * Fails with `IllegalArgumentException` unless the playlist exists and is PLEX. The URL is
     * stored without trailing slashes.
     */
    suspend fun updatePlexServerUrl(playlistId: String, serverUrl: String) {
        database.playlistDao().getById(playlistId)
            ?.takeIf { it.sourceType == PlaylistSourceType.PLEX }
            ?: throw IllegalArgumentException("Plex source not found")
        database.playlistDao().updateServerUrl(playlistId, serverUrl.trimEnd('/'))
    }

    // Queries in chunks, then returns the rows in the order of the requested ids.
    suspend fun getGuideRowsForChannels(channelIds: List<String>): List<ChannelGuideRow> {
        if (channelIds.isEmpty()) return emptyList()
        // `windowed` with step equal to size and partial windows behaves like `chunked(800)`. Ids
        // with no row are dropped, a repeated id yields its row again, and if two rows share a
        // `playableChannelId` the last one wins.
        return channelIds
            .windowed(SQLITE_VARIABLE_LIMIT_SAFE, SQLITE_VARIABLE_LIMIT_SAFE, partialWindows = true)
            .flatMap { chunk -> database.channelGroupDao().getGuideRowsForChannelIds(chunk) }
            .associateBy { it.playableChannelId }
            .let { map -> channelIds.mapNotNull { map[it] } }
    }

    /**
     * Loads the browser items of each playlist separately, then merges them. The merged list is
     * ordered by each item's position in `channels`. An item that matches no request entry gets
     * index −1 and moves to the front.
     */
    suspend fun fetchGuideForPlaylists(
        channels: List<ResolvedPlaylistChannel>,
        preserveInputOrder: Boolean,
    ): List<GuideInputChannel> {
        return buildList {
            channels.groupBy { it.playlistId }.forEach { (playlistId, rows) ->
                addAll(
                    loadBrowserItems(
                        playlistId = playlistId,
                        channelIds = rows.map { it.channelId },
                    ),
                )
            }
        }.let { merged ->
            // Order the results by the position of each channel in the request.
            val filtered = merged
                .sortedWith(
                    compareBy { channel ->
                        channels.indexOfFirst {
                            it.playlistId == channel.playlistId && it.channelId == channel.sourceChannelId
                        }
                    },
                )
            // When input order is not preserved, the items are re-sorted by `sortOrder`, then
            // `playlistId`, then `sourceChannelId`. `sortedWith` is stable, so full ties keep the
            // request order.
            if (!preserveInputOrder) {
                filtered.sortedWith(
                    compareBy<GuideInputChannel>(
                        { it.sortOrder },
                        { it.playlistId },
                        { it.sourceChannelId },
                    ),
                )
            } else {
                filtered
            }
        }
    }

    suspend fun updatePlexConfig(
        playlistId: PlaylistId,
        machineId: String,
        serverUrl: String,
        token: String,
        connections: List<RegionalChoice>,
    ) {
        val playlist = database.playlistDao().getById(playlistId)
        // `require` throws `IllegalArgumentException` with this message when the playlist is
        // missing or is not PLEX.
        require(playlist?.sourceType == PlaylistSourceType.PLEX) { "Plex source not found" }
        credentialStore.saveCredentials(playlistId, "Plex", token)
        database.playlistDao().updateServerFields(playlistId, machineId, serverUrl.trimEnd('/'), null)
        // The connection list is stored in the plugin config under plugin id "plex" with
        // `updatedAtEpochMillis` 0. `getConnectionUrls` later reads the `connectionUrls` key from
        // it.
        database.playlistDao().updatePluginConfig(
            playlistId = playlistId,
            pluginId = "plex",
            configJson = buildConnectionUrlsJson(serverUrl, connections),
            updatedAtEpochMillis = 0,
        )
    }

    /**
     * Returns null when there are no playlists. Otherwise it returns the first playlist in the
     * DAO's order.
     */
    suspend fun getFirstPlaylistId(): String? =
        database.playlistDao().getAllPlaylists().firstOrNull()?.playlistId

    /**
     * A blank new name keeps the current one. The duplicate check is case-insensitive and skips
     * the profile itself, so changing "kids" to "Kids" is allowed. A clash fails with
     * `IllegalArgumentException`, and `updatedAt` is set to now.
     */
    suspend fun updateProfile(profile: ProfileEntity, displayName: String, isKidsProfile: Boolean) {
        val normalizedName = displayName.trim().ifBlank { profile.displayName }
        val existing = database.profileDao().getAll()
        if (existing.isNotEmpty()) {
            val duplicate = existing.any { candidate ->
                candidate.profileId != profile.profileId &&
                    candidate.displayName.equals(normalizedName, ignoreCase = true)
            }
            require(!duplicate) { "A profile named $normalizedName already exists" }
        }
        database.profileDao().update(
            profile.copy(
                displayName = normalizedName,
                isKidsProfile = isKidsProfile,
                updatedAt = System.currentTimeMillis(),
            ),
        )
    }

    /**
     * Removes duplicate ids and queries in chunks of 800. Row order follows the chunks and the
     * DAO's order within each chunk, not the input order.
     */
    suspend fun fetchGuideChannelsAcrossSources(channelIds: List<SourceChannelId>): List<GuideInputChannel> =
        channelIds.distinct()
            .chunked(800)
            .flatMap { chunk -> database.channelQueryDao().getGuideChannelsAcrossSources(chunk) }

    /**
     * Both checks throw `IllegalArgumentException` without a message: the first for a missing or
     * non-Surge playlist, the second for a blank name.
     */
    suspend fun renameSurgePlaylist(playlistId: PlaylistId, displayName: String) {
        val playlist = database.playlistDao().getById(playlistId)
        require(playlist?.sourceType == PlaylistSourceType.SURGE_SERVER)
        require(displayName.isNotBlank())
        database.playlistDao().updateDisplayName(playlistId, displayName)
    }

    /**
     * Used by `loadBrowserItems`, `findChannelMatch` and `loadEpgIdPairs`. Duplicate ids are
     * removed first, so a repeated id is queried only once.
     */
    suspend fun fetchGuideChannelsByIds(
        playlistId: PlaylistId,
        channelIds: List<SourceChannelId>,
    ): List<GuideInputChannel> =
        channelIds.distinct()
            .chunked(800)
            .flatMap { chunk -> database.channelQueryDao().getGuideChannelsByIds(playlistId, chunk) }

    suspend fun updateXtreamConfig(
        playlistId: PlaylistId,
        displayName: String,
        baseUrl: String,
        username: String,
        password: String,
        maxConnections: Long?,
    ) {
        val playlist = database.playlistDao().getById(playlistId)
        // The display name goes into the first server field, where `updatePlexConfig` passes the
        // machine id. `maxConnections` fills the last field.
        require(playlist?.sourceType == PlaylistSourceType.XTREAM) { "Xtream source not found" }
        credentialStore.saveCredentials(playlistId, username, password)
        database.playlistDao().updateServerFields(
            playlistId,
            displayName,
            baseUrl.trimEnd('/'),
            maxConnections,
        )
    }

    /**
     * Set order decides the chunk order, and `distinct` removes ids returned by more than one
     * chunk.
     */
    suspend fun fetchFavoriteGuideChannels(
        playlistId: PlaylistId,
        channelIds: Set<SourceChannelId>,
    ): List<SourceChannelId> =
        channelIds.toList().chunked(800)
            .flatMap { chunk -> database.browserRowDao().getGuideFavoriteChannelIds(playlistId, chunk) }
            .distinct()

    /**
     * `check` throws `IllegalStateException` with both counts if any channel or group still
     * references a missing category.
     */
    suspend fun validateCategoryReferences(playlistId: PlaylistId) {
        val invalidChannels = database.channelDao().countInvalidCategoryReferences(playlistId)
        val invalidGroups = database.channelGroupDao().countInvalidCategoryReferences(playlistId)
        check(invalidChannels == 0 && invalidGroups == 0) {
            "Invalid category references for playlist $playlistId: $invalidChannels channels, $invalidGroups channel groups"
        }
    }

    /**
     * Queries without a playlist filter, in chunks of 800 distinct ids.
     */
    suspend fun fetchGuideGroups(channelIds: List<SourceChannelId>): List<GuideGroup> =
        channelIds
            .distinct()
            .chunked(800)
            .flatMap { chunk -> database.channelQueryDao().getGuideGroups(chunk) }

    /**
     * EPG id por grupo de canales. Si el canal fuente tiene fila de guía se usa su
     * EPG id efectivo; si no la tiene, el epgId del grupo.
     */
    suspend fun loadEpgIdPairs(channels: List<ChannelBrowserItem>): Map<Long, String> {
        // Guide rows are fetched per playlist, using each item's `playableSourceName` as the
        // channel id.
        val playlistForChannel = channels.groupBy { it.group.playlistId }
        val allRows = playlistForChannel.flatMap { (playlistId, items) ->
            val sourceNames = items.mapNotNull { it.playableSourceName }
            fetchGuideChannelsByIds(playlistId, sourceNames)
        }
        // Rows from all playlists are keyed by channel id alone, so if two playlists share an id,
        // the later row wins.
        val overridesByName = allRows.associateBy { it.channel.id }

        // An item without a guide row falls back to the group's `epgId`, and an item with no id at
        // all is left out. Since `toMap` keeps the last pair, a repeated group id ends up with the
        // last item's value.
        return channels.mapNotNull { item ->
            val override = item.playableSourceName?.let { overridesByName[it] }
            val tvgId = if (override != null) override.effectiveTvgId else item.group.epgId
            if (tvgId != null) item.group.groupId to tvgId else null
        }.toMap()
    }

    /**
     * Elige la fuente de un grupo con el score más alto (50 si no tiene métricas),
     * descartando los canales excluidos y las fuentes marcadas como no funcionales.
     */
    suspend fun pickBestSourceForGroup(groupId: Long, excludeSourceNames: Set<String>): ChannelGroupSourceEntity? {
        // Candidates exclude channels named in `excludeSourceNames` and sources whose `isWorking`
        // is false. A null `isWorking` still counts as usable.
        val groupSourceDao = database.channelGroupSourceDao()
        val sources = groupSourceDao.getByGroupId(groupId)
            .filter { it.channelId !in excludeSourceNames && it.isWorking != false }

        val withScores = sources.map { source ->
            val metrics = database.sourceMetricsDao().getByChannelId(source.channelId)
            // For example, scores [none, 72, 72] become [50, 72, 72], so the first source scoring
            // 72 is chosen.
            val score = metrics?.score ?: 50.0f
            source to score
        }

        // On ties `maxWithOrNull` keeps the earliest source. With no candidates left the result is
        // null.
        return withScores.maxWithOrNull(compareBy { it.second })?.first
    }

    /**
     * Devuelve los channelId de los canales de todos los grupos marcados isNsfw
     * en este playlist.
     */
    suspend fun getNsfwChannelIds(playlistId: String): List<String> {
        // Takes only the first emission of the observed groups, so this is a snapshot. The ids of
        // sources in NSFW groups are collected, and duplicates are removed before returning.
        val adultGroupIds = database.channelGroupDao().observeGroupsWithSources(playlistId, true)
            .first()
            .filter { it.group.isNsfw }
            .flatMap { groupWithSources -> groupWithSources.sources.map { it.channelId } }
        return adultGroupIds.distinct()
    }

    /**
     * A stored direct `streamUrl` is returned unchanged. Otherwise a live path of the form
     * `<server>/live/<username>/<password>/<streamId>.<ext>` is built from the slash-trimmed
     * server URL and the stored credentials.
     */
    suspend fun buildStreamUrl(channel: ChannelEntity): String {
        val directUrl = channel.streamUrl
        if (directUrl != null) {
            return directUrl
        }

        val streamId = channel.sourceStreamId
            ?: throw IllegalStateException("Channel has no playable source")
        // A missing extension defaults to "ts", so stream 42 ends in "/42.ts".
        val extension = channel.streamExtension ?: "ts"
        val playlist = database.playlistDao().getById(channel.playlistId)
            ?: throw IllegalStateException("Playlist not found")
        val credentials = credentialStore.getCredentials(channel.playlistId)
            ?: throw IllegalStateException("Credentials not found")

        val serverUrl = playlist.serverUrl?.trimEnd('/') ?: throw IllegalStateException("Server URL not configured")
        // The username and password are inserted as path segments without any URL encoding.
        return StringBuilder()
            .append(serverUrl)
            .append("/live/")
            .append(credentials.username)
            .append("/")
            .append(credentials.password)
            .append("/")
            .append(streamId)
            .append(".")
            .append(extension)
            .toString()
    }
}
