/*
 * Adapts a Stremio addon reached at baseUrl to the app's ContentSource contract. The addon
 * manifest is fetched lazily and kept in addonManifest. The id, displayName, the reported
 * ProviderManifest and category discovery all read that manifest, so their results change once it
 * loads. Catalog sync is handed to page-loader objects that receive this instance, while series
 * episodes and stream URLs are fetched on demand through CatalogClient. EPG, authentication and
 * catch-up return an empty flow or null.
 */
package addon.stremio

import app.lookup.CatalogLookup
import com.syrora.core.AuthSession
import com.syrora.core.ChannelDto
import com.syrora.core.ContentGroup
import com.syrora.core.ContentSource
import com.syrora.core.ProgramDto
import com.syrora.core.ProviderManifest
import com.syrora.core.ProviderUserInfo
import com.syrora.core.ResolutionException
import com.syrora.core.SourceType
import com.syrora.core.VodEpisodeDto
import com.syrora.core.VodItemDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import stremio.api.AddonManifest
import stremio.api.CatalogDescriptor
import stremio.api.CatalogClient
import stremio.api.ConfigItem
import stremio.api.MetaPreview
import stremio.api.MetaVideo
import stremio.api.ResourceDef
import java.net.URI

/** Content source backed by a Stremio addon. */
class StremioAddon(val baseUrl: String) : ContentSource {

    /**
     * Before the manifest loads, the id is built from the hex hash of baseUrl, and afterwards from
     * the manifest id, so one addon reports two different ids across that load.
     */
    override val id: String get() = "stremio:${addonManifest?.id ?: Integer.toHexString(baseUrl.hashCode())}"

    override val sourceType = SourceType.PLUGIN
    override val displayName: String get() = addonManifest?.name ?: baseUrl

    /**
     * Written only by loadManifest, and stays null until a fetch returns a manifest.
     */
    var addonManifest: AddonManifest? = null
        private set

    internal val api = CatalogClient(baseUrl)
    internal val cache = ApiConfig()

    /**
     * Once a non-null manifest is stored, later calls do nothing. A null result leaves the field
     * null, so the next call fetches again.
     */
    internal suspend fun loadManifest() {
        if (addonManifest == null) {
            addonManifest = api.fetchManifest()
        }
    }

    /**
     * The preview id serves as both vodId and sourceStreamId. Genre, director, cast and container
     * extension are left null, and isSeries is true only when the type is exactly "series".
     */
    internal fun toMetaItem(
        meta: MetaPreview,
        playlistId: String,
        categoryName: String,
        lastSeenGeneration: Long,
    ): VodItemDto = VodItemDto(
        vodId = meta.id,
        playlistId = playlistId,
        name = meta.name,
        categoryName = categoryName,
        posterUrl = meta.poster,
        backdropUrl = meta.background,
        rating = meta.imdbRating,
        year = meta.releaseInfo,
        plot = meta.description,
        genre = null,
        director = null,
        cast = null,
        isSeries = meta.type == "series",
        sourceStreamId = meta.id,
        containerExtension = null,
        lastSeenGeneration = lastSeenGeneration,
    )

    override val manifest: ProviderManifest get() {
        val m = addonManifest
        // A baseUrl that fails to parse or has no host, such as "addon/manifest.json", is used
        // whole as the required domain.
        val hostKey = try { URI(baseUrl).host ?: baseUrl } catch (_: Exception) { baseUrl }
        // Capabilities are empty and requiresCredentials is false until loadManifest has run.
        // Credentials count as required when any config item is marked required.
        return ProviderManifest(
            requiredDomains = listOf(hostKey),
            capabilities = if (m == null) emptySet() else buildSet {
                // Capabilities are reported only if the addon declares a catalog resource;
                // otherwise the set stays empty even when catalogs are listed.
                if (m.resources.any { (it as ResourceDef).name == "catalog" }) {
                    // Only catalog types with a known content type are reported
                    for (catalog in m.catalogs as List<CatalogDescriptor>) {
                        // Types are matched on StremioContentType.typeName, and several catalogs
                        // of one type add a single kind because the result is a set.
                        StremioContentType.entries.firstOrNull { it.typeName == catalog.type }?.let { add(it.kind) }
                    }
                }
            },
            connectTimeoutMs = 15_000L,
            readTimeoutMs = 30_000L,
            requiresCredentials = m?.config?.any { (it as ConfigItem).required } ?: false,
        )
    }

