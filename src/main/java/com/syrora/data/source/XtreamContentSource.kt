/*
 * Adapts an Xtream server to the app's ContentSource contract: it discovers categories, streams
 * channels, EPG programmes, movies and series to callers as batched flows, and builds playback
 * URLs. Every sync and resolve path first looks up the playlist's server URL through the
 * repository and the username and password through the credential store, then calls the Xtream API
 * client or VOD fetcher. Sync flows fetch whole category or stream lists first, then map them to
 * DTOs and emit them in capped chunks. Playback URLs are put together locally from server,
 * credentials, stream id and extension, with no network call.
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
import com.syrora.data.catchup.CatchupUrlBuilder
import com.syrora.data.credentials.CredentialStore
import com.syrora.data.parser.EpgStreamOpener
import app.playlist.XmltvParser
import com.syrora.data.repository.IptvRepository
import com.syrora.data.xtream.XtreamApiClient
import com.syrora.data.xtream.XtreamVodFetcher
import com.syrora.data.xtream.toChannelEntity
import com.syrora.data.xtream.toProgramEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.util.concurrent.CancellationException

/**
 * Xtream Codes implementation of [ContentSource].
 *
 * Delegates to [XtreamApiClient], [EpgStreamOpener],
 * [XmltvParser], and [XtreamVodFetcher] for actual network operations.
 */
