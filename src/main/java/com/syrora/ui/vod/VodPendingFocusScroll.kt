/*
 * Moves focus to a pending screen area once that area can take it. Titles need loaded, non-empty
 * items, and details need a selected item; otherwise the call returns and the target stays pending
 * for a later run. A ready target first gets its category row or title cell scrolled on screen.
 * After two frames, focus is requested on the matching requester. The target is cleared only if it
 * still equals the one handled, so a newer request set meanwhile survives.
 */
package com.syrora.ui.vod

import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester

import com.syrora.data.db.entity.PlaylistEntity
import com.syrora.data.db.entity.VodItemEntity

private suspend fun scrollPendingFocus(
    categoryBuckets: List<VodCategoryBucket>,
    categoryListState: androidx.compose.foundation.lazy.LazyListState,
    titleListState: androidx.compose.foundation.lazy.grid.LazyGridState,
    pendingFocusTarget: androidx.compose.runtime.MutableState<VodFocusTarget?>,
    titlesLoading: androidx.compose.runtime.State<Boolean>,
    vodItems: androidx.compose.runtime.State<List<VodItemEntity>>,
    selectedItem: androidx.compose.runtime.State<VodItemEntity?>,
    uiState: androidx.compose.runtime.State<VodUiState>,
    focusedSidebarKey: androidx.compose.runtime.MutableState<String>,
    expandedBucketKeys: androidx.compose.runtime.MutableState<Set<String>>,
    playlists: androidx.compose.runtime.State<List<PlaylistEntity>>,
    railFocusRequester: FocusRequester,
    categoryFocusRequester: FocusRequester,
    titleFocusRequester: FocusRequester,
    actionFocusRequester: FocusRequester
) {
    val target = pendingFocusTarget.value ?: return
    val ready = when (target) {
        VodFocusTarget.RAIL,
        VodFocusTarget.CATEGORY -> true
        // A title cell can take focus only when the grid has rows, so a loading or empty list
        // keeps the target pending.
        VodFocusTarget.TITLE -> !titlesLoading.value && vodItems.value.isNotEmpty()
        VodFocusTarget.DETAILS -> selectedItem.value != null
    }
    if (!ready) {
        return
    }
    when (target) {
        VodFocusTarget.RAIL -> Unit
        VodFocusTarget.CATEGORY -> {
            val index = sidebarIndexFor(
                uiState.value,
                focusedSidebarKey.value,
                categoryBuckets,
                expandedBucketKeys.value,
                playlists.value.isNotEmpty()
            )
            categoryListState.scrollToItemOnlyWhenOffscreen(index)
        }
        VodFocusTarget.TITLE -> {
            // Scrolls to the selected item's cell. If nothing is selected, or the item is not in
            // the current list (indexOfFirst gives -1), it falls back to index 0.
            val selectedIndex = selectedItem.value
                ?.let { selected -> vodItems.value.indexOfFirst { it.vodId == selected.vodId } }
                ?.takeIf { it >= 0 }
                ?: 0
            titleListState.scrollToItemOnlyWhenOffscreen(selectedIndex)
        }
        VodFocusTarget.DETAILS -> Unit
    }
    // Wait two frames, giving up if the pending target changes meanwhile.
    repeat(2) {
        withFrameNanos { }
        if (pendingFocusTarget.value != target) {
            return
        }
    }
    // runCatching swallows any exception from requestFocus, so a failed request still reaches the
    // clearing step below.
    runCatching {
        when (target) {
            VodFocusTarget.RAIL -> railFocusRequester
            VodFocusTarget.CATEGORY -> categoryFocusRequester
            VodFocusTarget.TITLE -> titleFocusRequester
            VodFocusTarget.DETAILS -> actionFocusRequester
        }.requestFocus()
    }
    if (pendingFocusTarget.value == target) {
        pendingFocusTarget.value = null
    }
}
