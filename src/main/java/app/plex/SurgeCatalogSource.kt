/*
 * Connects a paired Surge Server library to the app's content-source contract. Channel sync, VOD
 * playback, and favorite and progress updates all start from the credential stored for the
 * playlist, read through `requireSurgeConnection`. Playback and updates also go through
 * `resolveProfile`, which requires the chosen profile to still be among those the server grants
 * for that login. VOD calls reject catalog items whose stored id was built under a different
 * profile. Each operation builds a fresh `SurgeRepository` via `createSurgeRepository`, and the
 * watch-state calls write the server's answer back into the preference store.
 */
package app.plex

import androidx.media3.datasource.okhttp.OkHttpDataSource
import app.api.ApiClient
import app.pairing.ProfileLogin
import app.pairing.ProgressSample
import app.pairing.ServerInfo
import app.pairing.ServerMovie
import app.pairing.ServerPreferenceStore
import app.pairing.SurgeRepository
import app.pairing.WatchState
import com.syrora.core.AuthSession
import com.syrora.core.ChannelDto
import com.syrora.core.ContentGroup
import com.syrora.core.ContentSource
import com.syrora.core.ProgramDto
import com.syrora.core.ProviderCapability
import com.syrora.core.ProviderManifest
import com.syrora.core.ResolutionException
import com.syrora.core.SourceType
import com.syrora.core.SyncException
import com.syrora.core.VodEpisodeDto
import com.syrora.core.VodItemDto
import com.syrora.data.repository.IptvRepository
import java.util.function.Supplier
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Catalog source for a paired Surge Server. Only live channels are streamed. VOD, series and EPG
 * flows complete without emitting, and series browsing always throws: the manifest offers no
 * series.
 */
