/*
 * Turns each upstream value into a flow of database rows and forwards every row to the given
 * collector, with caseId choosing which query to observe and the value supplying its keys. Each
 * invoke copies the collector and value into a fresh instance before running, so repeated or
 * overlapping calls do not share the mutable fields. When a key is missing, the collector gets a
 * single empty list instead of a query.
 */
package app.vod

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

// One transform class serves several switching flows, picked by caseId.
class ProfileSuspendLambda(
    private val repository: VodViewModel,
    private val caseId: Int,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    /**
     * Set by invoke on the fresh instance before invokeSuspend runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var collector: FlowCollector<Any?>
    var value: Any? = null

    override suspend fun invoke(
        flowCollector: FlowCollector<Any?>,
        item: Any?
    ) {
        ProfileSuspendLambda(repository, caseId).apply {
            collector = flowCollector
            value = item
        }.invokeSuspend()
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun invokeSuspend() {
        when (caseId) {
            0 -> {
                val profileId = value as String
                // emitAll keeps forwarding until the DAO flow completes or collection is
                // cancelled.
                return collector.emitAll(repository.vodApi.database.userListDao().observeLists(profileId))
            }
            1 -> {
                // If either key is null, the collector gets one empty list and the call returns;
                // for example, a known series with a null season skips the query.
                val (seriesId, season) = value as Pair<String?, Int?>
                return collector.emitAll(
                    if (seriesId == null || season == null) {
                        flowOf(emptyList<Any?>())
                    } else {
                        repository.vodApi.database.vodDao().observeSeasonEpisodes(seriesId, season)
                    }
                )
            }
            2 -> {
                val (seriesId, profileId) = value as Pair<String?, String>
                return collector.emitAll(
                    if (seriesId == null) {
                        flowOf(emptyList<Any?>())
                    } else {
                        repository.vodApi.database.watchProgressDao()
                            .observeSeriesEpisodes(profileId, seriesId)
                    }
                )
            }
            3 -> {
                val vodId = value as String?
                return collector.emitAll(
                    if (vodId == null) {
                        flowOf(emptyList<Any?>())
                    } else {
                        repository.vodApi.database.vodDao().observeEpisodes(vodId)
                    }
                )
            }
        }
        // Any caseId other than 0 to 3 reaches here. The query runs only for the recently watched
        // tab with a non-null playlistId, although playlistId itself is not passed to it.
        val (playlistId, tab, profileId) = value as Triple<String?, ContentTab, String>
        return collector.emitAll(
            if (playlistId == null || tab != ContentTab.RECENTLY_WATCHED) {
                flowOf(emptyList<Any?>())
            } else {
                // Recently watched list is capped at 30 entries.
                repository.vodApi.database.watchProgressDao()
                    .observeRecentlyWatchedVod(
                        profileId,
                        30
                    )
            }
        )
    }
}