class XtreamContentSource(
    private val repository: IptvRepository,
    private val credentialStore: CredentialStore,
) : ContentSource {

    /**
     * Each instance creates its own API client and VOD fetcher; no client is passed in through the
     * constructor.
     */
    private val xtreamApi = XtreamApiClient()
    private val vodFetcher = XtreamVodFetcher()

    override val id: String = "xtream"

    override val displayName: String = "Xtream Playlist"

    override val sourceType: SourceType = SourceType.XTREAM

    override val manifest = ProviderManifest(
        capabilities = setOf(
            ProviderCapability.LIVE_CHANNELS,
            ProviderCapability.EPG,
            ProviderCapability.MOVIES,
            ProviderCapability.SERIES,
            ProviderCapability.CATCHUP,
        ),
    )

    /**
     * Returns null before any network call if the server_url or username metadata entry is
     * missing, or if there is no access token. The access token is sent as the password.
     * Exceptions thrown by the client's authenticate are not caught here.
     */
    override suspend fun authenticate(session: AuthSession): ProviderUserInfo? {
        val serverUrl = session.metadata?.get("server_url") ?: return null
        val username = session.metadata?.get("username") ?: return null
        val password = session.accessToken ?: return null
        val userInfo = xtreamApi.authenticate(serverUrl, username, password)
        return ProviderUserInfo(
            username = userInfo.username,
            status = userInfo.status,
            expDate = userInfo.expDate,
            activeConnections = userInfo.activeConnections,
            maxConnections = userInfo.maxConnections,
        )
    }

    override suspend fun discoverLiveGroups(): List<ContentGroup> {
        // Groups come from whichever Xtream playlist the repository reports first, not from a
        // chosen playlist. Errors from the credential lookup happen outside the try, so they
        // propagate. Only errors from the category request become an empty list.
        val creds = findFirstXtreamCredentials() ?: return emptyList()
        return try {
            xtreamApi.getLiveCategories(creds.first, creds.second, creds.third)
                .map { cat -> ContentGroup(categoryId = cat.categoryId.toString(), name = cat.categoryName) }
        } catch (_: Exception) { emptyList() }
    }

    override suspend fun discoverMovieCategories(): List<ContentGroup> {
        val creds = findFirstXtreamCredentials() ?: return emptyList()
        return try {
            vodFetcher.getVodCategories(creds.first, creds.second, creds.third)
                .map { cat -> ContentGroup(categoryId = cat.categoryId.toString(), name = cat.categoryName) }
        } catch (_: Exception) { emptyList() }
    }

    override suspend fun discoverSeriesCategories(): List<ContentGroup> {
        val creds = findFirstXtreamCredentials() ?: return emptyList()
        return try {
            vodFetcher.getSeriesCategories(creds.first, creds.second, creds.third)
                .map { cat -> ContentGroup(categoryId = cat.categoryId.toString(), name = cat.categoryName) }
        } catch (_: Exception) { emptyList() }
    }

    override fun syncChannels(
        playlistId: String,
        generation: Long,
        selectedGroups: Set<String>?,
        batchSize: Int,
    ): Flow<List<ChannelDto>> = flow {
        // Credentials are resolved when the flow is collected, not when it is built, so a missing
        // playlist or missing credentials show up as a SyncException in the collector.
        val (serverUrl, username, password) = resolveCredentials(playlistId)
        val categories = xtreamApi.getLiveCategories(serverUrl, username, password)
        // A null selection keeps every category. Groups are matched by category name, not by id.
        val selectedCategories = categories.filter {
            selectedGroups == null || selectedGroups.contains(it.categoryName)
        }
        // An explicit selection that matches nothing is treated as an error here. The movie and
        // series syncs instead end quietly in that case.
        if (selectedGroups != null && selectedCategories.isEmpty()) {
            throw SyncException("No selected groups found for playlist $playlistId")
        }

        for (category in selectedCategories) {
            val streams = xtreamApi.getLiveStreams(serverUrl, username, password, category.categoryId)
            // Each chunk is capped at 1000 streams. For example, 2500 streams with batchSize 5000
            // emit chunks of 1000, 1000 and 500. The index passed to toChannelEntity restarts at 0
            // in every chunk and every category. A batchSize of zero or less makes chunked throw.
            streams.chunked(batchSize.coerceAtMost(1000)).forEach { batch ->
                val mapped = batch.mapIndexed { idx, s ->
                    val channel = s.copy(categoryName = category.categoryName).toChannelEntity(playlistId, idx)
                    // Stamping the sync generation on every channel lets later steps tell which
                    // rows this run saw.
                    val final = channel.copy(lastSeenGeneration = generation)
                    final.toChannelDto()
                }
                emit(mapped)
            }
        }
    }

    override fun syncEpg(
        playlistId: String,
        channelEpgIds: Map<String, String>,
        batchSize: Int,
    ): Flow<List<ProgramDto>> = flow {
        // Credentials are needed for both the bulk XMLTV request and the per-channel fallback.
        val (serverUrl, username, password) = resolveCredentials(playlistId)

        // Try full bulk XMLTV fetch first
        val xmltvUrl = xtreamApi.bulkXmlTvUrl(serverUrl, username, password)
        try {
            // Each parsed batch of programmes is emitted as soon as it arrives. The parser
            // callback hands channel records to the repository while the stream is being read.
            EpgStreamOpener.open(xmltvUrl).use { inputStream ->
                XmltvParser.parse(inputStream, playlistId) { repository.insertEpgChannels(playlistId, it) }.collect { programs ->
                    emit(programs.map { it.toProgramDto() })
                }
            }
            // A bulk fetch that completes skips the per-channel fallback entirely.
            return@flow
        } catch (e: Exception) {
            // Bulk XMLTV failed — fall back to per-channel short EPGs
            if (e is CancellationException) throw e
        }

        // Here batchSize counts channels per emission, not programmes, and it is not capped.
        channelEpgIds.entries.chunked(batchSize).forEach { batch ->
            val programs = mutableListOf<ProgramDto>()
            for ((_, epgChannelId) in batch) {
                // Map values must be numeric stream ids. A channel whose EPG id is not numeric,
                // such as "bbc.uk", is skipped.
                val sourceStreamId = epgChannelId.toIntOrNull() ?: continue
                try {
                    // Only the next two entries per channel are requested, so this path gives a
                    // short window rather than a full guide.
                    val epgs = xtreamApi.getShortEpg(serverUrl, username, password, sourceStreamId, limit = 2)
                    programs.addAll(epgs.map { dto ->
                        val entity = dto.toProgramEntity(playlistId, epgChannelId)
                        entity.toProgramDto()
                    })
                } catch (_: Exception) {
                    // Individual channel EPG failures are non-fatal
                }
            }
            // Batches in which every channel failed or returned nothing are not emitted.
            if (programs.isNotEmpty()) {
                emit(programs)
            }
        }
    }

    override fun syncMovies(
        playlistId: String,
        generation: Long,
        selectedCategories: Set<String>?,
        batchSize: Int,
    ): Flow<List<VodItemDto>> = flow {
        val (serverUrl, username, password) = resolveCredentials(playlistId)

        // The full category list is kept apart from the filtered one because the id-to-name map
        // below has to cover every category.
        val categories = vodFetcher.getVodCategories(serverUrl, username, password)
        val selectedCategories2 = categories.filter {
            selectedCategories == null || selectedCategories.contains(it.categoryName)
        }
        if (selectedCategories != null && selectedCategories2.isEmpty()) {
            return@flow
        }

        // With no selection, one request fetches all movies. Otherwise there is one request per
        // selected category, and the results are concatenated.
        val streams = if (selectedCategories == null) {
            vodFetcher.getVodStreams(serverUrl, username, password)
        } else {
            selectedCategories2.flatMap { category ->
                vodFetcher.getVodStreams(serverUrl, username, password, category.categoryId)
            }
        }

        val categoryIdToNameMap = categories.associate { it.categoryId to it.categoryName }

        // Movie batches are capped at 100, so a batchSize of 500 still emits at most 100 items per
        // list.
        streams.chunked(batchSize.coerceAtMost(100)).forEach { batch ->
            val mapped = batch.map { stream ->
                val entity = vodFetcher.mapToEntity(stream, playlistId, categoryIdToNameMap, generation)
                entity.toVodItemDto()
            }
            emit(mapped)
        }
    }

    override fun syncSeries(
        playlistId: String,
        generation: Long,
        selectedCategories: Set<String>?,
        batchSize: Int,
    ): Flow<List<VodItemDto>> = flow {
        val (serverUrl, username, password) = resolveCredentials(playlistId)

        // Mirrors the movie sync: same filtering by name, empty flow on an unmatched selection,
        // per-category requests and the 100-item cap.
        val categories = vodFetcher.getSeriesCategories(serverUrl, username, password)
        val selectedCategories2 = categories.filter {
            selectedCategories == null || selectedCategories.contains(it.categoryName)
        }
        if (selectedCategories != null && selectedCategories2.isEmpty()) {
            return@flow
        }

        val allSeries = if (selectedCategories == null) {
            vodFetcher.getSeries(serverUrl, username, password)
        } else {
            selectedCategories2.flatMap { category ->
                vodFetcher.getSeries(serverUrl, username, password, category.categoryId)
            }
        }

        val categoryIdToNameMap = categories.associate { it.categoryId to it.categoryName }

        allSeries.chunked(batchSize.coerceAtMost(100)).forEach { batch ->
            val mapped = batch.map { series ->
                val entity = vodFetcher.mapSeriesToEntity(series, playlistId, categoryIdToNameMap, generation)
                entity.toVodItemDto()
            }
            emit(mapped)
        }
    }

    override suspend fun fetchSeriesEpisodes(playlistId: String, series: VodItemDto): List<VodEpisodeDto> {
        val (serverUrl, username, password) = resolveCredentials(playlistId)
        // Throws a SyncException when the series id is missing or not an integer, for example
        // "abc".
        val seriesId = series.sourceStreamId?.toIntOrNull()
            ?: throw SyncException("Series has no source stream ID")

        val seriesInfo = vodFetcher.getSeriesInfo(serverUrl, username, password, seriesId)
            ?: return emptyList()

        // The id format must match what parsePlaylistId splits later. For example, playlist "p1"
        // and series 42 give "p1_series_42".
        val seriesVodId = "${playlistId}_series_${seriesId}"
        // Episodes from all seasons are flattened into one list in season order.
        return seriesInfo.seasons.flatMap { season ->
            season.episodes.map { episode ->
                val entity = vodFetcher.mapEpisodeToEntity(
                    seriesVodId,
                    season.seasonNum,
                    episode.episodeNum,
                    episode,
                    0L,
                )
                entity.toVodEpisodeDto()
            }
        }
    }

    override suspend fun resolveChannelUrl(channel: ChannelDto): String {
        // A stored stream URL wins, and no credentials are looked up in that case.
        channel.streamUrl?.let { return it }
        val streamId = channel.sourceStreamId ?: throw ResolutionException("No source stream ID")
        val ext = channel.streamExtension ?: ""
        // Credentials are read before the playlist, so missing credentials surface as a
        // SyncException rather than a ResolutionException.
        val (username, password) = getCredentials(channel.playlistId)
        val playlist = repository.getPlaylist(channel.playlistId)
            ?: throw ResolutionException("Playlist not found")
        val serverUrl = playlist.serverUrl
            ?: throw ResolutionException("No server URL configured")
        // For example, server "srv/", user "u", password "p", id 123 and extension "ts" give
        // "srv/live/u/p/123.ts". With no extension, the URL ends in "123.".
        return "${serverUrl.trimEnd('/')}/live/$username/$password/$streamId.$ext"
    }

    override suspend fun resolveVodUrl(item: VodItemDto): String {
        val streamId = item.sourceStreamId ?: throw ResolutionException("No source stream ID")
        val ext = item.containerExtension ?: ""
        val (username, password) = getCredentials(item.playlistId)
        val playlist = repository.getPlaylist(item.playlistId)
            ?: throw ResolutionException("Playlist not found")
        val serverUrl = playlist.serverUrl
            ?: throw ResolutionException("No server URL configured")
        // Same layout as live URLs but under the movie path, using the item's container extension.
        return "${serverUrl.trimEnd('/')}/movie/$username/$password/$streamId.$ext"
    }

    override suspend fun resolveEpisodeUrl(episode: VodEpisodeDto): String {
        val streamId = episode.sourceStreamId ?: throw ResolutionException("No source stream ID")
        val ext = episode.streamExtension ?: ""
        // Parse playlistId from seriesVodId: "{playlistId}_series_{seriesId}"
        val playlistId = parsePlaylistId(episode.seriesVodId)
            ?: throw ResolutionException("Cannot determine playlist from seriesVodId: ${episode.seriesVodId}")
        val (username, password) = getCredentials(playlistId)
        val playlist = repository.getPlaylist(playlistId)
            ?: throw ResolutionException("Playlist not found")
        val serverUrl = playlist.serverUrl
            ?: throw ResolutionException("No server URL configured")
        return "${serverUrl.trimEnd('/')}/series/$username/$password/$streamId.$ext"
    }

    override suspend fun resolveCatchupUrl(channel: ChannelDto, startMs: Long, endMs: Long): String? {
        val playlist = repository.getPlaylist(channel.playlistId) ?: return null
        // Unlike the other checks in this method, missing credentials throw instead of returning
        // null, because getCredentials runs before the server URL and stream id checks.
        val (username, password) = getCredentials(channel.playlistId)
        val serverUrl = playlist.serverUrl ?: return null
        if (channel.sourceStreamId == null) return null
        return CatchupUrlBuilder.buildXtream(channel.toChannelEntity(0), serverUrl, CatchupUrlBuilder.Credentials(username, password), startMs, endMs)
    }

    private fun parsePlaylistId(seriesVodId: String): String? {
        // Exactly two parts are required. "p1_series_42" yields "p1", while a playlist id that
        // itself contains "_series_" splits into more parts and yields null.
        val parts = seriesVodId.split("_series_")
        return if (parts.size == 2) parts[0] else null
    }

    /**
     * Throws a SyncException even when called from a URL resolver.
     */
    private fun getCredentials(playlistId: String): Pair<String, String> {
        val creds = credentialStore.get(playlistId)
            ?: throw SyncException("No credentials for playlist $playlistId")
        return creds.username to creds.password
    }

    private suspend fun resolveCredentials(playlistId: String): Triple<String, String, String> {
        val playlist = repository.getPlaylist(playlistId)
            ?: throw SyncException("Playlist not found: $playlistId")
        val serverUrl = playlist.serverUrl
            ?: throw SyncException("No server URL for playlist $playlistId")
        val (username, password) = getCredentials(playlistId)
        // The trailing slash is trimmed here so that callers can join paths with "/" without
        // doubling it.
        return Triple(serverUrl.trimEnd('/'), username, password)
    }

    private suspend fun findFirstXtreamCredentials(): Triple<String, String, String>? {
        // Returns null only when no Xtream playlist exists. A playlist that lacks a server URL or
        // credentials still makes resolveCredentials throw.
        val playlist = repository.getFirstXtreamPlaylist() ?: return null
        return resolveCredentials(playlist.playlistId)
    }
}
