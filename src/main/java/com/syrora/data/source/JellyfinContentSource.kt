/*
 * Adapts a Jellyfin media server, or an Emby server when `id` is "emby", into a `ContentSource`
 * that supplies only movies and series. Every sync flow and URL resolver first calls
 * `credentials`, which reads the playlist's server URL and stored credential. `playUrl` then
 * builds direct stream URLs from that result. `toVod` builds vodIds from the playlist id, a kind
 * marker and the server item id, and `resolveEpisodeUrl` depends on that format to recover the
 * playlist id. Live channel, EPG, catchup and authentication calls return empty results or null,
 * or throw.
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
import com.syrora.data.jellyfin.JellyfinApiClient
import com.syrora.data.repository.IptvRepository

import okhttp3.OkHttpClient

/** Jellyfin VOD provider. Live channels and EPG are not provided. */
class JellyfinContentSource(
    private val repository: IptvRepository,
    private val credentialStore: CredentialStore,
    private val api: JellyfinApiClient = JellyfinApiClient(OkHttpClient()),
    override val id: String = "jellyfin",
    private val serverName: String = "Jellyfin",
) : ContentSource {
    override val displayName = "$serverName Home Server"
    override val sourceType = SourceType.PLUGIN
    /**
     * Declares only movie and series capabilities, matching the only sync flows that emit data.
     */
    override val manifest = ProviderManifest(
        capabilities = setOf(ProviderCapability.MOVIES, ProviderCapability.SERIES),
        requiresCredentials = true,
    )

    /**
     * Returns no live groups, which fits the empty channel and EPG flows below.
     */
    override suspend fun discoverLiveGroups() = emptyList<ContentGroup>()
    override suspend fun discoverMovieCategories() = listOf(ContentGroup("$id-movies", "$serverName Movies"))
    override suspend fun discoverSeriesCategories() = listOf(ContentGroup("$id-series", "$serverName Series"))

    /**
     * Emits nothing and completes at once, so a channel sync stores no rows.
     */
    override fun syncChannels(
        playlistId: String,
        generation: Long,
        selectedGroups: Set<String>?,
        batchSize: Int,
    ) = kotlinx.coroutines.flow.flow<List<ChannelDto>> { }

    /**
     * Emits nothing, because this source has no programme guide.
     */
    override fun syncEpg(
        playlistId: String,
        channelEpgIds: Map<String, String>,
        batchSize: Int,
    ) = kotlinx.coroutines.flow.flow<List<ProgramDto>> { }

    override fun syncMovies(
        playlistId: String,
        generation: Long,
        selectedCategories: Set<String>?,
        batchSize: Int,
    ) : kotlinx.coroutines.flow.Flow<List<VodItemDto>> = kotlinx.coroutines.flow.flow<List<VodItemDto>> {
            // Destructured in the order `credentials` returns: base URL, username, then the stored
            // password used as the access token.
            val (base, user, token) = credentials(playlistId)
            // Duplicate item ids are dropped before chunking, so the same movie never appears
            // twice in one sync. For example, 250 unique items with batchSize 100 emit batches of
            // 100, 100 and 50. The generic-video fallback is requested only for Emby.
            api.movies(base, user, token, includeGenericVideoFallback = id == "emby")
                .distinctBy { it.id }
                .chunked(batchSize)
                .forEach { batch ->
                    emit(batch.map { it.toVod(playlistId, series = false, generation = generation) })
                }
        }

    override fun syncSeries(
        playlistId: String,
        generation: Long,
        selectedCategories: Set<String>?,
        batchSize: Int,
    ) : kotlinx.coroutines.flow.Flow<List<VodItemDto>> = kotlinx.coroutines.flow.flow<List<VodItemDto>> {
            val (base, user, token) = credentials(playlistId)
            // Unlike movies, series results are not deduplicated by id before batching.
            api.series(base, user, token)
                .chunked(batchSize)
                .forEach { batch ->
                    emit(batch.map { it.toVod(playlistId, series = true, generation = generation) })
                }
        }

    override suspend fun fetchSeriesEpisodes(playlistId: String, series: VodItemDto): List<VodEpisodeDto> {
        val (base, user, token) = credentials(playlistId)
        // `sourceStreamId` holds the server item id that `toVod` assigned, and a null value aborts
        // with `SyncException`.
        return api.episodes(base, user, token, series.sourceStreamId ?: throw SyncException("Jellyfin series ID missing"))
            .map {
                // Each episode inherits the series' `lastSeenGeneration`, so it is tagged with the
                // same sync generation as its parent.
                VodEpisodeDto(
                    seriesVodId = series.vodId,
                    seasonNum = it.season,
                    episodeNum = it.episode,
                    title = it.title,
                    sourceStreamId = it.id,
                    streamExtension = null,
                    lastSeenGeneration = series.lastSeenGeneration,
                    plot = it.overview,
                    durationMinutes = it.runtimeMinutes,
                    releaseDate = it.premiereDate,
                    rating = it.rating,
                )
            }
    }

    /**
     * Always throws, since no live channels are ever synced from this source.
     */
    override suspend fun resolveChannelUrl(channel: ChannelDto): String =
        throw ResolutionException("Jellyfin does not provide live channels in this release")

    override suspend fun resolveVodUrl(item: VodItemDto): String =
        playUrl(item.playlistId, item.sourceStreamId)

    /**
     * Recovers the playlist id from the vodId built by `toVod`, for example "p1_series_abc" gives
     * "p1".
     */
    override suspend fun resolveEpisodeUrl(episode: VodEpisodeDto): String =
        playUrl(
            playlistId = episode.seriesVodId.substringBefore("_series_"),
            itemId = episode.sourceStreamId,
        )

    /**
     * Returns null, so no provider user info is reported.
     */
    override suspend fun authenticate(session: AuthSession): ProviderUserInfo? = null

    /**
     * Returns null because there is no live or catchup content.
     */
    override suspend fun resolveCatchupUrl(channel: ChannelDto, startMs: Long, endMs: Long): String? = null

    /**
     * Movies and series get different vodId markers and category names, so the same server id can
     * exist once as each kind.
     */
    private fun JellyfinApiClient.LibraryItem.toVod(
        playlistId: String,
        series: Boolean,
        generation: Long,
    ) = VodItemDto(
        vodId = "$playlistId${if (series) "_series_" else "_movie_"}$id",
        playlistId = playlistId,
        name = name,
        categoryName = if (series) "$serverName Series" else "$serverName Movies",
        posterUrl = posterUrl,
        backdropUrl = backdropUrl,
        rating = rating?.toString(),
        year = year?.toString(),
        plot = overview,
        genre = genres,
        director = null,
        cast = null,
        isSeries = series,
        sourceStreamId = id,
        containerExtension = null,
        lastSeenGeneration = generation,
    )

    private suspend fun credentials(playlistId: String): Triple<String, String, String> {
        val playlist = repository.getPlaylist(playlistId)
            ?: throw SyncException("$serverName server missing")
        val credential = credentialStore.get(playlistId)
            ?: throw SyncException("$serverName sign-in expired")
        val base = (playlist.serverUrl ?: throw SyncException("$serverName URL missing")).trimEnd('/')
        val normalizedBase = if (id == "emby" && !base.endsWith("/emby", ignoreCase = true)) {
            "$base/emby"
        } else {
            base
        }
        return Triple(normalizedBase, credential.username, credential.password)
    }

    private suspend fun playUrl(playlistId: String, itemId: String?): String {
        val (base, _, token) = credentials(playlistId)
        val safeItemId = itemId ?: throw ResolutionException("Jellyfin item ID missing")
        // The token travels as the `api_key` query parameter, so the returned URL carries its own
        // access.
        return "$base/Videos/$safeItemId/stream?static=true&api_key=$token"
    }
}
