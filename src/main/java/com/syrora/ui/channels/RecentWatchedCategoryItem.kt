/*
 * Draws the Recently Watched entry in the category list as a CategoryItem bound to a fixed
 * pseudo-category id rather than a database row. It is selected, and takes the shared focus
 * requester, only while that id is the current selection.
 */
package com.syrora.ui.channels

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusRequester

private class RecentWatchedCategoryItem(
    private val selectedCategoryId: Long?,
    private val onSelectCategory: (Long) -> Unit,
    private val selectedItemFocusRequester: FocusRequester,
    private val canMoveToChannels: Boolean,
    private val onMoveToChannels: () -> Unit,
    private val onMoveToRail: () -> Unit,
    private val onPaneFocused: () -> Unit,
) : @Composable LazyItemScope.() -> Unit {

    // The Recently Watched pseudo-category is selected through the id -2.
    @Composable
    override fun invoke(scope: LazyItemScope) {
        CategoryItem(
            name = "Recently Watched",
            isSelected = selectedCategoryId == -2L,
            onClick = { onSelectCategory(-2L) },
            focusRequester = selectedItemFocusRequester.takeIf { selectedCategoryId == -2L },
            onMoveRight = { if (canMoveToChannels) onMoveToChannels() },
            onMoveLeft = onMoveToRail,
            onMoveDown = null,
            onPaneFocused = onPaneFocused,
            focusZoneTag = "cat_recent",
        )
    }
}