    /**
     * The loader receives this instance plus the sync arguments and is invoked directly to produce
     * the Flow.
     */
    override fun syncMovies(
        playlistId: String,
        generation: Long,
        selectedCategories: Set<String>?,
        batchSize: Int,
    ): Flow<List<VodItemDto>> =
        MoviePageLoader(
            this,
            batchSize,
            selectedCategories,
            playlistId,
            generation,
        )()

    override fun syncSeries(
        playlistId: String,
        generation: Long,
        selectedCategories: Set<String>?,
        batchSize: Int,
    ): Flow<List<VodItemDto>> =
        SeriesPageLoader(
            this,
            batchSize,
            selectedCategories,
            playlistId,
            generation,
        )()

    override fun syncChannels(
        playlistId: String,
        generation: Long,
        selectedGroups: Set<String>?,
        batchSize: Int,
    ): Flow<List<ChannelDto>> =
        ChannelPageLoader(
            this,
            batchSize,
            selectedGroups,
            playlistId,
            generation,
        )()

    override fun syncEpg(
        playlistId: String,
        channelEpgIds: Map<String, String>,
        batchSize: Int,
    ): Flow<List<ProgramDto>> = emptyFlow()

    override suspend fun authenticate(session: AuthSession): ProviderUserInfo? = null

    override suspend fun discoverLiveGroups(): List<ContentGroup> = groups("channel")

    override suspend fun discoverMovieCategories(): List<ContentGroup> = groups("movie")

    override suspend fun discoverSeriesCategories(): List<ContentGroup> = groups("series")

    /**
     * Loads the manifest first so discovery works on a fresh instance; a manifest that is still
     * missing yields no groups. A catalog without a name is labelled with its id.
     */
    private suspend fun groups(type: String): List<ContentGroup> {
        loadManifest()
        val m = addonManifest ?: return emptyList()
        return CatalogLookup.catalogsOf(m, type).map { ContentGroup(it.id, it.name ?: it.id) }
    }

    /**
     * Prefers the channel's sourceStreamId over its own id. A missing URL raises
     * ResolutionException here, whereas the movie and episode paths raise IllegalStateException
     * through error().
     */
    override suspend fun resolveChannelUrl(channel: ChannelDto): String =
        fetchStreamUrl("channel", channel.sourceStreamId ?: channel.id)
            ?: throw ResolutionException("No stream URL available for ${channel.id}")

    override suspend fun resolveCatchupUrl(channel: ChannelDto, startMs: Long, endMs: Long): String? = null

    override suspend fun resolveVodUrl(item: VodItemDto): String = getMovieStreamUrl(item)

    override suspend fun resolveEpisodeUrl(episode: VodEpisodeDto): String = getEpisodeStreamUrl(episode)

    override suspend fun fetchSeriesEpisodes(
        playlistId: String,
        series: VodItemDto,
    ): List<VodEpisodeDto> {
        // A missing meta record, or one without videos, yields an empty list rather than an error.
        val meta = api.fetchMeta("series", series.vodId)
            ?: return emptyList()
        val videos = meta.videos
            ?: return emptyList()
        // Episode ids are list positions, and missing numbering falls back to season 1 and episode
        // index + 1. For example, the third video with neither field becomes id 2, season 1,
        // episode 3. Each episode also carries the video's own id.
        val episodes = (videos as List<MetaVideo>).mapIndexed { index, video ->
            VodEpisodeDto(
                index.toLong(),
                series.vodId,
                video.season ?: 1,
                video.episode ?: (index + 1),
                video.title,
                video.id,
                null,
                series.lastSeenGeneration,
            )
        }
        return episodes
    }

    /**
     * With preferNonBlank set, the first stream with a non-blank URL wins. Otherwise, or when no
     * stream has one, the first stream's URL is returned even if it is blank. For streams with
     * URLs "" and "a", the result is "a" with the flag and "" without it. An empty stream list
     * gives null.
     */
    suspend fun fetchStreamUrl(type: String, id: String): String? {
        val streams = api.fetchStream(type, id)
        val preferred = if (cache.preferNonBlank) {
            streams.firstOrNull { !it.url.isNullOrBlank() }
        } else {
            null
        }
        return preferred?.url ?: streams.firstOrNull()?.url
    }

    suspend fun getMovieStreamUrl(movie: VodItemDto): String =
        fetchStreamUrl("movie", movie.vodId)
            ?: error("No stream URL available for ${movie.vodId}")

    /**
     * Uses the episode's sourceStreamId, or its numeric id as text when that is null.
     */
    suspend fun getEpisodeStreamUrl(episode: VodEpisodeDto): String =
        fetchStreamUrl("series", episode.sourceStreamId ?: episode.id.toString())
            ?: error("No stream URL available for episode ${episode.id}")
}
