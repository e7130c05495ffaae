/*
 * Renders one ungrouped category row, marked selected when the active set contains that category.
 */
package com.syrora.ui.dralafen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Composable
internal fun LazyItemScope.DralaFenUngroupedItem(
    index: Int,
    items: List<String>,
    activeSelection: Set<String>,
    viewModel: DralaFenViewModel
) {
        // index must be within items, or this lookup throws.
        val category = items[index]
        LibraryUngroupedCategoryRow(
            category,
            activeSelection.contains(category),
            { viewModel.toggleCategory(category) }
        )
}
