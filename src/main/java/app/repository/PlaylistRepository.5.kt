package app.repository

import androidx.core.content.edit
import androidx.room.withTransaction
import com.syrora.data.credentials.CredentialStore
import com.syrora.data.db.AppDatabase
import com.syrora.data.db.entity.VodItemEntity
import app.database.PlaylistSourceType
import app.dao.PlexConnectionClient
import app.diagnostics.PerfTracer
import com.syrora.data.db.model.ProgramSearchResult
import app.net.MetadataResolver
import java.util.ArrayList
import java.util.HashSet
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Singleton
class PlaylistRepository @Inject constructor(
    val database: AppDatabase,
    val credentialStore: CredentialStore,
    val playlistSource: MetadataResolver,
    val settingsStore: PlexConnectionClient,
    val favoritesStore: VodDaoImpl,
    val changeNotifier: TopAppBarArgs,
    val channelSource: (String) -> Unit,
    val defaultDispatcher: AppScope,
    val mutex: DefaultDispatcher
) {

    @Volatile
    var state: RepositoryState? = null

    var cachedItems: List<*>? = null

    var cachedEntries: List<*>? = null

    companion object {

        /**
         * Bracketed parts are dropped and non-letter, non-digit runs become one space, so "The
         * Matrix (1999) [HD]!" becomes "the matrix".
         */
        fun normalizeForSearch(value: String?): String =
            value
                .orEmpty()
                .lowercase()
                .replace(Regex("\\([^)]*\\)"), " ")
                .replace(Regex("\\[[^]]*\\]"), " ")
                .replace(Regex("\\{[^}]*}"), " ")
                .replace(Regex("""[^\p{L}\p{Nd}]+"""), " ")
                .trim()
                .replace(Regex("\\s+"), " ")
    }

    suspend fun deletePlaylist(playlistId: String) {
        // Read the source type before the row is deleted, because it cannot be looked up
        // afterwards.
        val removedSurge = database.playlistDao().getById(playlistId)?.sourceType == PlaylistSourceType.SURGE_SERVER

        // Only SURGE_SERVER playlists are passed to channelSource; every other type skips it.
        if (removedSurge) channelSource.invoke(playlistId)
        // Drop the stored credentials of this playlist.
        credentialStore.prefs.edit {
            remove(CredentialStore.userKey(playlistId))
            remove(CredentialStore.passKey(playlistId))
        }
        database.playlistDao().delete(playlistId)
    }

    @Suppress("TooGenericExceptionCaught")
    suspend fun searchUpcoming(
        query: String,
        fromMs: Long,
        toMs: Long,
        limit: Int
    ): List<ProgramSearchResult> {
        // An empty or failed all-sources search falls through to the per-playlist search.
        try {
            val sourceAll = database.programDao().searchUpcomingAllSources(query, fromMs, toMs, limit)

            if (sourceAll.isNotEmpty()) {
                return sourceAll
            }
        } catch (t: Throwable) {
        }

        // Fall back to searching each playlist on its own.
        val out = ArrayList<ProgramSearchResult>()
        val playlists = database.playlistDao().getAllPlaylists()

        for (source in playlists) {
            // A failing playlist is skipped so the other playlists are still searched.
            try {
                out += database.programDao().searchUpcoming(source.playlistId, query, fromMs, toMs, limit)
            } catch (t: Throwable) {
            }

            if (out.size >= limit) {
                break
            }
        }

        // A programme returned by more than one query is kept once, keyed by playlist and
        // programme id.
        val seen = HashSet<String>()

        return out
            .filter { seen.add("${it.playlistId}::${it.programId}") }
            .sortedBy { it.startUtcMillis }
            .take(limit)
    }

    suspend fun deleteStaleVod(playlistId: String, cutoff: Long) {
        val vodDao = database.vodDao()

        vodDao.deleteStale(playlistId, cutoff)
        // Both caches are cleared so the next read does not show deleted items.
        cachedItems = null
        cachedEntries = null
    }

    @Suppress("TooGenericExceptionCaught")
    suspend fun searchVodByName(
        query: String,
        isSeries: Boolean,
        limit: Int
    ): List<VodItemEntity> {
        try {
            val allSources = database.vodDao().searchByNameAllSources(isSeries, query, limit)

            if (allSources.isNotEmpty()) {
                return allSources
            }
        } catch (t: Throwable) {
        }

        val planned = ArrayList<VodItemEntity>()
        val playlists = database.playlistDao().getAllPlaylists()

        for (source in playlists) {
            try {
                planned += database.vodDao().searchByName(source.playlistId, isSeries, query, limit)
            } catch (t: Throwable) {
            }

            if (planned.size >= limit) {
                break
            }
        }

        val seen = HashSet<String>()
        val deduped = planned.filter { seen.add("${it.playlistId}::${it.vodId}") }.take(limit)

        // The title index is used only when both database searches found nothing.
        if (deduped.isNotEmpty()) {
            return deduped
        }

        val normalizedNamed = normalizeForSearch(query)

        // A query made only of brackets or symbols, such as "(HD)", normalizes to blank and
        // matches nothing.
        if (normalizedNamed.isBlank()) {
            return emptyList()
        }

        // The space-free form lets "the matrix" also match "thematrix".
        val compactQuery = normalizedNamed.replace(" ", "")
        val titleIndex = loadCategories(isSeries)

        // Match against the in-memory title index off the caller's thread.
        val indexed =
            withContext(Dispatchers.Default) {
                titleIndex
                    .searchVodTitleCandidates(
                        limit = limit,
                        normalizedQuery = normalizedNamed,
                        compactQuery = compactQuery
                    )
            }

        PerfTracer.log(
            "VOD title index searched (queryLength=${query.length}, series=$isSeries, indexed=${titleIndex.size}, matches=${indexed.size})"
        )

        if (indexed.isEmpty()) {
            return emptyList()
        }

        val grouped = indexed.groupBy { it.playlistId }
        val unorderedTitleMatches = ArrayList<VodItemEntity>()

        // Rows are fetched in one batch per playlist rather than one query per candidate.
        for ((playlistId, candidates) in grouped) {
            unorderedTitleMatches.addAll(
                database.vodDao().getByIds(playlistId, candidates.map { it.vodId })
            )
        }

        val byId =
            unorderedTitleMatches
                .associateBy { "${it.playlistId}::${it.vodId}" }

        // Results keep the title index's ranking order, and candidates with no matching row are
        // dropped.
        return indexed
            .mapNotNull { candidate ->
                byId["${candidate.playlistId}::${candidate.vodId}"]
            }
    }

    suspend fun scheduleVodRefresh(
        vodId: Long,
        resetImported: Boolean
    ) {
        database.withTransaction {
            database.vodDao().updateSettingsForVod(vodId, resetImported)
        }
    }

}
