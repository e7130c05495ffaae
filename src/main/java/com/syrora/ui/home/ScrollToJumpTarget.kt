/*
 * Waits 55 ms, then animates to the section's item unless it is already the first visible one.
 */
package com.syrora.ui.home

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.delay

internal suspend fun scrollToJumpTarget(
    listState: LazyListState,
    target: HomeSectionJump,
) {
    delay(55)
    if (listState.firstVisibleItemIndex != target.itemIndex) {
        listState.animateScrollToItem(target.itemIndex)
    }
}
