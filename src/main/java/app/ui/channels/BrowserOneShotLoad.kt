/*
 * Loads one page of channel rows for the browser in a single pass and publishes it to the view
 * model. It picks a query by the request's category id, narrows the rows with the dead-channel and
 * guide-only switches, and sets each row's favorite flag from the active profile's saved ids. It
 * then drops the result if a newer request has started, so only a current result reaches
 * channelsState, the guide loader and the load timer.
 */
package app.ui.channels

import android.os.SystemClock
import android.util.Log
import com.syrora.data.db.model.ChannelBrowserItem
import app.diagnostics.PerfTracer
import com.syrora.data.prefs.AppPreferences
import app.regional.RegionalUtils
import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.browserOneShotLoad(
    request: BrowserRequest,
    requestId: Long,
    viewModel: ChannelListViewModel,
    playlistId: String,
    selectedPlaylistId: String
) {
    val session = viewModel.session
    val repo = viewModel.repository
    val pageSize = request.pageSize
    val categoryId = request.categoryId
    PerfTracer.log("Browser one-shot started (category=${categoryId}, limit=${pageSize}, request=${requestId})")
    viewModel.requestEpg(playlistId)
    viewModel.preparePlaylist(playlistId)
    // Negative ids pick special lists: -4 is a guide built from the saved regional lineup with no
    // page limit passed, -2 is recently watched, -1 is favorites, and -3 is the request's
    // collection categories (empty when none are set); null lists the whole playlist. For -1, up
    // to 50000 rows are filtered to favorites before take, so pageSize counts favorites only.
    var itemsList = when (categoryId) {
        -4L -> repo.fetchGuideForPlaylists(
            playlistIds = app.regional.RegionalUtils.parseChoices(session.getRegionalLineup(selectedPlaylistId)),
            isAlphabetical = app.regional.RegionalUtils.isAlphabetical(
                session.getRegionalLineup(
                    selectedPlaylistId
                )
            )
        )

        -2L -> repo.database.browserRowDao()
            .getRecentlyWatched(
                viewModel.session.activeProfileIdState.value as String, playlistId,
                request.showNsfwChannels, pageSize
            )

        -1L -> repo.database.browserRowDao()
            .getAll(playlistId, request.showNsfwChannels, 50000).filter { item ->
                AppPreferences.getFavoriteIdsForActiveProfile(session)
                    .contains(item.group.groupId)
            }.take(pageSize)

        -3L -> if (request.collectionCategoryIds.isEmpty()) emptyList<ChannelBrowserItem>() else repo.database.browserRowDao()
            .getByCategories(
                playlistId, request.collectionCategoryIds.toList(), request.showNsfwChannels,
                pageSize
            )

        null -> repo.database.browserRowDao()
            .getAll(playlistId, request.showNsfwChannels, pageSize)

        else -> if (request.showNsfwChannels) repo.database.browserRowDao()
            .getByCategory(playlistId, categoryId, true, pageSize) else repo.database.browserRowDao()
            .getSafeByCategory(playlistId, categoryId, pageSize)
    }
    // These filters run after the page limit, so a page can come back shorter: 50 rows with 10
    // lacking a working source publish 40.
    if (!request.showDeadChannels) itemsList =
        itemsList.filter { it.workingSourceCount > 0 }
    if (request.showGuideOnlyChannels) itemsList =
        itemsList.filter { !it.group.epgId.isNullOrBlank() }
    // Favorite ids are read again so that every branch, not only -1, sets isFavorite on its copied
    // rows.
    val favoriteIds = AppPreferences.getFavoriteIdsForActiveProfile(session)
    itemsList = itemsList.map {
        it.copy(group = it.group.copy(isFavorite = it.group.groupId in favoriteIds))
    }
    // Drop results of a superseded request or a changed profile
    if (requestId != viewModel.requestCounter.get() || selectedPlaylistId != viewModel.session.activeProfileIdState.value) {
        PerfTracer.log("Browser one-shot ignored stale request=${requestId}")
        return
    }
    viewModel.channelsState.value = itemsList
    viewModel.loadBrowserGuide(itemsList, requestId)
    // Only an unfiltered load ends the entry trace, and clearing guideEnabled keeps it from
    // finishing a second time.
    if (viewModel.guideEnabled && request.categoryId == null) {
        PerfTracer.finish(
            "Live TV entry",
            "playlist=${playlistId}, items=${itemsList.size}"
        )
        viewModel.guideEnabled = false
    }
    viewModel.loadTimerState.value.let { loadState ->
        if (loadState.loading) {
            // Elapsed time runs from the timer's start: started at 1000 ms and ready at 1450 ms
            // gives 450 ms. The state is then written back as no longer loading.
            val elapsed = SystemClock.elapsedRealtime() - loadState.startedAtMs
            Log.d(
                "ChannelListViewModel",
                "Browser page ready: ${itemsList.size} items in ${elapsed}ms"
            )
            PerfTracer.log("Browser one-shot returned ${itemsList.size} items in ${elapsed}ms")
            viewModel.loadTimerState.value =
                BrowserLoadState(false, 0L, itemsList.size, elapsed, 2)
        }
    }
}
