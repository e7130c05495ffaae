/*
 * Serves the ContentSource calls by resolving a playlist's server URL and stored credentials, then
 * delegating the fetches. Live channels and EPG go to cache; movies, series and series details go
 * to streamMapper. Catalogue flows split each fetched result into chunks, while EPG is emitted
 * whole.
 */
package app.plex

import app.chain.CatalogCapabilities
import app.chain.ConnectionException
import app.chain.ContentSource
import app.chain.ContentType
import app.chain.VodEpisodeDto
import app.chain.VodItemDto
import com.syrora.data.credentials.CredentialStore
import app.mapper.toDto
import app.repository.PlaylistRepository
import app.xtream.SurgeApi
import app.xtream.XtreamVodApi
import kotlinx.coroutines.flow.flow

class XtreamProvider(
    private val repository: PlaylistRepository,
    private val credentialStore: CredentialStore
) : ContentSource {

    private val cache = SurgeApi()
    internal val streamMapper = XtreamVodApi()

    override val id = "xtream"

    override val capabilities = CatalogCapabilities(
        supportedContentTypes = setOf(
            ContentType.LIVE_CHANNELS, ContentType.EPG,
            ContentType.MOVIES, ContentType.SERIES, ContentType.CATCHUP
        ),
        supportsServerSideFiltering = true
    )

    /**
     * Each flow is cold, so the server is resolved and the full fetch repeated on every
     * collection. Chunks keep their order and the last may be short: 250 channels with chunkSize
     * 100 emit 100, 100 and 50.
     */
    override fun loadLiveChannels(
        playlistId: String,
        timestamp: Long,
        enabledCategoryIds: Set<String>,
        chunkSize: Int
    ) = flow {
        val (baseUrl, username, password) = resolveServer(playlistId)
        // Unlike the Jellyfin loaders, enabledCategoryIds is forwarded to the fetch.
        cache.fetchLiveChannels(baseUrl, username, password, playlistId, enabledCategoryIds, timestamp)
            .chunked(chunkSize)
            .forEach { emit(it) }
    }

    override fun loadMovies(
        playlistId: String,
        timestamp: Long,
        enabledCategoryIds: Set<String>,
        chunkSize: Int
    ) = flow {
        val (baseUrl, username, password) = resolveServer(playlistId)
        streamMapper.fetchMovies(baseUrl, username, password, playlistId, enabledCategoryIds, timestamp)
            .chunked(chunkSize)
            .forEach { emit(it) }
    }

    override fun loadSeries(
        playlistId: String,
        timestamp: Long,
        enabledCategoryIds: Set<String>,
        chunkSize: Int
    ) = flow {
        val (baseUrl, username, password) = resolveServer(playlistId)
        streamMapper.fetchSeries(baseUrl, username, password, playlistId, enabledCategoryIds, timestamp)
            .chunked(chunkSize)
            .forEach { emit(it) }
    }

    override fun loadEpg(
        playlistId: String,
        channelEpgIds: Map<String, String?>,
        epgDaysToKeep: Int
    ) = flow {
        val (baseUrl, username, password) = resolveServer(playlistId)
        // EPG for all channels arrives as one emission rather than in chunks.
        emit(cache.fetchEpg(baseUrl, username, password, channelEpgIds, epgDaysToKeep))
    }

    override suspend fun fetchSeriesEpisodes(
        playlistId: String,
        item: VodItemDto
    ): List<VodEpisodeDto> {
        val (baseUrl, username, password) = resolveServer(playlistId)
        // A missing or non-numeric source id throws ConnectionException; only integer ids reach
        // getSeriesInfo.
        val seriesId = item.sourceStreamId?.toIntOrNull() ?: throw ConnectionException("Series has no source stream ID")
        // No series detail means no episodes, not an error.
        val detail = streamMapper.getSeriesInfo(baseUrl, username, password, seriesId) ?: return emptyList()
        // Playlist p1 and series 42 give p1_series_42, scoping the parent id to this playlist.
        val collisionSafeSeriesId = "${playlistId}_series_$seriesId"

        // Episodes are flattened season by season in the order given, each mapped with a fixed
        // timestamp of 0.
        return detail.seasons.flatMap { season ->
            season.episodes.map { episode ->
                streamMapper.toEpisodeEntity(collisionSafeSeriesId, season.seasonNumber, episode.episodeNumber, episode, 0L).toDto()
            }
        }
    }

    /**
     * Checks the playlist, then the URL, then the credentials, each failing with
     * ConnectionException naming the playlist. trimEnd strips every trailing slash.
     */
    internal suspend fun resolveServer(playlistId: String): Triple<String, String, String> {
        val entity = repository.getPlaylistById(playlistId) ?: throw ConnectionException("Playlist not found: $playlistId")
        val baseUrl = entity.serverUrl?.trimEnd('/') ?: throw ConnectionException("No server URL for playlist $playlistId")
        val creds = credentialStore.getCredentials(playlistId) ?: throw ConnectionException("No credentials for playlist $playlistId")
        return Triple(baseUrl, creds.username, creds.password)
    }
}
