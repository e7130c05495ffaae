/*
 * Adapts a Plex server to the ContentSource interface by turning movie and show libraries into
 * VodItemDto batches and a series' children into EpisodeDto rows. Every load first goes through
 * loadServerInfo, which calls resolveServer to read the playlist record and stored credentials. It
 * then probes the playlist's stored connection URLs for a reachable server and writes that
 * server's URL back to the repository, so each sync can change the saved URL. The live and EPG
 * flows emit nothing.
 */
package app.plex

import app.chain.CatalogCapabilities
import app.chain.ConnectionException
import app.chain.ContentSource
import app.chain.ContentType
import app.chain.VodItemDto
import com.syrora.data.credentials.CredentialStore
import app.dao.PlexConnectionClient
import app.model2.LibraryItem
import app.repository.PlaylistRepository
import app.vod.GuardedFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PlexSource(
    private val repository: PlaylistRepository,
    private val credentialStore: CredentialStore,
    val api: PlexConnectionClient,
) : ContentSource {

    override val sourceId = "plex"
    val displayName = "Plex"

    override val capabilities = CatalogCapabilities(
        contentTypes = listOf(ContentType.MOVIES, ContentType.SERIES),
        liveInPlaylists = true,
    )

    suspend fun resolveServer(playlistId: String): Pair<String, String> {
        val pl = repository.getPlaylistById(playlistId) ?: throw ConnectionException("Plex server missing")
        val credentials = credentialStore.getCredentials(playlistId)
            ?: throw ConnectionException("Plex sign-in expired")
        val serverUrl = pl.serverUrl?.trimEnd('/') ?: throw ConnectionException("Plex URL missing")
        return Pair(serverUrl, credentials.password)
    }

    private suspend fun loadServerInfo(playlistId: String): ItemClickHandler {
        // Only the token is kept, but the call still fails early when the saved URL is missing,
        // before any connection URLs are probed.
        val (_, token) = resolveServer(playlistId)
        // Pick a reachable server from the stored connection URLs and remember it.
        val candidates = repository.getConnectionUrls(playlistId)
        val server = api.findReachable(token, candidates)
        // Saving the chosen URL here means a later resolveServer call for this playlist returns
        // the last reachable server.
        repository.updatePlexServerUrl(playlistId, server.serverUrl)
        return ItemClickHandler(
            serverUrl = server.serverUrl,
            token = token,
            libraries = server.libraries,
        )
    }

    private fun toEntry(
        item: LibraryItem,
        playlistId: String,
        isSeries: Boolean,
        updatedAt: Long,
    ): VodItemDto {
        // The id joins the playlist, the kind and the raw item id, for example "p1_series_42".
        // That is the same form loadEpisodesForItem builds for seriesId, so episodes link back to
        // their series row. The category reads "Plex Movies" or "Plex Series".
        return VodItemDto(
            id = "${playlistId}_${if (isSeries) "series" else "movie"}_${item.id}",
            playlistId = playlistId,
            streamId = null,
            name = item.name,
            categoryName = "$displayName ${if (isSeries) "Series" else "Movies"}",
            iconUrl = item.posterUrl,
            rating = item.rating?.toString(),
            year = item.year?.toString(),
            plot = item.overview,
            genres = item.genres,
            isSeries = isSeries,
            _rawId = item.id,
            updatedAt = updatedAt,
        )
    }

    override fun loadMovies(
        playlistId: String,
        syncStartedAt: Long,
        existingCategoryIds: Set<String>,
        concurrency: Int,
    ): GuardedFlow<List<VodItemDto>> = GuardedFlow {
        val info = loadServerInfo(playlistId)
        // All libraries are loaded before the first batch is emitted.
        val batches = info.libraries.filter { it.type == "movie" }.map { lib ->
            val items = api.loadLibraryItems(lib.key, 1, info.serverUrl, info.token)
            items.map { toEntry(it, playlistId, isSeries = false, syncStartedAt) }
        }
        for (batch in batches) {
            emit(batch)
        }
    }

    override fun loadSeries(
        playlistId: String,
        syncStartedAt: Long,
        existingCategoryIds: Set<String>,
        concurrency: Int,
    ): GuardedFlow<List<VodItemDto>> = GuardedFlow {
        val info = loadServerInfo(playlistId)
        // All libraries are loaded before the first batch is emitted.
        val batches = info.libraries.filter { it.type == "show" }.map { lib ->
            val items = api.loadLibraryItems(lib.key, 2, info.serverUrl, info.token)
            items.map { toEntry(it, playlistId, isSeries = true, syncStartedAt) }
        }
        for (batch in batches) {
            emit(batch)
        }
    }

    override suspend fun loadEpisodesForItem(
        playlistId: String,
        item: VodItemDto,
    ): List<EpisodeDto> = withContext(Dispatchers.IO) {
        // An item without a raw id returns an empty list without contacting the server.
        val sourceItemId = item._rawId ?: return@withContext emptyList()
        val info = loadServerInfo(playlistId)
        val children = api.loadChildren(sourceItemId.toInt(), info.serverUrl, info.token)
        children.map { ep ->
            EpisodeDto(
                id = "${playlistId}_${sourceItemId}_s${ep.season}e${ep.episode}",
                playlistId = playlistId,
                seriesId = "${playlistId}_series_$sourceItemId",
                season = ep.season.toString(),
                episodeNumber = ep.episode.toString(),
                title = ep.name,
                streamId = ep.id,
                plot = ep.overview,
            )
        }
    }

    /**
     * The flow completes without emitting any batch, so a sync of this source adds no channels.
     */
    override fun loadLive(
        playlistId: String,
        syncStartedAt: Long,
        existingCategoryIds: Set<String>,
        concurrency: Int,
    ): GuardedFlow<List<ChannelDto>> = GuardedFlow {
    }

    /**
     * The flow completes without emitting, so no programme data comes from this source.
     */
    override fun streamEpg(
        playlistId: String,
        channelEpgIds: Map<String, String>,
        concurrency: Int,
    ): GuardedFlow<List<EpgProgram>> = GuardedFlow {
    }
}
