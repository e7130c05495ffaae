package com.syrora.ui.dralafen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

private class LibraryBucketItem(
    val bucket: LibraryCategoryBucket,
    val activeSelection: Set<String>,
    val viewModel: DralaFenViewModel
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun LazyItemScope.invoke() {
        // Keyed on bucket as well, so a different bucket gets a new lambda instead of a stale one.
        val onToggleBucket = remember(viewModel, bucket) { { viewModel.toggleBucket(bucket) } }
        // The method reference is remembered per viewModel, so the selector keeps one stable
        // callback.
        val onToggleCategory = remember(viewModel) { viewModel::toggleCategory }
        LibraryCategoryBucketSelector(
            bucket = bucket,
            selectedCategories = activeSelection,
            onToggleBucket = onToggleBucket,
            onToggleCategory = onToggleCategory
        )
    }
}
