package app.plex

import androidx.media3.datasource.okhttp.OkHttpDataSource
import app.api.ApiClient
import app.chain.CatalogCapabilities
import app.chain.CatalogException
import app.chain.ConnectionException
import app.chain.ContentSource
import app.chain.ContentType
import app.chain.VodItemDto
import app.di.InstanceProvider
import app.io.closeable.DbQueryUtil
import app.pairing.ConnectionRepository
import app.pairing.MediaReference
import app.pairing.PlexProfileConnection
import app.pairing.ProgressSample
import app.pairing.ServerCredential
import app.pairing.SurgeRepository
import app.pairing.WatchState
import app.repository.PlaylistRepository
import app.util2.HashUtil
import com.syrora.data.db.entity.CategoryEntity
import com.syrora.data.db.entity.ChannelEntity
import com.syrora.data.db.entity.EpgProgramEntity
import com.syrora.data.db.entity.VodItemEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import work.runner.ContentTypeSets

/**
 * Catalog source for a paired Surge Server. Only live channels are streamed. VOD, EPG and category
 * flows complete without emitting, and series browsing always throws, matching supportsSeries =
 * false.
 */
class SurgeCatalogSource(
    private val repository: PlaylistRepository,
    private val connectionProvider: InstanceProvider<ConnectionRepository>
) : ContentSource {
    override val providerId = "surge_server"

    override val capabilities = CatalogCapabilities(
        contentTypes = ContentTypeSets.forTypes(ContentType.MOVIES),
        supportsCategories = true,
        supportsSeries = false,
    )

    override fun streamChannels(
        playlistId: String,
        refreshTime: Long,
        categoryIds: Set<String>?,
        pageSize: Int,
    ): Flow<List<ChannelEntity>> = flow {
        // Credentials are re-read on every collection, so a removed or unpaired library fails with
        // ConnectionException before any page is emitted.
        val login = requireSurgeConnection(playlistId)
        val repo = createSurgeRepository(login)
        val categories = repo.getCategories(login, SurgeRepository.MEDIA_LIVE)
        for (category in categories) {
            val channels = repo.getChannels(login, category.id)
            // Pages are capped at 1000 entities, e.g. pageSize 5000 over 2500 channels gives 1000,
            // 1000, 500. A pageSize of zero or less makes chunked throw.
            for (page in channels.chunked(minOf(pageSize, 1000))) {
                // Position is the index within the page and restarts at 0 for each page.
                val entities = page.mapIndexed { index, ch ->
                    ChannelEntity(
                        channelId = HashUtil.newBuilder(playlistId, "_").append(ch.id).toString(),
                        playlistId = playlistId,
                        name = ch.name,
                        streamId = ch.id,
                        categoryId = category.id,
                        streamUrl = ch.id,
                        streamType = "plex",
                        position = index,
                        timestamp = refreshTime,
                    )
                }
                emit(entities)
            }
        }
    }

    override fun streamVodItems(
        playlistId: String,
        refreshTime: Long,
        categoryIds: Set<String>?,
        pageSize: Int,
    ): Flow<List<VodItemEntity>> = flow { }

    override fun streamEpgPrograms(
        playlistId: String,
        channelEpgIds: Map<String, String>,
        pageSize: Int,
    ): Flow<List<EpgProgramEntity>> = flow { }

    override suspend fun browseSeries(playlistId: String, parent: VodItemDto): List<VodItemDto> =
        throw CatalogException("Series browsing is not available in the current Surge Server API", null)

    override fun streamCategories(
        playlistId: String,
        refreshTime: Long,
        categoryIds: Set<String>?,
        pageSize: Int,
    ): Flow<List<CategoryEntity>> = flow { }

    /**
     * The playlist is checked first, so a deleted playlist reports removal rather than a missing
     * pairing.
     */
    suspend fun requireSurgeConnection(playlistId: String): ServerCredential {
        repository.getPlaylistById(playlistId)
            ?: throw ConnectionException("Surge Server connection was removed")
        return connectionProvider.get().getCredential(playlistId)
            ?: throw ConnectionException("Surge Server pairing is unavailable. Reconnect this library from Library Connections")
    }

    /**
     * An explicit profileId takes precedence over the stored choice. Either way the profile must
     * still appear in the server's granted list, which is fetched on every call.
     */
    suspend fun resolveProfile(
        playlistId: String,
        profileId: String? = null,
    ): PlexProfileConnection {
        val login = requireSurgeConnection(playlistId)
        val selected = profileId
            ?: connectionProvider.get().getProfile(playlistId)
            ?: throw ConnectionException("Choose a granted Surge Server profile in Library Connections")
        val profile = createSurgeRepository(login).getProfiles(login).find { it.id == selected }
            ?: throw ConnectionException("Selected Surge profile is no longer granted. Choose another profile in Library Connections")
        return PlexProfileConnection(login, profile)
    }

    suspend fun createDataSourceFactory(item: VodItemDto): OkHttpDataSource.Factory {
        val connection = resolveProfile(item.playlistId)
        val externalId = item.externalId ?: throw CatalogException("Surge item ID is missing", null)
        // Item ids embed the profile they were loaded with.
        val expectedId = DbQueryUtil.buildItemKey(item.playlistId, connection.profile.id, externalId)
        // Stale items loaded under another profile are rejected before any stream client is
        // created.
        if (item.id != expectedId) {
            throw CatalogException("Selected Surge profile changed; refresh this catalog item before playback", null)
        }
        val repo = createSurgeRepository(connection.login)
        val client = repo.apiClient.createStreamClient(connection.login.token, connection.profile.id, externalId)
        return OkHttpDataSource.Factory(client)
    }

    suspend fun resolveStreamLink(item: VodItemDto): String {
        val connection = resolveProfile(item.playlistId)
        val externalId = item.externalId ?: throw CatalogException("Surge item ID is missing", null)
        val expectedId = DbQueryUtil.buildItemKey(item.playlistId, connection.profile.id, externalId)
        if (item.id != expectedId) {
            throw CatalogException("This catalog item belongs to a different Surge profile. Refresh the library.", null)
        }
        val repo = createSurgeRepository(connection.login)
        // Only the id is needed to resolve playback. Missing plot and year become empty strings,
        // and favorite is sent as false.
        val ref = MediaReference(
            externalId,
            item.title,
            item.plot ?: "",
            item.year ?: "",
            false,
            WatchState(),
            null,
            null
        )
        val playback = repo.resolvePlayback(connection, ref)
        return playback.url
    }

    suspend fun updateStreamSettings(
        playlistId: String,
        profileId: String,
        itemId: String,
        favorite: Boolean,
    ) {
        val connection = resolveProfile(playlistId, profileId)
        val watchData = connectionProvider.get().getWatchState(playlistId, profileId, itemId)
        val ref = MediaReference(
            id = itemId,
            title = "",
            plot = "",
            year = "",
            favorite = watchData?.favorite ?: false,
            watch = watchData?.watch ?: WatchState(),
            name = null,
            href = null
        )
        val repo = createSurgeRepository(connection.login)
        val result = repo.setFavorite(connection, ref, favorite)
        // Fall back to the stored watch state when the server reports no duration.
        val final = if (result.watch.duration > 0L) result.watch else watchData?.watch ?: result.watch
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
        val connection = resolveProfile(playlistId, profileId)
        val watchData = connectionProvider.get().getWatchState(playlistId, profileId, itemId)
        val result = createSurgeRepository(connection.login).setWatchState(
            connection,
            itemId,
            ProgressSample(watchOffset, watchDuration, watchCompleted),
        )
        // The stored favorite flag is preserved (false if none), and only the watch state is
        // replaced by the server's result.
        connectionProvider.get().saveWatchState(playlistId, profileId, itemId, watchData?.favorite ?: false, result)
    }

    /**
     * A new repository and ApiClient are built on every call, and nothing is cached between calls.
     */
    fun createSurgeRepository(credential: ServerCredential): SurgeRepository {
        return SurgeRepository(ApiClient(credential.baseUrl))
    }
}
