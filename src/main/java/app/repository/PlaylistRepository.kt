package app.repository

import com.syrora.data.db.AppDatabase
import com.syrora.data.db.entity.PlaylistEntity
import com.syrora.data.db.entity.ProgramEntity
import com.syrora.data.db.model.ChannelBrowserItem
import app.chain.DataBuilder
import com.syrora.data.credentials.CredentialStore
import app.dao.PlexConnectionClient
import app.dao.ProbeClient
import app.functions.OneArgFunction
import app.net.MetadataResolver
import app.network.httpEndpointCandidates
import app.probe.ConnectionProbe
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.sync.Mutex
import org.json.JSONArray
import org.json.JSONObject
import java.text.Normalizer
import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.CancellationException

class PlaylistRepository(
    private val database: AppDatabase,
    private val userPreferences: CredentialStore,
    private val credentialStore: MetadataResolver,
    private val connectionClient: PlexConnectionClient,
    private val backendResolver: VodMetadataResolver,
    private val httpClient: OneArgFunction = HttpClient()
) {
    @Volatile var activeSession: DataBuilder? = null

    var cachedPrimaryList: List<Any?>? = null

    var cachedSecondaryList: List<Any?>? = null

    private val connectionProbe = ConnectionProbe(ProbeClient())

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val mutex = Mutex()

    /**
     * Loads the playlist keyed by [playlistId].
     */
    suspend fun getPlaylistById(playlistId: String): PlaylistEntity? = database.playlistDao().getById(playlistId)

    suspend fun getConnectionUrls(playlistId: String): List<String> {
        val playlist = database.playlistDao().getById(playlistId) ?: return emptyList()
        val discoveredRoutes = runCatching {
            // A missing, empty or malformed pluginConfig makes JSONObject throw, so no discovered
            // routes are added.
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
        // Duplicate keys are removed first so an id is never queried twice. Each query then sends
        // at most 800 ids.
        val epgIdsByPlaylist = keys.distinct().groupBy({ it.first }, { it.second })
        val result = epgIdsByPlaylist.flatMap { (playlistId, epgIds) ->
            epgIds.chunked(800).flatMap { window ->
                database.programDao().getProgramsInWindow(playlistId, window, startMillis, endMillis)
            }
        }
        // Keys with no programmes in the window are absent from the map rather than mapped to an
        // empty list.
        return result.groupBy { it.playlistId to it.epgId }
    }

    suspend fun loadBrowserItems(playlistId: String, channelIds: List<String>): List<ChannelBrowserItem> {
        return fetchGuideChannelsByIds(playlistId, channelIds)
            .associateBy { it.channel.id }
            .let { channelsById ->
                channelIds.distinct().mapNotNull { id ->
                    val channel = channelsById[id] ?: return@mapNotNull null
                    val source = database.channelGroupSourceDao().getByChannelId(id) ?: return@mapNotNull null
                    val browserItem = database.channelGroupDao()
                        .getBrowserItemByGroupId(source.groupId)
                        ?: return@mapNotNull null
                    // A channel is dropped if it has no source, its group is missing, or the group
                    // is hidden or NSFW.
                    if (browserItem.group.isHidden || browserItem.group.isNsfw) return@mapNotNull null
                    val copiedGroup = browserItem.group.copy(
                        displayName = channel.effectiveName,
                        bestLogoUrl = channel.channel.logoUrl,
                        bestGuideId = channel.effectiveGuideId,
                        bestChannelId = id,
                    )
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

    suspend fun getSelectedLiveGroups(playlistId: String): Set<String>? {
        val playlist = database.playlistDao().getById(playlistId)
        // A null column returns null, not an empty set. Malformed JSON throws JSONException.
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
         * "Café Déjà-Vu!" becomes "cafe deja vu". Locale.ROOT keeps lowercasing the same on every
         * device locale, and letters outside a-z become spaces.
         */
        fun String.normalizeForSearch(): String =
            Normalizer.normalize(lowercase(Locale.ROOT), Normalizer.Form.NFD)
                .replace(Regex("\\p{M}+"), "")
                .replace(Regex("[^a-z0-9]+"), " ")
                .trim()
                .replace(Regex("\\s+"), " ")

        fun String?.parseJsonStringList(): Set<String>? {
            if (this == null) return null
            val array = JSONArray(this)
            return buildSet {
                for (index in 0 until array.length()) {
                    array.optString(index).trim().takeIf { it.isNotEmpty() }?.let { add(it) }
                }
            }
        }

        fun String.buildConnectionUrlsJson(discoveredUrls: List<String>): String {
            val urls = (httpEndpointCandidates() + discoveredUrls)
                .map { it.trimEnd('/') }
                .filter { it.isNotBlank() }
                .distinct()
            // Uses the same trim, filter and dedupe as getConnectionUrls, so the stored list
            // matches what is later read back.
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
            // Throws IllegalStateException when no credentials are stored, before any address is
            // tried.
            val credentials = checkNotNull(userPreferences.getCredentials(playlistId)) { "Plex sign-in expired" }
            val token = credentials.token
            var lastError: Exception? = null
            for (serverUrl in getConnectionUrls(playlistId)) {
                try {
                    val result = request(serverUrl, token)
                    // Only a successful address is recorded. A request that throws leaves the
                    // stored URL unchanged.
                    updatePlexServerUrl(playlistId, serverUrl)
                    return result
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    lastError = e
                }
            }
            // Reports the error from the last address tried. An empty address list fails with this
            // message instead.
            throw lastError ?: IllegalStateException("No Plex server address is available")
        }
    }
}
