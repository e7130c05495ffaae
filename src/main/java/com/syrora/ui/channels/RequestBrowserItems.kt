/*
 * Loads one page of browser items for the request's category from the repository. It then drops
 * dead channels or channels without a guide id, as the request asks, and marks favorites. The
 * result is published unless a newer request has started. requestId is checked against
 * browserRequestSequence after the queries, so when calls overlap only the latest one writes
 * _browserItems, starts program loading and updates the load state.
 */
package com.syrora.ui.channels

import android.os.SystemClock
import android.util.Log
import com.syrora.ui.diagnostics.PerformanceTrace
import kotlin.collections.take

internal suspend fun ChannelListViewModel.requestBrowserItems(
    request: BrowserRequest,
    requestId: Long,
    playlistId: String
) {
    PerformanceTrace.record(
        "Browser one-shot started " +
            "(category=${request.categoryId}, limit=${request.pageSize}, request=$requestId)"
    )
    ensureBrowserRowsOnce(playlistId)
    maybeMigrateLegacyLiveFavorites(playlistId)

    val channels = repository
    val favoriteIds = preferences.getLiveFavoriteGroupIds()
    val items = when (val categoryId = request.categoryId) {
        CATEGORY_RECENTLY_WATCHED -> {
            val profile = preferences.activeProfileId.value
            channels.getRecentlyWatchedBrowserItems(
                profile, playlistId, request.showNsfwChannels, request.pageSize
            )
        }
        CATEGORY_FAVORITES -> {
            // Favorites: scan a large page, keep favorited groups, then trim to the page size
            channels.getAllBrowserItems(playlistId, request.showNsfwChannels, 50_000)
                .filter { it.group.groupId in favoriteIds }
                .take(request.pageSize)
        }
        CATEGORY_MY_COLLECTION -> channels.getBrowserItemsByCategories(
            playlistId, request.collectionCategoryIds,
            request.showNsfwChannels, request.pageSize
        )
        CATEGORY_ALL -> channels.getAllBrowserItems(playlistId, request.showNsfwChannels, request.pageSize)
        // A null category ends the call without publishing items or changing the load state.
        null -> return
        else ->
            if (request.showNsfwChannels) {
                channels.getBrowserItemsByCategory(playlistId, categoryId, true, request.pageSize)
            } else {
                channels.getSafeBrowserItemsByCategory(playlistId, categoryId, request.pageSize)
            }
    }
    // An item with 0 working sources out of 3 is dropped unless showDeadChannels is set. Favorite
    // flags are recomputed from the id set read above.
    val filtered = items
        .let { list ->
            if (request.showDeadChannels) list
            else list.filter { it.workingSourceCount > 0 }
        }
        .let { list ->
            if (request.showGuideOnlyChannels) {
                list.filter { !it.group.epgId.isNullOrBlank() }
            } else list
        }
        .map { item -> item.copy(group = item.group.copy(isFavorite = item.group.groupId in favoriteIds)) }

    // If the sequence has moved on while the queries ran, this result is discarded. For example,
    // if this request is 4 and the sequence is now 5, nothing is published.
    if (requestId != browserRequestSequence.get()) {
        PerformanceTrace.record("Browser one-shot ignored stale request=$requestId")
        return
    }

    _browserItems.value = filtered
    loadBrowserPrograms(playlistId, filtered, requestId)
    // Only the All category closes a pending Live TV entry trace, and the flag reset makes this
    // happen once.
    if (liveColdEntryPending && request.categoryId == CATEGORY_ALL) {
        PerformanceTrace.end("Live TV entry", "playlist=$playlistId, items=${filtered.size}")
        liveColdEntryPending = false
    }

    val current = _browserLoadState.value
    // Timing is reported only while a loading state is set, measured from its recorded start time.
    if (current.isLoading) {
        val durationMs = SystemClock.elapsedRealtime() - current.startedAtMs
        Log.d("ChannelListViewModel", "Browser page ready: ${filtered.size} items in ${durationMs}ms")
        PerformanceTrace.record("Browser one-shot returned ${filtered.size} items in ${durationMs}ms")
        _browserLoadState.value = BrowserLoadState(
            isLoading = false,
            loadedItemCount = filtered.size,
            lastDurationMs = durationMs
        )
    }
}
