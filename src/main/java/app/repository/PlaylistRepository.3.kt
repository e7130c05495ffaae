package app.repository

import android.util.Log
import androidx.room.withTransaction
import app.channel.model.RegionalChannelRow
import com.syrora.data.credentials.CredentialStore
import app.data.db.VodDaoImpl
import app.database.PlaylistSourceType
import app.functions.OneArgFunction
import app.model.JellyfinClient
import app.net.MetadataResolver
import app.chain.DataBuilder
import app.dao.PlexConnectionClient
import app.regional.RegionalChannel
import app.sync2.ChannelGrouper
import app.work.ChannelMapper
import com.syrora.data.db.AppDatabase
import com.syrora.data.db.entity.EpgChannelEntity
import com.syrora.data.db.entity.PlaylistEntity
import com.syrora.data.db.entity.UserListItemEntity
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.launch

@Singleton
class PlaylistRepository @Inject constructor(
    private val database: AppDatabase,
    private val playlistSource: MetadataResolver,
    private val channelSource: OneArgFunction,
    private val settingsStore: PlexConnectionClient,
    private val credentialStore: CredentialStore,
    private val favoritesStore: JellyfinClient,
    private val changeNotifier: VodDaoImpl?,
    @param:IoDispatcher private val defaultDispatcher: AppScope,
) {
    companion object {
        private const val TAG = "IptvRepository"
    }
    @Volatile private var activeSession: DataBuilder? = null

    /**
     * Records a successful playback for the source; failures are logged and returned.
     */
    suspend fun recordPlaySuccess(sourceId: String): Result<Unit> =
        runCatching<Unit> {
            database.sourceMetricsDao().recordPlayback(sourceId, successDelta = 1)
        }.onFailure { Log.w(TAG, "Failed to record play success", it) }

    suspend fun repairLogicalCategories(playlistId: String): Boolean {
        val groupCount = database.channelGroupDao().getCount(playlistId)
        val logicalCount = database.logicalCategoryDao().count(playlistId)
        val linkedCount = database.logicalCategoryDao().countLinkedCategories(playlistId)
        // Repair runs only when the playlist has channel groups but no logical categories or none
        // linked. With zero groups there is nothing to rebuild and this returns false.
        val shouldRepair = groupCount > 0 && (logicalCount == 0 || linkedCount == 0)
        if (!shouldRepair) return false

        val playlist = getPlaylistById(playlistId) ?: return false
        // Grouping reuses the playlist's current sync generation rather than starting a new one.
        val generation = playlist.syncGeneration
        Log.w(TAG, "Repairing missing logical categories for $playlistId")
        updateTimestamp(playlistId, generation)
        ChannelGrouper(this).groupChannels(playlistId, generation)
        // Runs after grouping so the check sees the freshly rebuilt categories.
        validateCategoryReferences(playlistId)
        return true
    }

    /**
     * Collects the regional candidate channels for every given region code,
     * keeping one entry per channel id.
     */
    suspend fun findRegionalCandidates(playlistId: String, regionCodes: List<String>): List<RegionalChannel> {
        val candidates = mutableListOf<RegionalChannelRow>()
        for (regionCode in regionCodes) {
            candidates.addAll(database.channelQueryDao().regionalCandidates(playlistId, regionCode))
        }
        // distinctBy keeps the first row for each id, so for a channel found under several regions
        // the earliest region code in the list wins. Empty regionCodes gives an empty result.
        return candidates.distinctBy { it.id }.map { row ->
            RegionalChannel(
                id = row.id,
                playlistId = row.playlistId,
                displayName = row.name,
                epgSourceKey = row.epgId,
            )
        }
    }

    /**
     * Resolves the playlist channel for an EPG channel id.
     * Returns null when there is no such channel or any matching guide group is flagged.
     */
    suspend fun findChannelMatch(playlistId: String, epgChannelId: String): RegionalChannel? {
        val candidate = fetchGuideChannelsByIds(playlistId, ChannelMapper.searchVariants(epgChannelId))
            .firstOrNull()
            ?: return null
        val groups = fetchGuideGroups(ChannelMapper.searchVariants(epgChannelId))
        // A single flagged group suppresses the match even though a channel was found.
        if (groups.any { it.isNsfw }) return null
        return RegionalChannel(
            id = candidate.channel.id,
            playlistId = playlistId,
            displayName = candidate.getDisplayName(),
            epgSourceKey = candidate.getEffectiveEpgId(),
        )
    }

    // ── EPG / Catalog ────────────────────────────────────────────────────

    suspend fun insertEpgChannels(playlistId: String, channels: List<EpgChannelEntity>) {
        // Throws IllegalArgumentException before the transaction, so a batch with any foreign
        // playlistId leaves the stored channels untouched.
        require(channels.all { it.playlistId == playlistId })
        // Delete and upsert share one transaction, so a failed upsert rolls back to the previous
        // set. An empty list clears all EPG channels of the playlist.
        database.withTransaction {
            database.catalogDao().deleteEpgChannels(playlistId)
            database.catalogDao().upsertEpgChannels(channels)
        }
    }

    /**
     * Saves the last known playback position for a media item in the background.
     */
    fun saveResumePosition(mediaId: String, sourceId: String, positionMs: Long, durationMs: Long) {
        // Returns before the write happens; the caller never learns whether it succeeded.
        defaultDispatcher.launch {
            database.watchProgressDao().saveProgress(mediaId, sourceId, positionMs, durationMs)
        }
    }

    /**
     * Registers an Emby server source in Room.
     * The user id and access token are handed to [CredentialStore]; the entity keeps
     * the server address.
     */
    suspend fun addEmbyPlaylist(
        name: String,
        host: String,
        userId: String,
        accessToken: String,
    ): String {
        val id = UUID.randomUUID().toString()
        // The generated id keys both the stored credentials and the playlist row.
        credentialStore.saveAccessToken(id, userId, accessToken)
        database.playlistDao().insert(
            PlaylistEntity(
                id,
                name,
                PlaylistSourceType.EMBY,
                plexServerUrl = host.substringAfterLast('/'),
                stalkerToken = "emby",
            )
        )
        // With no notifier bound, no change is signalled.
        changeNotifier?.markSourceConnected()
        return id
    }

    /**
     * Registers a Jellyfin server source in Room.
     * As with [addEmbyPlaylist], the user id and access token go to [CredentialStore].
     */
    suspend fun addJellyfinPlaylist(
        name: String,
        host: String,
        userId: String,
        accessToken: String,
    ): String {
        val id = UUID.randomUUID().toString()
        credentialStore.saveAccessToken(id, userId, accessToken)
        database.playlistDao().insert(
            PlaylistEntity(
                id,
                name,
                PlaylistSourceType.JELLYFIN,
                plexServerUrl = host.substringAfterLast('/'),
                stalkerToken = "jellyfin",
            )
        )
        changeNotifier?.markSourceConnected()
        return id
    }

    // ── Add playlists ────────────────────────────────────────────────────

    suspend fun addM3uPlaylist(
        name: String,
        m3uUrl: String,
        epgUrl: String?,
        logoUrl: String?,
    ): String {
        val id = UUID.randomUUID().toString()
        database.playlistDao().insert(
            PlaylistEntity(
                id,
                name,
                PlaylistSourceType.M3U,
                m3uUrl,
                epgUrl,
                logoUrl,
            )
        )
        changeNotifier?.markSourceConnected()
        return id
    }

    /**
     * Appends an item to the end of a user list.
     */
    suspend fun addToUserList(listId: String, mediaId: String, title: String, mediaType: String) {
        val addedAt = System.currentTimeMillis()
        // Position is the current item count, so appending to a list of 3 items stores position 3.
        val position = database.userListDao().getItems(listId).size
        database.userListDao().insertItem(
            UserListItemEntity(
                listId = listId,
                mediaId = mediaId,
                mediaType = mediaType,
                title = title,
                position = position,
                addedAt = addedAt
            )
        )
    }

    suspend fun applyPendingOverrides(playlistId: String) {
        val pendingOverrides = database.pendingOverrideDao().getForPlaylist(playlistId)
        // Overrides whose channel does not exist yet stay pending for a later call.
        val appliedPendingOverrides = pendingOverrides.filter { pending ->
            database.channelDao().getById(pending.channelId) != null
        }
        if (appliedPendingOverrides.isEmpty()) return
        database.overrideDao().upsertAll(appliedPendingOverrides.map { it.toActiveOverride() })
        // Pending entries are removed only after their active overrides were upserted, so a failed
        // upsert keeps them for retry.
        database.pendingOverrideDao().deleteAll(appliedPendingOverrides.map { it.channelId })
    }

}
