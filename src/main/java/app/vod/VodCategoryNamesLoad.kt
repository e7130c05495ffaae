/*
 * Loads the sorted, non-blank category names for the selected playlist and tab into the UI state,
 * logging the request and its duration through PerfTracer. Nothing loads without a selected
 * playlist or on the favorites and recently watched tabs.
 */
package app.vod

import android.os.SystemClock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

internal class VodCategoryNamesLoad(
    private val vod: VodTitlesViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val selectedPlaylistId = vod.state.value.selectedPlaylistId ?: return
        val selectedTab = vod.state.value.selectedTab
        if (selectedTab == VodTab.FAVORITES || selectedTab == VodTab.RECENTLY_WATCHED) return

        val isSeries = selectedTab == VodTab.SERIES
        val tabLabel = VodAccessPolicy.tabName(selectedTab)
        val startedAt = SystemClock.elapsedRealtime()
        PerfTracer.log("VOD category names requested (tab=$tabLabel)")
        val categories = vod.repository.database.vodDao().getCategories(selectedPlaylistId, isSeries)
            .filterNotNull()
            .filter { it.isNotBlank() }
            .sorted()
        PerfTracer.log(
            "VOD category names returned ${categories.size} in ${SystemClock.elapsedRealtime() - startedAt}ms (tab=$tabLabel)",
        )
        // The result is applied only if the playlist and tab still match the values read at the
        // start, so a late load can't overwrite a newer choice. A selected category missing from
        // the new list is cleared.
        vod.state.update { uiState ->
            if (uiState.selectedPlaylistId == selectedPlaylistId && uiState.selectedTab == selectedTab) {
                uiState.copy(
                    categories = categories,
                    selectedCategory = uiState.selectedCategory?.takeIf { it in categories },
                )
            } else {
                uiState
            }
        }
    }
}
