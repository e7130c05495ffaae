package com.syrora.data.repository

import com.syrora.data.db.model.ProgramSearchResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

// This file shows part of the IptvRepository class. This part covers the cached VOD search
// indexes, the movie and series catalog counts, and the upcoming-program searches.
// Members used here but declared elsewhere in the class:
//   fun getPlaylistDao(): PlaylistDao
//   private fun getProgramDao(): ProgramDao
//   fun getVodDao(): VodDao
class IptvRepository {
    /** In-memory search indexes per kind (movies vs series) */
    private var movieSearchIndex: List<IndexedVodSearchCandidate>? = null
    private var seriesSearchIndex: List<IndexedVodSearchCandidate>? = null

    /** Lock to prevent concurrent index builds */
    private val vodSearchIndexMutex = kotlinx.coroutines.sync.Mutex()

    companion object

    /**
     * Returns (movies, series) from two separate counts.
     */
    suspend fun getVodCatalogCounts(): Pair<Int, Int> {
        val movies = getVodDao().countByType(isSeries = false)
        val series = getVodDao().countByType(isSeries = true)
        return movies to series
    }

    /** Lazy index: built on first use and cached until invalidated */
    private suspend fun getVodSearchIndex(isSeries: Boolean): List<IndexedVodSearchCandidate> {
        // Fast path skips the lock once an index is cached.
        val existing = if (isSeries) seriesSearchIndex else movieSearchIndex
        if (existing != null) return existing

        // Mutex prevents concurrent index builds
        return vodSearchIndexMutex.withLock {
            // Double-check after acquiring lock
            val cached = if (isSeries) seriesSearchIndex else movieSearchIndex
            // Non-local return through the inline withLock; the lock is still released.
            if (cached != null) return cached
            val built = withContext(Dispatchers.Default) {
                buildVodSearchIndex(isSeries)
            }
            if (isSeries) {
                seriesSearchIndex = built
            } else {
                movieSearchIndex = built
            }
            built
        }
    }

    private fun invalidateVodSearchIndex() {
        movieSearchIndex = null
        seriesSearchIndex = null
    }

    /**
     * Default window is 7 × 24 × 60 × 60,000 = 604,800,000 ms, i.e. seven days from now.
     */
    suspend fun searchUpcomingPrograms(
        playlistId: String,
        query: String,
        now: Long = System.currentTimeMillis(),
        windowEnd: Long = now + 7L * 24L * 60L * 60_000L,
        limit: Int = 30,
    ): List<ProgramSearchResult> = getProgramDao().searchUpcoming(
        playlistId = playlistId,
        query = query,
        now = now,
        windowEnd = windowEnd,
        limit = limit,
    )

    suspend fun searchUpcomingProgramsAcrossSources(
        query: String,
        now: Long = System.currentTimeMillis(),
        windowEnd: Long = now + 7L * 24L * 60L * 60_000L,
        limit: Int = 30,
    ): List<ProgramSearchResult> {
        // Any failure of the bulk query becomes an empty list and triggers the per-playlist
        // fallback.
        val bulkResults = runCatching {
            getProgramDao().searchUpcomingAllSources(
                query = query,
                now = now,
                windowEnd = windowEnd,
                limit = limit,
            )
        }.getOrDefault(emptyList())

        // An empty bulk result is treated like a failed one, so a query with no matches still runs
        // once per playlist.
        if (bulkResults.isNotEmpty()) return bulkResults

        // Fall back to searching each playlist separately
        val aggregate = mutableListOf<ProgramSearchResult>()
        val playlists = getPlaylistDao().getAllPlaylists()
        for (playlist in playlists) {
            val results = runCatching {
                getProgramDao().searchUpcoming(
                    playlistId = playlist.playlistId,
                    query = query,
                    now = now,
                    windowEnd = windowEnd,
                    limit = limit,
                )
            }.getOrDefault(emptyList())
            aggregate += results
            // Stops as soon as the limit is reached, so later playlists are skipped and the result
            // is the earliest matches among the playlists read, not across all of them.
            if (aggregate.size >= limit) break
        }
        // Dedup key includes the playlist, so the same programId in two playlists is kept twice.
        return aggregate
            .distinctBy { "${it.playlistId}::${it.programId}" }
            .sortedBy { it.startTime }
            .take(limit)
    }

    suspend fun getVodItem(vodId: String) = getVodDao().getById(vodId)
}
