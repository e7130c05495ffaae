/*
 * Adapts a Plex server to the ContentSource contract, exposing only movies and series. The movie
 * and series sync flows first call syncConnection, which probes the stored candidate URLs,
 * persists the reachable one and returns it with the library list. They then emit one batch per
 * matching library, mapped to VodItemDto with ids shaped "<playlistId>_movie_<id>" or
 * "<playlistId>_series_<id>". Playback, episode and collection lookups instead go through
 * credentials, which reads the playlist's stored serverUrl and uses the stored password as the
 * Plex token. Channel sync, EPG sync, authentication and catch-up return empty or null, and live
 * URL resolution throws.
 */
package com.syrora.data.source

import com.syrora.core.AuthSession
import com.syrora.core.ChannelDto
import com.syrora.core.ContentGroup
import com.syrora.core.ContentSource
import com.syrora.core.ProgramDto
import com.syrora.core.ProviderCapability
import com.syrora.core.ProviderManifest
import com.syrora.core.ProviderUserInfo
import com.syrora.core.ResolutionException
import com.syrora.core.SourceType
import com.syrora.core.SyncException
import com.syrora.core.VodEpisodeDto
import com.syrora.core.VodItemDto
import com.syrora.data.credentials.CredentialStore
import com.syrora.data.db.entity.VodItemEntity
import com.syrora.data.plex.PlexApiClient
import com.syrora.data.repository.IptvRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The id defaults to "plex" and also prefixes the category ids, so two instances need distinct ids
 * to keep their categories apart.
 */
