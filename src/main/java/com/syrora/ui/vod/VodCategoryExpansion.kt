/*
 * Opens the sidebar bucket that holds the selected category so that category shows; ungrouped
 * buckets are skipped, and with no selection nothing happens.
 */
package com.syrora.ui.vod

internal suspend fun expandSelectedCategoryBucket(
    categoryBuckets: List<VodCategoryBucket>,
    uiState: androidx.compose.runtime.State<VodUiState>,
    expandedBucketKeys: androidx.compose.runtime.MutableState<Set<String>>
) {
    val selectedCategory = uiState.value.selectedCategory ?: return
    categoryBuckets
        .firstOrNull { !it.isUngrouped && selectedCategory in it.categories }
        ?.key
        ?.let { bucketKey ->
            expandedBucketKeys.value = expandedBucketKeys.value + bucketKey
        }
}
