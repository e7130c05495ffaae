package addon.stremio

import app.chain.CatalogCapabilities
import app.chain.ContentSource
import app.chain.VodEpisodeDto
import app.chain.VodItemDto
import app.vod.GuardedFlow
import app.work.ChannelMapper
import stremio.api.AddonManifest
import stremio.api.CatalogClient
import stremio.api.MetaPreview
import java.net.URI

/** Content source backed by a Stremio addon. */
class StremioAddon(val baseUrl: String) : ContentSource {

    /**
     * The key uses the manifest id once a manifest is set and a hex hash of baseUrl before that,
     * so the same addon can report two different keys over its lifetime.
     */
    override fun sourceKey(): String = "stremio:${manifest?.id ?: Integer.toHexString(baseUrl.hashCode())}"

    var manifest: AddonManifest? = null
        private set

    private val api = CatalogClient(baseUrl)
    private val cache = ApiConfig()

    private suspend fun loadManifest() {
        if (manifest == null) {
            manifest = api.fetchManifest()
        }
    }

    private fun toMetaItem(
        meta: MetaPreview,
        playlistId: String,
        categoryName: String,
        lastSeenGeneration: Long,
    ): VodItemDto = VodItemDto(
        id = meta.id,
        playlistId = playlistId,
        streamId = null,
        name = meta.name,
        categoryName = categoryName,
        coverUrl = meta.poster,
        posterUrl = meta.background,
        rating = meta.imdbRating,
        releaseDate = meta.releaseInfo,
        plot = meta.description,
        containerExtension = null,
        addedAt = null,
        isSeries = meta.type == "series",
        vodId = meta.id,
        episodeKey = null,
        lastSeenGeneration = lastSeenGeneration,
    )

    override fun capabilities(): CatalogCapabilities {
        val m = manifest
        // A baseUrl that fails to parse or has no host, such as "addon/manifest.json", is used
        // whole as the channel-type lookup key.
        val hostKey = try { URI(baseUrl).host ?: baseUrl } catch (_: Exception) { baseUrl }
        return CatalogCapabilities(
            allowedChannelTypes = ChannelMapper.typesFor(hostKey),
            supportedProtocols = if (m == null) emptySet() else buildSet {
                if (m.resources.any { it.name == "catalog" }) {
                    // Only catalog types with a known content type are reported
                    for (catalog in m.catalogs) {
                        StremioContentType.entries.firstOrNull { it.typeName == catalog.type }?.let { add(it.kind) }
                    }
                }
            },
            channelRefreshWindowMs = 15_000L,
            epgRefreshWindowMs = 30_000L,
            configurationRequired = m?.config?.any { it.required } ?: false,
        )
    }

    override fun movieFlow(
        playlistId: String,
        currentGeneration: Long,
        selectedCategoryIds: Set<String>,
        pageSize: Int,
    ): GuardedFlow =
        GuardedFlow(
            MoviePageLoader(
                this,
                pageSize,
                selectedCategoryIds,
                playlistId,
                currentGeneration,
            ),
        )

    override fun seriesFlow(
        playlistId: String,
        currentGeneration: Long,
        selectedCategoryIds: Set<String>,
        pageSize: Int,
    ): GuardedFlow =
        GuardedFlow(
            SeriesPageLoader(
                this,
                pageSize,
                selectedCategoryIds,
                playlistId,
                currentGeneration,
            ),
        )

    override fun channelFlow(
        playlistId: String,
        currentGeneration: Long,
        selectedCategoryIds: Set<String>,
        pageSize: Int,
    ): GuardedFlow =
        GuardedFlow(
            ChannelPageLoader(
                this,
                pageSize,
                selectedCategoryIds,
                playlistId,
                currentGeneration,
            ),
        )

    override fun epgFlow(
        playlistId: String,
        channelEpgIds: Map<String, String?>,
        minEndSec: Int,
    ): GuardedFlow = GuardedFlow(EmptyPagedLoader())

    override suspend fun episodes(
        playlistId: String,
        series: VodItemDto,
    ): List<VodEpisodeDto> {
        // A missing meta or a meta without videos yields an empty list rather than an error.
        val meta = api.fetchMeta("series", series.id)
            ?: return emptyList()
        val videos = meta.videos
            ?: return emptyList()
        // The list position is passed as the first value. Missing season defaults to 1 and missing
        // episode number to position plus one, so an unnumbered third video becomes episode 3.
        val episodes = videos.mapIndexed { index, video ->
            VodEpisodeDto(
                index,
                series.id,
                video.season ?: 1,
                video.episode ?: (index + 1),
                video.title,
                video.id,
                series.lastSeenGeneration,
                null,
            )
        }
        return episodes
    }

    suspend fun fetchStreamUrl(type: String, id: String): String? {
        val streams = api.fetchStream(type, id)
        val preferred = if (cache.preferNonBlank) {
            streams.firstOrNull { !it.url.isNullOrBlank() }
        } else {
            null
        }
        // With preferNonBlank on, streams [null, "", "x"] give "x"; with it off they give null,
        // because only the first stream is taken. An empty stream list gives null.
        return preferred?.url ?: streams.firstOrNull()?.url
    }

    /**
     * Throws IllegalStateException when no stream URL is found.
     */
    suspend fun getMovieStreamUrl(movie: VodItemDto): String =
        fetchStreamUrl("movie", movie.id)
            ?: error("No stream URL available for ${movie.id}")

    suspend fun getEpisodeStreamUrl(episode: VodEpisodeDto): String =
        fetchStreamUrl("series", episode.sourceStreamId ?: episode.id.toString())
            ?: error("No stream URL available for episode ${episode.id}")
}
