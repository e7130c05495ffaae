/*
 * Runs one title query against the repository and publishes the outcome to the view model's title
 * state. The tab picks the source: category lists, stored favorite ids or recent items. A result
 * whose request id no longer equals vodRequestSequence is dropped, so only the latest request
 * writes state. Otherwise failures fall back, popularity order is applied, and the items, query
 * and loading flag are published.
 */
package com.syrora.ui.vod

import app.vod.VodTab

import android.os.SystemClock
import com.syrora.data.db.entity.VodItemEntity
import com.syrora.ui.diagnostics.PerformanceTrace
import com.syrora.ui.diagnostics.RuntimeActivityMonitor

private suspend fun VodViewModel.loadVodTitles(
    requestStart: Long,
    requestId: Long,
    query: VodQuery,
    tabLabel: String,
    category: String?,
    isPageRequest: Boolean,
) {
    val results = runCatching {
        // Without a playlist the result is an empty list and no repository call is made.
        val targetPlaylistId = query.playlistId ?: return@runCatching emptyList<VodItemEntity>()
        when (query.tab) {
            // Popularity loads the whole category without a limit, so the sort below ranks every
            // title before take(query.limit) cuts it.
            VodTab.MOVIES, VodTab.SERIES -> repository.getVodByCategory(
                targetPlaylistId,
                query.tab == VodTab.SERIES,
                category,
                if (query.sort == VodSort.POPULARITY) Int.MAX_VALUE else query.limit,
            )
            // The content-type filter runs before take, so with limit 2 and favorites [movie,
            // series, movie] on the movies side both movies are kept.
            VodTab.FAVORITES ->
                repository.getVodItemsByIds(
                    targetPlaylistId,
                    favoriteIdsForPlaylist(targetPlaylistId),
                ).asSequence()
                    .filter { it.isSeries() == (query.contentTab == VodTab.SERIES) }
                    .take(query.limit)
                    .toList()
            VodTab.RECENTLY_WATCHED ->
                recentItemsForPlaylist(
                    targetPlaylistId,
                    query.limit,
                    query.contentTab == VodTab.SERIES,
                )
        }
    }
    val elapsedMs = SystemClock.elapsedRealtime() - requestStart
    // A newer request has bumped the sequence; publishing now would overwrite its results, so
    // nothing is written.
    if (requestId != vodRequestSequence.get()) {
        PerformanceTrace.record("VOD titles one-shot ignored stale result in ${elapsedMs}ms (request=$requestId)")
        return
    }
    val loadedItems = results.getOrElse { error ->
        PerformanceTrace.record(
            "VOD titles one-shot failed in ${elapsedMs}ms (tab=$tabLabel, category=${category ?: "All"}, error=${error::class.java.simpleName})",
        )
        // A failed page request keeps what is already shown; a failed fresh load shows nothing.
        if (isPageRequest) _vodItems.value else emptyList()
    }
    val sortedItems = when (query.sort) {
        // The whole category is sorted before the limit. Unrated titles sort last, then by
        // lowercase name, then by loaded position, so equal entries keep their order.
        VodSort.POPULARITY -> loadedItems.withIndex()
            .sortedWith(
                compareByDescending<IndexedValue<VodItemEntity>> { it.value.rating ?: Double.NEGATIVE_INFINITY }
                    .thenBy { it.value.name.lowercase() }
                    .thenBy { it.index },
            )
            .map { it.value }
            .take(query.limit)
        VodSort.DEFAULT -> loadedItems
    }
    _vodItems.value = sortedItems
    lastPublishedQuery = query
    // Cleared on failure too, since failures reach here with a fallback list.
    _titlesLoading.value = false

    // Checked against loadedItems, the list before the popularity limit, so a title cut only by
    // that limit is not treated as missing.
    _selectedItem.value?.let { selected ->
        if (loadedItems.none { it.vodId == selected.vodId }) {
            // Also forgets the remembered selection for this list so it is not restored later.
            selectedItemsByList.remove(titleListKey())
            _selectedItem.value = null
        }
    }
    PerformanceTrace.record(
        "VOD titles one-shot returned ${loadedItems.size} in ${elapsedMs}ms " +
            "(tab=$tabLabel, category=${category ?: "All"}, limit=${query.limit}, request=$requestId)",
    )
    RuntimeActivityMonitor.updateVodBrowser(tabLabel, category, false, loadedItems.size, elapsedMs)
}
