/*
 * Defines the contract a content provider implements for live TV, EPG and VOD. A provider
 * authenticates with an AuthSession and streams channels, programmes, movies and series as batched
 * flows keyed by playlist id and sync generation. It resolves playable URLs on demand.
 */
package com.syrora.core

import kotlinx.coroutines.flow.Flow

/**
 * Source of live channels, EPG and VOD content.
 *
 * Sync methods emit entities in batches via [Flow].
 */
interface ContentSource {
    val id: String
    val sourceType: SourceType
    val displayName: String
    val manifest: ProviderManifest

    // ---- Authentication ----
    /**
     * Authenticates with the provider using the credentials in [session].
     */
    suspend fun authenticate(session: AuthSession): ProviderUserInfo?

    // ---- Live TV ----
    fun syncChannels(
        playlistId: String,
        generation: Long,
        selectedGroups: Set<String>?,
        batchSize: Int = 250
    ): Flow<List<ChannelDto>>

    /**
     * Unlike the other sync methods, this takes no generation, and its batches default to 1,000
     * programmes.
     */
    fun syncEpg(
        playlistId: String,
        channelEpgIds: Map<String, String>,
        batchSize: Int = 1_000
    ): Flow<List<ProgramDto>>

    @Throws(ResolutionException::class, SyncException::class)
    suspend fun resolveChannelUrl(channel: ChannelDto): String

    /**
     * Returns a nullable URL for the startMs to endMs window and declares only SyncException.
     */
    @Throws(SyncException::class)
    suspend fun resolveCatchupUrl(
        channel: ChannelDto,
        startMs: Long,
        endMs: Long
    ): String?

    // ---- VOD ----
    suspend fun discoverMovieCategories(): List<ContentGroup>

    suspend fun discoverSeriesCategories(): List<ContentGroup>

    fun syncMovies(
        playlistId: String,
        generation: Long,
        selectedCategories: Set<String>?,
        batchSize: Int = 250
    ): Flow<List<VodItemDto>>

    fun syncSeries(
        playlistId: String,
        generation: Long,
        selectedCategories: Set<String>?,
        batchSize: Int = 250
    ): Flow<List<VodItemDto>>

    /**
     * Fetches the episodes of a single series on demand as a list, rather than as a batched flow.
     */
    suspend fun fetchSeriesEpisodes(
        playlistId: String,
        series: VodItemDto
    ): List<VodEpisodeDto>

    @Throws(ResolutionException::class, SyncException::class)
    suspend fun resolveVodUrl(item: VodItemDto): String

    @Throws(ResolutionException::class, SyncException::class)
    suspend fun resolveEpisodeUrl(episode: VodEpisodeDto): String

    /**
     * Live groups are discovered here, separately from the movie and series category discovery
     * above.
     */
    suspend fun discoverLiveGroups(): List<ContentGroup>
}
