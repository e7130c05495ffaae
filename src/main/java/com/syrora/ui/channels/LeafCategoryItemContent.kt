/*
 * Renders one leaf category of a lazy list as a CategoryItem, looking it up by index and wiring
 * selection, long-press and focus-navigation callbacks. Only the selected category receives the
 * shared focus requester, and moving right reaches the channels pane only when that is allowed.
 */
package com.syrora.ui.channels

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusRequester
import com.syrora.data.db.entity.LogicalCategoryEntity

private class LeafCategoryItemContent(
    private val items: List<Any>,
    private val selectedCategoryId: Long?,
    private val onSelectLeafCategory: (Long) -> Unit,
    private val onLongPressCategory: (LogicalCategoryEntity) -> Unit,
    private val selectedItemFocusRequester: FocusRequester,
    private val canMoveToChannels: Boolean,
    private val onMoveToChannels: () -> Unit,
    private val onMoveToRail: () -> Unit,
    private val onPaneFocused: () -> Unit,
) : @Composable LazyItemScope.(Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The cast assumes every entry in items is a LogicalCategoryEntity; any other type throws
        // ClassCastException.
        val category = items[index] as LogicalCategoryEntity
        CategoryItem(
            name = category.displayName,
            isSelected = selectedCategoryId == category.id,
            onClick = { onSelectLeafCategory(category.id) },
            onLongClick = { onLongPressCategory(category) },
            focusRequester = selectedItemFocusRequester.takeIf { selectedCategoryId == category.id },
            onMoveRight = { if (canMoveToChannels) onMoveToChannels() },
            onMoveLeft = onMoveToRail,
            onMoveDown = null,
            onPaneFocused = onPaneFocused,
            focusZoneTag = "collection_cat_${category.id}",
        )
    }
}
