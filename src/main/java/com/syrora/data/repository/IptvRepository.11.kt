package com.syrora.data.repository

import com.syrora.data.db.entity.ChannelGroupSourceEntity
import com.syrora.data.db.entity.VodItemEntity
import com.syrora.ui.diagnostics.PerformanceTrace
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

class IptvRepository {
    companion object

    /**
     * Returns null when every source of the group is excluded or marked not working. Sources whose
     * status is unknown (null) stay eligible.
     */
    suspend fun getNextBestSource(
        groupId: Long,
        excludedChannelIds: Set<String>
    ): ChannelGroupSourceEntity? {
        // The highest score wins. On a tie, a source known to work beats one of unknown status,
        // then the larger channelId wins, so the pick is deterministic.
        return getChannelGroupSourceDao().getByGroupId(groupId)
            .filter { source -> source.channelId !in excludedChannelIds && source.isWorking != false }
            .map { source ->
                // Sources without metrics get a neutral score.
                val score = getSourceMetricsDao().getByChannelId(source.channelId)?.score ?: 50f
                source to score
            }
            .maxWithOrNull(
                compareBy<Pair<ChannelGroupSourceEntity, Float>> { it.second }
                    .thenBy { it.first.isWorking == true }
                    .thenBy { it.first.channelId }
            )
            ?.first
    }

    fun observeMovies(playlistId: String): Flow<List<VodItemEntity>> =
        getVodDao().observeMovies(playlistId)

    fun observeSeries(playlistId: String): Flow<List<VodItemEntity>> =
        getVodDao().observeSeries(playlistId)

    fun observeVodSearch(playlistId: String, query: String?): Flow<List<VodItemEntity>> =
        getVodDao().observeSearch(playlistId, query)

    fun observeVodByCategory(
        playlistId: String,
        isSeries: Boolean,
        category: String?
    ): Flow<List<VodItemEntity>> =
        getVodDao().observeByCategory(playlistId, isSeries, category)

    suspend fun getVodByCategory(
        playlistId: String,
        isSeries: Boolean,
        category: String,
        limit: Int
    ): List<VodItemEntity> =
        getVodDao().getByCategory(playlistId, isSeries, category, limit)

    suspend fun searchVod(
        playlistId: String,
        query: String,
        isSeries: Boolean,
        limit: Int = 30
    ): List<VodItemEntity> =
        getVodDao().searchByName(playlistId, isSeries, query, limit)

    suspend fun searchVodAcrossSources(
        query: String,
        isSeries: Boolean,
        limit: Int = 30
    ): List<VodItemEntity> {
        // A failing query counts as no result, so the per-playlist search still runs.
        val direct = runCatching {
            getVodDao().searchByNameAllSources(isSeries, query, limit)
        }.getOrNull().orEmpty()

        if (direct.isNotEmpty()) return direct

        // Fall back to searching each playlist until enough results are collected.
        val fallback = buildList {
            for (playlist in getPlaylistDao().getAllPlaylists()) {
                val found = runCatching {
                    getVodDao().searchByName(playlist.playlistId, isSeries, query, limit)
                }.getOrNull().orEmpty()
                addAll(found)
                // This check runs before duplicates are removed, so the result can hold fewer than
                // limit items.
                if (size >= limit) break
            }
        }.distinctBy { "${it.playlistId}::${it.vodId}" }

        val baseResults = fallback.take(limit)
        if (baseResults.isNotEmpty()) return baseResults

        val normalizedQuery = normalizeCatalogSearchText(query)
        if (normalizedQuery.isBlank()) return emptyList()
        val compactQuery = normalizedQuery.replace(" ", "")
        val index = getVodSearchIndex(isSeries)
        // Scoring the whole index is CPU work, so it runs on the default dispatcher. Results are
        // ordered by match score, then source score (both descending), then by index position.
        val indexedMatches = withContext(Dispatchers.Default) {
            index.asSequence()
                .mapNotNull { candidate ->
                    candidate.searchScore(normalizedQuery, compactQuery)?.let { score -> candidate to score }
                }
                .sortedWith(
                    compareByDescending<Pair<IndexedVodSearchCandidate, Int>> { it.second }
                        .thenByDescending { it.first.sourceScore }
                        .thenBy { it.first.position }
                )
                .map { it.first }
                .take(limit)
                .toList()
        }
        // Only the query length is logged, not its text.
        PerformanceTrace.record(
            "VOD title index searched (queryLength=${query.length}, " +
                "series=$isSeries, indexed=${index.size}, matches=${indexedMatches.size})"
        )
        if (indexedMatches.isEmpty()) return emptyList()

        // One getByIds call per playlist instead of one per match.
        val byPlaylist = indexedMatches.groupBy { it.playlistId }
        val hydrated = byPlaylist.flatMap { (playlistId, candidates) ->
            getVodDao().getByIds(playlistId, candidates.map { it.vodId })
        }.associateBy { "${it.playlistId}::${it.vodId}" }

        // Mapping back from indexedMatches keeps the ranking order. Candidates no longer found in
        // the database are dropped.
        return indexedMatches.mapNotNull { candidate ->
            hydrated["${candidate.playlistId}::${candidate.vodId}"]
        }
    }
}