class SurgeCatalogSource(
    private val repository: IptvRepository,
    val connectionProvider: Supplier<ServerPreferenceStore>
) : ContentSource {
    override val id = "surge_server"
    override val sourceType = SourceType.PLUGIN
    override val displayName = "Surge Server"

    override val manifest = ProviderManifest(
        capabilities = setOf(ProviderCapability.MOVIES),
        requiresCredentials = true,
    )

    /**
     * Returns null for every session. The calls below read the stored credential per call through
     * `requireSurgeConnection`.
     */
    override suspend fun authenticate(session: AuthSession) = null
    /**
     * `syncChannels` stores the server channel id as `streamUrl`, so that id is what resolves
     * here.
     */
    override suspend fun resolveChannelUrl(channel: ChannelDto) = channel.streamUrl ?: throw ResolutionException("Surge channel has no stream")
    override suspend fun resolveCatchupUrl(channel: ChannelDto, startMs: Long, endMs: Long): String? = null
    override suspend fun discoverMovieCategories() = listOf(ContentGroup("surge-movies", "Surge Server Movies"))
    override suspend fun discoverSeriesCategories() = emptyList<ContentGroup>()
    override suspend fun discoverLiveGroups() = emptyList<ContentGroup>()
    override fun syncSeries(playlistId: String, generation: Long, selectedCategories: Set<String>?, batchSize: Int): Flow<List<VodItemDto>> = flow { }
    /**
     * Playback goes through the profile check in `resolveStreamLink`.
     */
    override suspend fun resolveVodUrl(item: VodItemDto) = resolveStreamLink(item)
    override suspend fun resolveEpisodeUrl(episode: VodEpisodeDto): String = throw ResolutionException("Surge Server has no series")

    override fun syncChannels(
        playlistId: String,
        generation: Long,
        selectedGroups: Set<String>?,
        batchSize: Int,
    ): Flow<List<ChannelDto>> = flow {
        // Credentials are re-read on every collection, so a removed or unpaired library fails with
        // SyncException before any page is emitted.
        val login = requireSurgeConnection(playlistId)
        // Builds a new repository for each collection of the flow.
        val repo = createSurgeRepository(login)
        val categories = repo.getCategories(login, SurgeRepository.MEDIA_LIVE)
        for (category in categories) {
            val channels = repo.getChannels(login, category.id)
            // Pages are capped at 1000 entities, e.g. batchSize 5000 over 2500 channels gives 1000,
            // 1000, 500. A batchSize of zero or less makes chunked throw.
            for (page in channels.chunked(minOf(batchSize, 1000))) {
                val entities = page.map { ch ->
                    ChannelDto(
                        id = "${playlistId}_${ch.id}",
                        playlistId = playlistId,
                        name = ch.name,
                        streamUrl = ch.id,
                        sourceStreamId = ch.id,
                        streamExtension = null,
                        groupName = category.name,
                        tvgId = null,
                        tvgLogo = null,
                        epgId = null,
                        epgConfidence = null,
                        hasCatchup = false,
                        catchupType = null,
                        catchupSource = null,
                        catchupDays = null,
                        lastSeenGeneration = generation,
                    )
                }
                // Emits one page at a time, walking the categories in the order the server lists
                // them.
                emit(entities)
            }
        }
    }

    override fun syncMovies(
        playlistId: String,
        generation: Long,
        selectedCategories: Set<String>?,
        batchSize: Int,
    ): Flow<List<VodItemDto>> = flow { }

    override fun syncEpg(
        playlistId: String,
        channelEpgIds: Map<String, String>,
        batchSize: Int,
    ): Flow<List<ProgramDto>> = flow { }

    override suspend fun fetchSeriesEpisodes(playlistId: String, series: VodItemDto): List<VodEpisodeDto> =
        throw ResolutionException("Series browsing is not available in the current Surge Server API", null)

    /**
     * Runs two checks in order: the playlist must still exist in `repository`, and then a
     * credential must be stored for it. Either miss throws `SyncException`.
     */
    suspend fun requireSurgeConnection(playlistId: String): ServerInfo {
        repository.getPlaylist(playlistId)
            ?: throw SyncException("Surge Server connection was removed")
        return connectionProvider.get().getCredential(playlistId)
            ?: throw SyncException("Surge Server pairing is unavailable. Reconnect this library from Library Connections")
    }

    suspend fun resolveProfile(
        playlistId: String,
        profileId: String? = null,
    ): ProfileLogin {
        val login = requireSurgeConnection(playlistId)
        // An explicit `profileId` takes precedence over the stored selection. Either way, the
        // profile must appear in the server's current grant list, so a revoked profile fails even
        // when it is still stored.
        val selected = profileId
            ?: connectionProvider.get().getProfile(playlistId)
            ?: throw SyncException("Choose a granted Surge Server profile in Library Connections")
        val profile = createSurgeRepository(login).getProfiles(login).find { it.id == selected }
            ?: throw SyncException("Selected Surge profile is no longer granted. Choose another profile in Library Connections")
        return ProfileLogin(login, profile)
    }

    /**
     * Wraps a stream client in an OkHttp factory. The client is built from the credential token,
     * the profile id and the item's external id.
     */
    suspend fun createDataSourceFactory(item: VodItemDto): OkHttpDataSource.Factory {
        val connection = resolveProfile(item.playlistId)
        val externalId = item.sourceStreamId ?: throw ResolutionException("Surge item ID is missing", null)
        // Item ids embed the profile they were loaded with.
        val expectedId = DatabaseFtsBuilder.buildVodId(item.playlistId, connection.profile.id, externalId)
        // For example, an item loaded under profile A while profile B is now selected gets a
        // different expected id and is rejected.
        if (item.vodId != expectedId) {
            throw ResolutionException("Selected Surge profile changed; refresh this catalog item before playback", null)
        }
        val repo = createSurgeRepository(connection.credential)
        val client = repo.apiClient.createStreamClient(connection.credential.token, connection.profile.id, externalId)
        return OkHttpDataSource.Factory(client)
    }

    suspend fun resolveStreamLink(item: VodItemDto): String {
        val connection = resolveProfile(item.playlistId)
        val externalId = item.sourceStreamId ?: throw ResolutionException("Surge item ID is missing", null)
        val expectedId = DatabaseFtsBuilder.buildVodId(item.playlistId, connection.profile.id, externalId)
        if (item.vodId != expectedId) {
            throw ResolutionException("This catalog item belongs to a different Surge profile. Refresh the library.", null)
        }
        val repo = createSurgeRepository(connection.credential)
        // The reference carries the item's name, with empty strings for a missing plot or year.
        // Its boolean slot is false here, where `updateStreamSettings` passes the stored favorite
        // flag.
        val ref = ServerMovie(
            externalId,
            item.name,
            item.plot ?: "",
            item.year ?: "",
            false,
            WatchState(),
            null,
            null
        )
        val playback = repo.resolvePlayback(connection, ref)
        // Returns the URL the server gives for this profile and item, without further checks.
        return playback.url
    }

    suspend fun updateStreamSettings(
        playlistId: String,
        profileId: String,
        itemId: String,
        favorite: Boolean,
    ) {
        // Uses the given `profileId` directly, so the stored profile selection is not consulted,
        // but the profile must still be granted.
        val connection = resolveProfile(playlistId, profileId)
        val watchData = connectionProvider.get().getWatchState(playlistId, profileId, itemId)
        // The reference carries only the item id plus the stored favorite flag and watch state,
        // with false and a fresh `WatchState` when nothing is stored.
        val ref = ServerMovie(
            itemId,
            "",
            "",
            "",
            watchData?.favorite ?: false,
            watchData?.watch ?: WatchState(),
            null,
            null
        )
        val repo = createSurgeRepository(connection.credential)
        val result = repo.setFavorite(connection, ref, favorite)
        // Fall back to the stored watch state when the server reports no duration.
        val final = if (result.watch.duration > 0L) result.watch else watchData?.watch ?: result.watch
        // Always saves the server's favorite flag. For example, if the server reports duration 0
        // and a watch state is stored, the stored state is kept; if none is stored, the server's
        // state is kept.
        connectionProvider.get().saveWatchState(playlistId, profileId, itemId, result.favorite, final)
    }

    suspend fun updateStreamOptions(
        playlistId: String,
        profileId: String,
        itemId: String,
        watchOffset: Long,
        watchDuration: Long,
        watchCompleted: Boolean,
    ) {
        // Sends the progress sample to the server for this profile and item.
        val connection = resolveProfile(playlistId, profileId)
        val watchData = connectionProvider.get().getWatchState(playlistId, profileId, itemId)
        val result = createSurgeRepository(connection.credential).setWatchState(
            connection,
            itemId,
            ProgressSample(watchOffset, watchDuration, watchCompleted),
        )
        // Saves the watch state the server returns, keeping the locally stored favorite flag, or
        // false if none is stored.
        connectionProvider.get().saveWatchState(playlistId, profileId, itemId, watchData?.favorite ?: false, result)
    }

    /**
     * Builds a new `ApiClient` on the credential's base URL on every call. Nothing is cached
     * between operations.
     */
    fun createSurgeRepository(credential: ServerInfo): SurgeRepository {
        return SurgeRepository(ApiClient(credential.baseUrl))
    }
}
