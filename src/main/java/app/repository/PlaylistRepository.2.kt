package app.repository

import android.util.Log
import app.chain.DataBuilder
import app.content.LambdaDispatch
import app.cursor.CursorUtil
import app.dao.PlexConnectionClient
import app.lineup.ActionHandler
import app.model.JellyfinClient
import com.syrora.data.db.AppDatabase
import com.syrora.data.db.entity.VodItemEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class IptvRepository(private val database: AppDatabase,
                     private val playlistManager: LegacyDecryptor,
                     private val m3uSynchronizer: M3USynchronizer,
                     private val xtreamSynchronizer: XtreamSynchronizer,
                     private val xmltvSynchronizer: XMLTVSynchronizer,
                     private val settingsStore: JellyfinClient,
                     private val favoritesStore: PlexConnectionClient,
                     private val channelSource: JellyfinClientFactory) {
    @Volatile
    private var activeSession: DataBuilder? = null
    private var cachedEntries: List<Any>? = null
    private var cachedItems: List<Any>? = null
    private val mutex = Mutex()

    suspend fun loadCategories(primaryMode: Boolean): List<Any> {
        // Fast path without the lock. primaryMode picks cachedItems, otherwise cachedEntries.
        val cached = if (primaryMode) cachedItems else cachedEntries
        if (cached != null) return cached
        // The cache is checked again under the lock, because another caller may have filled it
        // while this one was waiting, so the query runs at most once per mode.
        return mutex.withLock {
            val recheckCached = if (primaryMode) cachedItems else cachedEntries
            if (recheckCached != null) return@withLock recheckCached
            val result = withContext(Dispatchers.IO) {
                NIFilter(database, favoritesStore.jellyfinFlow.first(), primaryMode, secondaryFilter = false).invoke()
            }
            // Empty results are not cached, so the next call runs the query again instead of
            // keeping an empty list.
            if (result.isNotEmpty()) {
                if (primaryMode) cachedItems = result else cachedEntries = result
            }
            result
        }
    }
    /**
     * Both caches are cleared after a sync so the next loadCategories rebuilds from the database.
     */
    suspend fun refreshPlaylist(playlistId: String, accountToken: String, playlistManager: StatusDownloader, progressTapper: LambdaDispatch, syncOnlyEpg: ActionHandler) { CursorUtil.syncPlaylist(database, playlistId, accountToken, playlistManager, progressTapper, syncOnlyEpg); cachedEntries = null; cachedItems = null }
    /**
     * New VOD rows invalidate both category caches.
     */
    suspend fun insertVodItems(list: ArrayList<VodItemEntity>) { database.vodDao().insertAll(list); cachedItems = null; cachedEntries = null }
    suspend fun loadUserListEntries(accountToken: String, playlistId: String): List<UserListEntry> {
        return database.userListDao().getLists(accountToken).map { userList ->
            val items = database.userListDao().getItems(userList.listId)
                .filter { it.playlistId == playlistId }
                .mapNotNull { entry ->
                    when (entry.contentType) {
                        "live" -> database.channelGroupDao().getBrowserItemByGroupId(entry.contentId.toLongOrNull() ?: return@mapNotNull null)?.let { LiveItem(it) }
                        "movie", "series" -> database.vodDao().getById(entry.contentId)?.let { VodItem(it) }
                        else -> null
                    }
                }
            UserListEntry(userList, items)
        }
    }

    suspend fun getSelectedMovieCategories(playlistId: String) =
        parseCategorySelection(database.playlistDao().getById(playlistId)?.selectedMovieCategories)

    suspend fun getSelectedSeriesCategories(playlistId: String) =
        parseCategorySelection(database.playlistDao().getById(playlistId)?.selectedSeriesCategories)

    suspend fun getVodItem(vodId: String): VodItemEntity? = database.vodDao().getById(vodId)

    suspend fun getVodItems(playlistId: String, ids: List<String>): List<VodItemEntity> {
        // An empty id list returns at once without querying.
        if (ids.isEmpty()) return emptyList()
        return database.vodDao().getByIds(playlistId, ids)
    }

    fun observeContinueWatching(profileId: String, seriesOnly: Boolean, limit: Int) =
        if (seriesOnly) database.watchProgressDao().observeSeriesContinueWatchingCandidates(profileId, limit * 8)
        else database.watchProgressDao().observeContinueWatching(profileId, false, limit)

    // Metric updates are best effort: failures are logged and returned, never thrown.
    suspend fun recordBufferEvent(sourceKey: String, count: Int) = runCatching {
        database.sourceMetricsDao().recordSourceMetrics(sourceKey, bufferEvents = count)
    }.onFailure { Log.w("IptvRepository", "Failed to record buffer event", it) }

    suspend fun recordPlayAttempt(sourceKey: String) = runCatching {
        database.sourceMetricsDao().recordSourceMetrics(sourceKey, playAttempts = 1)
    }.onFailure { Log.w("IptvRepository", "Failed to record play attempt", it) }

    suspend fun recordPlayDuration(sourceKey: String, durationMs: Long) = runCatching {
        database.sourceMetricsDao().recordSourceMetrics(sourceKey, playDurationMs = durationMs)
    }.onFailure { Log.w("IptvRepository", "Failed to record play duration", it) }

    suspend fun recordPlayError(sourceKey: String) = runCatching {
        database.sourceMetricsDao().recordSourceMetrics(sourceKey, playErrors = 1)
    }.onFailure { Log.w("IptvRepository", "Failed to record play error", it) }
}
