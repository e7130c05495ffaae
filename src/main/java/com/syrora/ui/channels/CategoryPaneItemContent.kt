/*
 * Draws one category row of a lazy list from the item at a given index, binding selection,
 * long-press, focus and sideways-move callbacks to that category. Only the row whose id equals
 * selectedCategoryId gets selectedItemFocusRequester, so focus can be sent back to the selected
 * category.
 */
package com.syrora.ui.channels

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import com.syrora.data.db.entity.LogicalCategoryEntity

class CategoryPaneItemContent(
    private val items: List<Any>,
    private val selectedCategoryId: Long?,
    private val onSelectLeafCategory: (LogicalCategoryEntity) -> Unit,
    private val onLongPressCategory: (LogicalCategoryEntity) -> Unit,
    private val selectedItemFocusRequester: FocusRequester,
    private val canMoveToChannels: Boolean,
    private val onMoveToChannels: () -> Unit,
    private val onMoveToRail: () -> Unit,
    private val onPaneFocused: () -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The cast throws if the item at this index is not a LogicalCategoryEntity, so only
        // category items may be sent here.
        val category = items[index] as LogicalCategoryEntity
        // The click lambdas are remembered, keyed on their callback and category, so recomposition
        // reuses them. Moving right does nothing while canMoveToChannels is false.
        CategoryItem(
            displayName = category.displayName,
            isSelected = selectedCategoryId == category.id,
            onClick = remember(onSelectLeafCategory, category) { { onSelectLeafCategory(category) } },
            onLongClick = remember(onLongPressCategory, category) { { onLongPressCategory(category) } },
            focusRequester = if (selectedCategoryId == category.id) selectedItemFocusRequester else null,
            onMoveRight = remember(canMoveToChannels, onMoveToChannels) { { if (canMoveToChannels) onMoveToChannels() } },
            onMoveLeft = onMoveToRail,
            null,
            onFocused = onPaneFocused,
            testTag = "cat_" + category.id
        )
    }
}
