package app.repository

import com.syrora.data.db.AppDatabase
import com.syrora.data.db.entity.ProfileEntity
import app.database.PlaylistSourceType
import app.regional.RegionalChoice
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.sync.Mutex

class PlaylistRepository(
    private val db: AppDatabase,
    private val playlistSource: IPlaylistSource,
    private val settingsStore: ISettingsStore,
    private val favoritesStore: IFavoritesStore,
    private val credentialStore: ICredentialStore,
    private val changeNotifier: IChannelChangeNotifier,
    private val channelSource: (String?) -> IChannelSource,
    private val defaultDispatcher: CoroutineDispatcher,
) {
    private var cachedItems: List<BrowserPlaylist> = emptyList()

    private val mutex = Mutex()

    @Volatile
    private var activeSession: XtreamSyncCoordinator? = null

    suspend fun fetchGuideForPlaylists(
        channels: List<ResolvedPlaylistChannel>,
        preserveInputOrder: Boolean,
    ): List<GuideInputChannel> {
        return buildList {
            channels.groupBy { it.playlistId }.forEach { (playlistId, rows) ->
                addAll(
                    loadBrowserItems(
                        playlistId = playlistId,
                        channelIds = rows.map { it.channelId },
                    ),
                )
            }
        }.let { merged ->
            // Order the results by the position of each channel in the request.
            val filtered = merged
                .sortedWith(
                    compareBy { channel ->
                        channels.indexOfFirst {
                            // A channel missing from the request gets index -1 and sorts ahead of
                            // every matched one; each comparison rescans the request list.
                            it.playlistId == channel.playlistId && it.channelId == channel.sourceChannelId
                        }
                    },
                )
            if (preserveInputOrder) {
                // This sort is stable, so request order survives only among rows equal on
                // sortOrder, playlistId and sourceChannelId.
                filtered.sortedWith(
                    compareBy<GuideInputChannel>(
                        { it.sortOrder },
                        { it.playlistId },
                        { it.sourceChannelId },
                    ),
                )
            } else {
                filtered
            }
        }
    }

    suspend fun updatePlexConfig(
        playlistId: PlaylistId,
        machineId: String,
        serverUrl: String,
        token: String,
        connections: List<RegionalChoice>,
    ) {
        val playlist = db.playlistDao().getById(playlistId)
        // A missing playlist fails this check too, since null never equals PLEX.
        require(playlist?.sourceType == PlaylistSourceType.PLEX) { "Plex source not found" }
        // Credentials are stored before the row updates, so a later failure leaves the new token
        // saved.
        credentialStore.saveCredentials(playlistId, "Plex", token)
        db.playlistDao().updateServerFields(playlistId, machineId, serverUrl.trimEnd('/'), null)
        db.playlistDao().updatePluginConfig(
            playlistId = playlistId,
            pluginId = "plex",
            configJson = buildConnectionUrlsJson(serverUrl, connections),
            updatedAtEpochMillis = 0,
        )
    }

    /**
     * Returns null when no playlists exist.
     */
    suspend fun getFirstPlaylistId(): String? =
        db.playlistDao().getAllPlaylists().firstOrNull()?.playlistId

    suspend fun updateProfile(profile: ProfileEntity, displayName: String, isKidsProfile: Boolean) {
        // A blank or whitespace-only name keeps the profile's current name.
        val normalizedName = displayName.trim().ifBlank { profile.displayName }
        val existing = db.profileDao().getAll()
        if (existing.isNotEmpty()) {
            // The profile itself is excluded, so changing only the letter case of its own name is
            // allowed.
            val duplicate = existing.any { candidate ->
                candidate.profileId != profile.profileId &&
                    candidate.displayName.equals(normalizedName, ignoreCase = true)
            }
            require(!duplicate) { "A profile named $normalizedName already exists" }
        }
        db.profileDao().update(
            profile.copy(
                displayName = normalizedName,
                isKidsProfile = isKidsProfile,
                updatedAt = System.currentTimeMillis(),
            ),
        )
    }

    /**
     * Ids are deduplicated before chunking, and 800 per query stays under SQLite's default limit
     * of 999 bind variables; an empty list runs no query.
     */
    suspend fun fetchGuideChannelsAcrossSources(channelIds: List<SourceChannelId>): List<GuideInputChannel> =
        channelIds.distinct()
            .chunked(800)
            .flatMap { chunk -> db.channelQueryDao().getGuideChannelsAcrossSources(chunk) }

    suspend fun renameSurgePlaylist(playlistId: PlaylistId, displayName: String) {
        val playlist = db.playlistDao().getById(playlistId)
        // A null playlist or another source type throws IllegalArgumentException.
        require(playlist?.sourceType == PlaylistSourceType.SURGE_SERVER)
        require(displayName.isNotBlank())
        db.playlistDao().updateDisplayName(playlistId, displayName)
    }

    suspend fun fetchGuideChannelsByIds(
        playlistId: PlaylistId,
        channelIds: List<SourceChannelId>,
    ): List<GuideInputChannel> =
        channelIds.distinct()
            .chunked(800)
            .flatMap { chunk -> db.channelQueryDao().getGuideChannelsByIds(playlistId, chunk) }

    suspend fun updateXtreamConfig(
        playlistId: PlaylistId,
        displayName: String,
        baseUrl: String,
        username: String,
        password: String,
        maxConnections: Long?,
    ) {
        val playlist = db.playlistDao().getById(playlistId)
        require(playlist?.sourceType == PlaylistSourceType.XTREAM) { "Xtream source not found" }
        credentialStore.saveCredentials(playlistId, username, password)
        db.playlistDao().updateServerFields(
            playlistId,
            displayName,
            baseUrl.trimEnd('/'),
            maxConnections,
        )
    }

    suspend fun fetchFavoriteGuideChannels(
        playlistId: PlaylistId,
        channelIds: Set<SourceChannelId>,
    ): List<SourceChannelId> =
        channelIds.toList().chunked(800)
            .flatMap { chunk -> db.browserRowDao().getGuideFavoriteChannelIds(playlistId, chunk) }
            .distinct()

    suspend fun validateCategoryReferences(playlistId: PlaylistId) {
        val invalidChannels = db.channelDao().countInvalidCategoryReferences(playlistId)
        val invalidGroups = db.channelGroupDao().countInvalidCategoryReferences(playlistId)
        // Throws IllegalStateException naming both counts when either is non-zero.
        check(invalidChannels == 0 && invalidGroups == 0) {
            "Invalid category references for playlist $playlistId: $invalidChannels channels, $invalidGroups channel groups"
        }
    }

    suspend fun fetchGuideGroups(channelIds: List<SourceChannelId>): List<GuideGroup> =
        channelIds
            .distinct()
            .chunked(800)
            .flatMap { chunk -> db.channelQueryDao().getGuideGroups(chunk) }

}
