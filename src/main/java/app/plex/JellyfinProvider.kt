/*
 * Serves movies and series from a Jellyfin or Emby server as a ContentSource. Load calls return
 * cold flows that hand collection to a loader. The loader resolves the server via resolveServer,
 * fetches through the shared client and maps items with buildStream. Episodes for one series are
 * fetched and parsed here directly.
 */
package app.plex

import app.chain.CatalogCapabilities
import app.chain.ConnectionException
import app.chain.ContentSource
import app.chain.ContentType
import app.chain.VodEpisodeDto
import app.chain.VodItemDto
import com.syrora.data.credentials.CredentialStore
import app.model.JellyfinClient
import app.model.LibraryEpisode
import app.model.LibraryItem
import app.repository.PlaylistRepository
import java.io.IOException
import kotlinx.coroutines.flow.flow
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

/**
 * The id selects the Emby path: "emby" makes resolveServer add the /emby prefix and makes the
 * movie loader pass its emby flag. serverName feeds only category names and error messages.
 */
class JellyfinProvider(
    private val repository: PlaylistRepository,
    private val credentialStore: CredentialStore,
    override val id: String = "jellyfin",
    private val serverName: String = "Jellyfin"
) : ContentSource {

    /**
     * One client per provider instance, shared by both loaders and by fetchSeriesEpisodes through
     * its httpClient.
     */
    internal val client = JellyfinClient(OkHttpClient())

    override val capabilities = CatalogCapabilities(
        supportedContentTypes = setOf(ContentType.MOVIES, ContentType.SERIES),
        supportsServerSideFiltering = true
    )

    override fun loadMovies(
        playlistId: String,
        timestamp: Long,
        enabledCategoryIds: Set<String>,
        chunkSize: Int
    ) = flow<List<VodItemDto>> {
        EmbyChannelsLoader(this@JellyfinProvider, playlistId, chunkSize = chunkSize, timestamp = timestamp).invoke(this)
    }

    // Live channels and EPG are not offered by this source; these flows complete without emitting.
    override fun loadLiveChannels(
        playlistId: String,
        timestamp: Long,
        enabledCategoryIds: Set<String>,
        chunkSize: Int
    ) = flow<Nothing> { }

    override fun loadSeries(
        playlistId: String,
        timestamp: Long,
        enabledCategoryIds: Set<String>,
        chunkSize: Int
    ) = flow<List<VodItemDto>> {
        SeriesCatalogLoader(this@JellyfinProvider, playlistId, chunkSize = chunkSize, timestamp = timestamp).invoke(this)
    }

    override fun loadEpg(
        playlistId: String,
        channelEpgIds: Map<String, String?>,
        epgDaysToKeep: Int
    ) = flow<Nothing> { }

    override suspend fun fetchSeriesEpisodes(
        playlistId: String,
        item: VodItemDto
    ): List<VodEpisodeDto> {
        val (baseUrl, userId, token) = resolveServer(playlistId)
        // The series id is the raw server item id that buildStream stored as sourceStreamId.
        // Without it the call fails with ConnectionException before any request is made.
        val seriesId = item.sourceStreamId ?: throw ConnectionException("Jellyfin series ID missing")
        val url = "${JellyfinClient.normalizeServerUrl(baseUrl)}/Shows/$seriesId/Episodes?UserId=$userId&Fields=Overview,RunTimeTicks,PremiereDate,CommunityRating"
        val request = Request.Builder()
            .url(url)
            .addHeader("X-Emby-Token", token)
            .addHeader("X-Emby-Authorization", client.buildAuthHeader())
            .build()
        return client.httpClient.newCall(request).execute().use { response ->
            val body = response.body?.string().orEmpty()
            // A non-success status throws IOException carrying the HTTP code, after the body has
            // already been read.
            if (!response.isSuccessful) throw IOException("Jellyfin episodes failed (HTTP ${response.code})")
            // A body with no Items array yields an empty list; a body that is not a JSON object
            // makes JSONObject throw.
            val array = JSONObject(body).optJSONArray("Items") ?: return@use emptyList()
            List(array.length()) { index ->
                val json = array.getJSONObject(index)
                // Missing fields fall back: season 0, episode number index + 1 (the third entry
                // becomes 3), and blank text or a NaN rating become null. Runtime truncates, so
                // 27,300,000,000 ticks gives 45 minutes.
                LibraryEpisode(
                    id = json.getString("Id"),
                    title = json.optString("Name"),
                    season = json.optInt("ParentIndexNumber", 0),
                    episode = json.optInt("IndexNumber", index + 1),
                    overview = json.optString("Overview").takeUnless { it.isBlank() },
                    // RunTimeTicks are 100 ns units: 600,000,000 ticks per minute
                    runtimeMinutes = json.optLong("RunTimeTicks", 0L).takeIf { it > 0 }?.let { (it / 600_000_000L).toInt() },
                    premiereDate = json.optString("PremiereDate").takeUnless { it.isBlank() },
                    rating = json.optDouble("CommunityRating", Double.NaN).takeUnless(Double::isNaN)
                ).toEpisodeEntity(item.vodId)
            }
        }
    }

    /**
     * The vodId joins playlist, kind and item id, so playlist p1 with series item abc gives
     * p1_series_abc. With the default serverName, the category is Jellyfin Series.
     */
    internal fun buildStream(
        item: LibraryItem,
        playlistId: String,
        isSeries: Boolean,
        timestamp: Long
    ) = VodItemDto(
        vodId = "${playlistId}_${if (isSeries) "series" else "movie"}_${item.id}",
        playlistId = playlistId,
        title = item.name,
        categoryName = "$serverName ${if (isSeries) "Series" else "Movies"}",
        posterUrl = item.posterUrl,
        backdropUrl = item.backdropUrl,
        rating = item.rating?.toString(),
        releaseDate = item.year?.toString(),
        description = item.overview,
        genres = item.genres,
        isSeries = isSeries,
        sourceStreamId = item.id,
        importedAt = timestamp
    )

    /**
     * Checks the playlist, then the credentials, then the URL, each failing with
     * ConnectionException. Returns the api base, username and password, which callers destructure
     * as baseUrl, userId and token.
     */
    internal suspend fun resolveServer(playlistId: String): Triple<String, String, String> {
        val playlist = repository.getPlaylistById(playlistId) ?: throw ConnectionException("$serverName server missing")
        val credentials = credentialStore.getCredentials(playlistId) ?: throw ConnectionException("$serverName sign-in expired")
        val baseUrl = playlist.serverUrl?.trimEnd('/') ?: throw ConnectionException("$serverName URL missing")
        // Trailing slashes are trimmed first, so a URL ending in / becomes base/emby. A URL
        // already ending in /emby, in any letter case, is kept as is.
        val apiBase = if (id == "emby" && !baseUrl.endsWith("/emby", ignoreCase = true)) "$baseUrl/emby" else baseUrl
        return Triple(apiBase, credentials.username, credentials.password)
    }

    /**
     * seriesId is the parent item's vodId, which links the episodes to the stored series.
     */
    private fun LibraryEpisode.toEpisodeEntity(seriesId: String) = VodEpisodeDto(
        seriesId = seriesId,
        season = season,
        episodeNumber = episode,
        title = title,
        sourceEpisodeId = id,
        overview = overview,
        durationMinutes = runtimeMinutes,
        airDate = premiereDate,
        rating = rating
    )
}