class PlexContentSource(
    private val repository: IptvRepository,
    private val credentialStore: CredentialStore,
    private val api: PlexApiClient = PlexApiClient(),
    override val id: String = "plex",
) : ContentSource {
    private val serverName: String = "Plex"
    /**
     * With the fixed serverName this is "Plex Home Server".
     */
    override val displayName = "$serverName Home Server"
    override val sourceType = SourceType.PLUGIN
    override val manifest = ProviderManifest(
        capabilities = setOf(ProviderCapability.MOVIES, ProviderCapability.SERIES),
        requiresCredentials = true,
    )

    /**
     * Authentication is a no-op returning null, and there are no live groups, matching a manifest
     * that lists only MOVIES and SERIES.
     */
    override suspend fun authenticate(session: AuthSession): ProviderUserInfo? = null
    override suspend fun discoverLiveGroups(): List<ContentGroup> = emptyList()

    /**
     * Returns a single category whatever libraries exist, e.g. id "plex-movies", named "Plex
     * Movies", with the default id.
     */
    override suspend fun discoverMovieCategories(): List<ContentGroup> {
        return listOf(ContentGroup("$id-movies", "$serverName Movies"))
    }

    override suspend fun discoverSeriesCategories(): List<ContentGroup> {
        return listOf(ContentGroup("$id-series", "$serverName Series"))
    }

    /**
     * The flow body is empty, so collecting it completes at once without emitting a batch.
     */
    override fun syncChannels(
        playlistId: String,
        generation: Long,
        selectedGroups: Set<String>?,
        batchSize: Int,
    ): Flow<List<ChannelDto>> = flow {
    }

    override fun syncEpg(
        playlistId: String,
        channelEpgIds: Map<String, String>,
        batchSize: Int,
    ): Flow<List<ProgramDto>> = flow {
    }

    /**
     * selectedCategories and batchSize are not read, so each movie library becomes one batch
     * whatever its size.
     */
    override fun syncMovies(
        playlistId: String,
        generation: Long,
        selectedCategories: Set<String>?,
        batchSize: Int,
    ): Flow<List<VodItemDto>> = flow {
        // List.map is eager, so every library is fetched before the first batch is emitted, and
        // one failing request stops the flow before anything is emitted.
        val connection = syncConnection(playlistId)
        // One batch per movie library
        connection.libraries
            .filter { it.isMovie }
            .map { library ->
                api.movies(connection.url, connection.token, library.key)
                    .map { it.toVod(playlistId, series = false, generation = generation) }
            }
            .forEach { emit(it) }
    }

    override fun syncSeries(
        playlistId: String,
        generation: Long,
        selectedCategories: Set<String>?,
        batchSize: Int,
    ): Flow<List<VodItemDto>> = flow {
        // Mirrors syncMovies for show libraries, setting series = true so ids and category labels
        // use the series form.
        val connection = syncConnection(playlistId)
        // One batch per show library
        connection.libraries
            .filter { it.isShow }
            .map { library ->
                api.shows(connection.url, connection.token, library.key)
                    .map { it.toVod(playlistId, series = true, generation = generation) }
            }
            .forEach { emit(it) }
    }

    /**
     * The show id comes from sourceStreamId, which toVod fills with the Plex item id, and each
     * episode inherits the series' lastSeenGeneration.
     */
    override suspend fun fetchSeriesEpisodes(playlistId: String, series: VodItemDto): List<VodEpisodeDto> =
        withContext(Dispatchers.IO) {
            val (url, token) = credentials(playlistId)
            val showId = series.sourceStreamId ?: throw SyncException("Plex show ID missing")
            api.episodes(url, token, showId).map {
                VodEpisodeDto(
                    seriesVodId = series.vodId,
                    seasonNum = it.season,
                    episodeNum = it.episode,
                    title = it.title,
                    streamExtension = null,
                    sourceStreamId = it.id,
                    lastSeenGeneration = series.lastSeenGeneration,
                    plot = it.overview,
                    durationMinutes = it.durationMinutes,
                    releaseDate = it.releaseDate,
                    rating = it.rating,
                )
            }
        }

    override suspend fun resolveChannelUrl(channel: ChannelDto): String {
        // Always throws, since this source has no live channels.
        throw ResolutionException("Plex does not provide live channels in this release")
    }

    override suspend fun resolveVodUrl(item: VodItemDto): String = streamUrl(item.playlistId, item.sourceStreamId)
    override suspend fun resolveEpisodeUrl(episode: VodEpisodeDto): String {
        // Series vod ids are built as "<playlistId>_series_<id>"
        val playlistId = episode.seriesVodId.substringBefore("_series_")
        return streamUrl(playlistId, episode.sourceStreamId)
    }

    /**
     * Each helper calls api.libraries on its own, so fetchCollections requests the library list
     * twice.
     */
    private fun movieLibraries(url: String, token: String): List<Int> =
        api.libraries(url, token).filter { it.isMovie }.map { it.key }

    private fun showLibraries(url: String, token: String): List<Int> =
        api.libraries(url, token).filter { it.isShow }.map { it.key }

    /**
     * For playlist "p1", item id "42" and series = true, this builds vod id "p1_series_42" and
     * category "Plex Series". Rating and year become strings, and a null stays null.
     */
    private fun PlexApiClient.LibraryItem.toVod(playlistId: String, series: Boolean, generation: Long): VodItemDto =
        VodItemDto(
            "${playlistId}${if (series) "_series_" else "_movie_"}$id",
            playlistId,
            name,
            "$serverName${if (series) " Series" else " Movies"}",
            posterUrl,
            null,
            rating?.toString(),
            year?.toString(),
            overview,
            genres,
            null,
            null,
            series,
            id,
            null,
            generation,
        )

    private suspend fun credentials(playlistId: String): Pair<String, String> {
        val playlist = repository.getPlaylist(playlistId) ?: throw SyncException("Plex server missing")
        val credentials = credentialStore.get(playlistId) ?: throw SyncException("Plex sign-in expired")
        val url = playlist.serverUrl ?: throw SyncException("Plex URL missing")
        return url.trimEnd('/') to credentials.password
    }

    private data class SyncConnection(
        val url: String,
        val token: String,
        val libraries: List<PlexApiClient.Library>,
    )

    /**
     * Only the token is taken from credentials, but it still throws if the playlist or its stored
     * URL is missing. The reachable candidate is written back to the repository before it is
     * returned.
     */
    private suspend fun syncConnection(playlistId: String): SyncConnection {
        val (_, token) = credentials(playlistId)
        val candidates = repository.getPlexConnectionUrls(playlistId)
        val resolved = api.findReachableConnection(candidates, token)
        repository.updatePlexResolvedServerUrl(playlistId, resolved.serverUrl)
        return SyncConnection(resolved.serverUrl, token, resolved.libraries)
    }

    /**
     * A null ratingKey throws ResolutionException, but only after the credentials lookup has
     * succeeded.
     */
    private suspend fun streamUrl(playlistId: String, ratingKey: String?): String {
        val (url, token) = credentials(playlistId)
        return api.streamUrl(url, token, ratingKey ?: throw ResolutionException("Plex item ID missing"))
    }

    /**
     * Summary of a Plex collection as shown in lists, keyed by its ratingKey.
     */
    data class PlexCollectionRef(
        val ratingKey: String,
        val title: String,
        val childCount: Int,
        val posterUrl: String?,
    )

    /**
     * Entry inside a collection, flagged as a series or a movie.
     */
    data class PlexCollectionChild(
        val id: String,
        val title: String,
        val year: Int?,
        val posterUrl: String?,
        val isSeries: Boolean,
    )

    data class PlexHomeHub(
        val key: String,
        val title: String,
        val items: List<PlexHomeItem>,
    )

    /**
     * Pairs a locally stored VOD entity with the server's playback offset and duration in
     * milliseconds.
     */
    data class PlexHomeItem(
        val item: VodItemEntity,
        val positionMs: Long,
        val durationMs: Long,
    )
    /**
     * Collections are gathered across every movie and show library. Repeats of a ratingKey keep
     * the first occurrence, and the result is sorted by lowercased title.
     */
    suspend fun fetchCollections(playlistId: String): List<PlexCollectionRef> = withContext(Dispatchers.IO) {
        val (url, token) = credentials(playlistId)
        (movieLibraries(url, token) + showLibraries(url, token)).flatMap { api.collections(url, token, it) }
            .distinctBy { it.ratingKey }
            .map { PlexCollectionRef(it.ratingKey, it.title, it.childCount, it.posterUrl) }
            .sortedBy { it.title.lowercase() }
    }

    /**
     * Uses syncConnection, so fetching hubs also re-probes and persists the server URL.
     */
    suspend fun fetchHomeHubs(playlistId: String): List<PlexHomeHub> = withContext(Dispatchers.IO) {
        val connection = syncConnection(playlistId)
        // Each hub item costs one repository lookup by catalogId. Items not found locally are
        // dropped, and hubs left with no items are dropped entirely.
        api.homeHubs(connection.url, connection.token).mapNotNull { hub ->
            val items = hub.items.mapNotNull { item ->
                repository.getVodItemBySourceStreamId(playlistId, item.catalogId)?.let { local ->
                    PlexHomeItem(local, item.viewOffsetMs, item.durationMs)
                }
            }
            if (items.isEmpty()) null else PlexHomeHub(hub.key, hub.title, items)
        }
    }

    /**
     * Children are mapped one to one, with no filtering against local items.
     */
    suspend fun fetchCollectionChildren(playlistId: String, ratingKey: String): List<PlexCollectionChild> = withContext(Dispatchers.IO) {
        val (url, token) = credentials(playlistId)
        api.collectionChildren(url, token, ratingKey).map {
            PlexCollectionChild(it.id, it.title, it.year, it.posterUrl, it.isSeries)
        }
    }

    /**
     * Passes ratingKey straight to the API, unlike streamUrl, which takes a nullable key.
     */
    suspend fun resolvePlexStreamUrl(playlistId: String, ratingKey: String): String = withContext(Dispatchers.IO) {
        val (url, token) = credentials(playlistId)
        api.streamUrl(url, token, ratingKey)
    }

    /**
     * Catch-up is not offered, so this always returns null.
     */
    override suspend fun resolveCatchupUrl(channel: ChannelDto, startMs: Long, endMs: Long): String? = null
}
