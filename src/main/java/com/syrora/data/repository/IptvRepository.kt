package com.syrora.data.repository

import androidx.room.withTransaction
import com.syrora.data.credentials.CredentialStore
import com.syrora.data.db.AppDatabase
import com.syrora.data.db.dao.BrowserRowDao
import com.syrora.data.db.dao.ChannelDao
import com.syrora.data.db.dao.ChannelGroupDao
import com.syrora.data.db.dao.ChannelGroupSourceDao
import com.syrora.data.db.dao.ChannelQueryDao
import com.syrora.data.db.dao.LogicalCategoryDao
import com.syrora.data.db.dao.OverrideDao
import com.syrora.data.db.dao.PendingOverrideDao
import com.syrora.data.db.dao.PlaylistDao
import com.syrora.data.db.dao.ProfileDao
import com.syrora.data.db.dao.ProgramDao
import com.syrora.data.db.dao.RecentlyWatchedDao
import com.syrora.data.db.dao.RecordingDao
import com.syrora.data.db.dao.SourceMetricsDao
import com.syrora.data.db.dao.UserListDao
import com.syrora.data.db.dao.VodDao
import com.syrora.data.db.dao.WatchProgressDao
import com.syrora.data.db.entity.PlaylistEntity
import com.syrora.data.db.entity.ProfileEntity
import com.syrora.data.db.entity.UserListEntity
import com.syrora.data.jellyfin.JellyfinApiClient
import com.syrora.data.plex.PlexApiClient
import com.syrora.data.tvmaze.TvMazeClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.sync.Mutex
import okhttp3.OkHttpClient
import java.util.UUID

/**
 * Repository over the Room database and the Plex, Jellyfin and optional TVMaze clients. Each DAO
 * getter calls the database again on every access.
 */
class IptvRepository(
    private val db: AppDatabase,
    private val credentialStore: CredentialStore,
    /** Optional TVMaze client. */
    private val tvMazeClient: TvMazeClient? = null,
    val plexApi: PlexApiClient = PlexApiClient(),
    val jellyfinApi: JellyfinApiClient = JellyfinApiClient(OkHttpClient()),
) {
    companion object {
        private const val TAG = "IptvRepository"
    }

    private var movieSearchIndex: List<IndexedVodSearchCandidate>? = null
    private var seriesSearchIndex: List<IndexedVodSearchCandidate>? = null

    // Background work that must outlive a single caller; failures don't cancel siblings.
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val vodSearchIndexMutex = Mutex()

    private val playlistDao: PlaylistDao get() = db.playlistDao()
    private val channelDao: ChannelDao get() = db.channelDao()
    private val channelQueryDao: ChannelQueryDao get() = db.channelQueryDao()
    private val overrideDao: OverrideDao get() = db.overrideDao()
    private val programDao: ProgramDao get() = db.programDao()
    private val channelGroupDao: ChannelGroupDao get() = db.channelGroupDao()
    private val channelGroupSourceDao: ChannelGroupSourceDao get() = db.channelGroupSourceDao()
    private val sourceMetricsDao: SourceMetricsDao get() = db.sourceMetricsDao()
    private val vodDao: VodDao get() = db.vodDao()
    private val watchProgressDao: WatchProgressDao get() = db.watchProgressDao()
    private val recentlyWatchedDao: RecentlyWatchedDao get() = db.recentlyWatchedDao()
    private val pendingOverrideDao: PendingOverrideDao get() = db.pendingOverrideDao()
    private val recordingDao: RecordingDao get() = db.recordingDao()
    private val logicalCategoryDao: LogicalCategoryDao get() = db.logicalCategoryDao()
    private val browserRowDao: BrowserRowDao get() = db.browserRowDao()
    private val userListDao: UserListDao get() = db.userListDao()
    private val profileDao: ProfileDao get() = db.profileDao()

    // ── Playlist CRUD ────────────────────────────────────────────────────────

    fun observePlaylists(): Flow<List<PlaylistEntity>> = playlistDao.observeAll()
    fun observeProfiles(): Flow<List<ProfileEntity>> = profileDao.observeAll()

    suspend fun createProfile(name: String, isKids: Boolean): ProfileEntity {
        val trimmed = name.trim().ifBlank { if (isKids) "Kids" else "New Profile" }
        val profiles = profileDao.getAll()
        // Names are unique ignoring case, so "kids" is rejected when "Kids" exists. Blank input
        // gets a default name first, and that default is checked like any other name.
        require(profiles.none { it.displayName.equals(trimmed, ignoreCase = true) }) {
            "A profile named $trimmed already exists"
        }
        val now = System.currentTimeMillis()
        val entity = ProfileEntity(
            profileId = UUID.randomUUID().toString(),
            displayName = trimmed,
            isKids = isKids,
            displayOrder = (profiles.maxOfOrNull { it.displayOrder } ?: -1) + 1,
            createdAt = now,
            updatedAt = now,
        )
        profileDao.insert(entity)
        return entity
    }

    suspend fun updateProfile(profile: ProfileEntity, name: String, isKids: Boolean) {
        // Blank input keeps the current name instead of failing.
        val trimmed = name.trim().ifBlank { profile.displayName }
        // The profile being edited is excluded, so keeping its own name or only changing its case
        // passes.
        require(profileDao.getAll().none { existing -> existing.profileId != profile.profileId && existing.displayName.equals(trimmed, ignoreCase = true) }) {
            "A profile named $trimmed already exists"
        }
        profileDao.update(
            profile.copy(
                displayName = trimmed,
                isKids = isKids,
                updatedAt = System.currentTimeMillis(),
            )
        )
    }

    /**
     * Runs in one transaction so the last-profile check and every delete succeed or fail together.
     * A failed require throws IllegalArgumentException and rolls back, so nothing is removed when
     * only one profile exists.
     */
    suspend fun deleteProfile(profileId: String) {
        db.withTransaction {
            val profiles = profileDao.getAll()
            require(profiles.size > 1) { "At least one profile must remain" }
            userListDao.getLists(profileId).forEach { list: UserListEntity ->
                userListDao.deleteItemsForList(list.listId)
                userListDao.deleteList(list.listId)
            }
            watchProgressDao.deleteForProfile(profileId)
            profileDao.delete(profileId)
        }
    }

    fun observeUserLists(profileId: String): Flow<List<UserListEntity>> = userListDao.observeLists(profileId)

}
