/*
 * Renders one category bucket as a selector and passes the current selection through. Its
 * toggle-all action goes to the view model's toggleBucket, and each per-category toggle goes to
 * toggleCategory.
 */
package com.syrora.ui.dralafen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
internal fun LazyItemScope.DralaFenBucketItem(
    bucket: LibraryCategoryBucket,
    activeSelection: Set<String>,
    viewModel: DralaFenViewModel
) {
        // Also keyed on bucket, because the lambda captures it.
        val onToggleBucket = remember(viewModel, bucket) { { viewModel.toggleBucket(bucket) } }
        val onToggleCategory = remember(viewModel) { viewModel::toggleCategory }
        LibraryCategoryBucketSelector(
            bucket = bucket,
            selected = activeSelection,
            onToggleAll = onToggleBucket,
            onToggleCategory = onToggleCategory
        )
}
