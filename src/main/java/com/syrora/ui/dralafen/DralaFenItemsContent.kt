package com.syrora.ui.dralafen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class DralaFenItemsContent(
    private val items: List<String>,
    private val activeSelection: Set<String>,
    private val viewModel: DralaFenViewModel
) {

    @Composable()
    fun LazyItemScope.invoke(index: Int) {
        // Checked state comes from the activeSelection given at construction, while taps go to
        // viewModel.toggleCategory.
        val category = items[index]
        LibraryUngroupedCategoryRow(
            category,
            activeSelection.contains(category),
            { viewModel.toggleCategory(category) }
        )
    }
}
