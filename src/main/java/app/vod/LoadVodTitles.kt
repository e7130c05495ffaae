/*
 * Runs one VOD title query for the requested tab and publishes the list, unless a newer request
 * has started. On failure it keeps the current list when hasFallback is set, and otherwise shows
 * an empty list. Alphabetical results are sorted stably, a selection missing from the new list is
 * cleared, and load timing is logged and stored in VodTabsHolder.
 */
package app.vod

import android.os.SystemClock
import app.diagnostics.PerfTracer
import com.syrora.app.diagnostics.VodLoadStats
import app.diagnostics.VodTabsHolder
import com.syrora.data.db.entity.VodItemEntity

data class LoadVodTitles(
    private val startTime: Long,
    private val requestId: Long,
    private val owner: VodViewModel,
    private val request: VodQuery,
    private val tab: String?,
    private val category: String?,
    private val hasFallback: Boolean,
) {
    suspend operator fun invoke() {
        val result = runCatching {
            // A missing playlist id yields an empty list rather than a failure, so the error
            // fallback is not used.
            val playlistId = request.playlistId ?: return@runCatching emptyList()
            when (request.tab) {
                VodTab.MOVIES   -> owner.vodApi.database.vodDao().getByCategory(playlistId, false, category, request.limit)
                VodTab.SERIES   -> owner.vodApi.database.vodDao().getByCategory(playlistId, true, category, request.limit)
                // Episodes are filtered by request.matches before the limit is applied, so a limit
                // of 20 yields up to 20 matching items.
                VodTab.EPISODES -> owner.vodApi.getVodByIds(playlistId, owner.episodesForSeries(playlistId))
                    .asSequence()
                    .filter { request.matches(it) }
                    .take(request.limit)
                    .toList()
                VodTab.ALL      -> owner.loadItemsForIds(playlistId, request.limit, request.contentTab == VodTab.SERIES)
            }
        }
        val elapsed = SystemClock.elapsedRealtime() - startTime
        // Each new request advances requestCounter; if it reads 5 while this run holds 4, the
        // result is dropped and no flow, including loadingFlow, is touched.
        if (requestId != owner.requestCounter.get()) {
            PerfTracer.log("VOD titles one-shot ignored stale result in ${elapsed}ms (request=$requestId)")
            return
        }

        var items = result.getOrNull()
        result.exceptionOrNull()?.let { error ->
            PerfTracer.log(
                "VOD titles one-shot failed in ${elapsed}ms " +
                    "(tab=$tab, category=${category ?: "All"}, error=${error.javaClass.simpleName})",
            )
            items = if (hasFallback) owner.itemsFlow.value else emptyList()
        }
        val loadedItems = items ?: emptyList()

        val sortedItems = when (request.sort) {
            VodSort.LATEST -> loadedItems
            // Stable sort: items the comparator sees as equal keep their loaded order.
            VodSort.ALPHABETICAL -> loadedItems.withIndex()
                .sortedWith(
                    compareBy<IndexedValue<VodItemEntity>, VodItemEntity>(VodItemComparator()) { it.value }
                        .thenBy { it.index },
                )
                .map { it.value }
        }

        owner.itemsFlow.value = sortedItems
        // lastRequest is recorded only when a result is published, never for a stale one.
        owner.lastRequest = request
        owner.loadingFlow.value = false

        // Clear any previously selected item that isn't in the new list.
        owner.selectedItemFlow.value?.let { sel ->
            if (loadedItems.none { it.vodId == sel.vodId }) {
                // The scope's remembered selection is removed too, so returning to this scope does
                // not restore an item that is no longer listed.
                owner.selectedItemByScope.remove(owner.currentScopeKey())
                owner.selectedItemFlow.value = null
            }
        }

        val count = loadedItems.size
        PerfTracer.log("VOD titles one-shot returned $count in ${elapsed}ms (tab=$tab, category=${category ?: "All"}, limit=${request.limit}, request=$requestId)")
        VodTabsHolder.moviesTab.value = VodLoadStats(tab, category, false, count, elapsed)
    }
}
