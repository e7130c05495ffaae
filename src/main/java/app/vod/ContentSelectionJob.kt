/*
 * Restores scroll position and keyboard focus for the pending category mode, then clears that
 * request. Grid requests wait until titles have loaded, and detail requests wait until an item is
 * selected. For the items list, the function rebuilds the row keys in display order to find the
 * selected category's index. For the grid, it finds the selected title by its id. Either list
 * scrolls only when the target row is not visible. After two frames it requests focus through the
 * mode's FocusRequester, and it resets mode to null only if no newer request arrived.
 */
package app.vod

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester
import com.syrora.data.db.entity.VodItemEntity
import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.runContentSelection(
    buckets: List<VodCategoryBucket>,
    channelHolder: LazyListState,
    listState: LazyGridState,
    mode: MutableState<CategoryMode?>,
    isLoading: MutableState<Boolean>,
    titles: MutableState<List<VodItemEntity>>,
    selectedItem: MutableState<VodItemEntity?>,
    filter: MutableState<FilterSnapshot>,
    categoryValue: MutableState<String?>,
    sourceName: MutableState<Set<String>>,
    hasSources: MutableState<List<*>>,
    tabsFocus: FocusRequester,
    itemsFocus: FocusRequester,
    gridFocus: FocusRequester,
    detailFocus: FocusRequester,
) {
    // A null mode means no request is pending.
    val targetMode = mode.value ?: return
    when (targetMode) {
        CategoryMode.Tabs, CategoryMode.Items -> Unit
        CategoryMode.Grid -> {
            // Returning here leaves mode set, so the request stays pending instead of being
            // consumed.
            if (isLoading.value || titles.value.isEmpty()) return
        }
        CategoryMode.Detail -> {
            if (selectedItem.value == null) return
        }
    }
    when (targetMode) {
        CategoryMode.Tabs -> Unit
        CategoryMode.Items -> {
            val currentFilter = filter.value
            val desiredSelection = categoryValue.value
            val expandedBuckets = sourceName.value
            val noSources = hasSources.value.isEmpty()
            // Keys follow the category list's row order: the categories header, the two source
            // rows only when sources exist, the three fixed entries, then the buckets.
            val nextOrder = buildList {
                add("__categories_header")
                if (!noSources) {
                    add("__source_header")
                    add("__source_switcher")
                }
                add("favorites")
                add("recent")
                add("all")
                // An ungrouped bucket adds only its categories. A grouped bucket adds a bucket
                // row, and adds its categories only when its key is in the expanded set.
                buckets.forEach { bucket ->
                    if (bucket.isUngrouped) {
                        bucket.categories.forEach { category ->
                            add("category:$category")
                        }
                    } else {
                        add("bucket:${bucket.key}")
                        if (expandedBuckets.contains(bucket.key)) {
                            bucket.categories.forEach { category ->
                                add("category:$category")
                            }
                        }
                    }
                }
            }
            // An unmatched or null selection falls back to row 0. For example, with no sources and
            // selection "recent", the keys are header, favorites, recent, so the index is 2.
            val desiredIndex = nextOrder.indexOf(desiredSelection).takeIf { it >= 0 } ?: 0
            if (channelHolder.layoutInfo.visibleItemsInfo.none { it.index == desiredIndex }) {
                channelHolder.scrollToItem(desiredIndex)
            }
        }
        CategoryMode.Grid -> {
            val selected = selectedItem.value
            val desiredIndex = if (selected != null) {
                // A selected title that is missing from the current list falls back to index 0.
                titles.value.indexOfFirst { it.vodId == selected.vodId }.takeIf { it >= 0 } ?: 0
            } else {
                0
            }
            if (listState.layoutInfo.visibleItemsInfo.none { it.index == desiredIndex }) {
                listState.scrollToItem(desiredIndex)
            }
        }
        CategoryMode.Detail -> Unit
    }
    // Let the layout settle for two frames; give up if the target changed meanwhile.
    repeat(2) {
        withFrameNanos { }
        if (mode.value != targetMode) return
    }
    // Any exception from requestFocus is swallowed, so the request is still cleared below.
    runCatching {
        when (targetMode) {
            CategoryMode.Tabs -> tabsFocus.requestFocus()
            CategoryMode.Items -> itemsFocus.requestFocus()
            CategoryMode.Grid -> gridFocus.requestFocus()
            CategoryMode.Detail -> detailFocus.requestFocus()
        }
    }
    // Clears only when unchanged, so a request set during the frame waits or the focus call
    // survives.
    if (mode.value == targetMode) {
        mode.value = null
    }
}
