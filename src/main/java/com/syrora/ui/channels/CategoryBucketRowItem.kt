/*
 * Renders one category bucket header in a lazy list and turns its clicks into updates of two key
 * sets owned by the caller. Whether the bucket shows as expanded is read only from the expanded
 * set, while each toggle writes both sets, so a key always moves from one set to the other.
 */
package com.syrora.ui.channels

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusRequester

private class CategoryBucketRowItem(
    private val bucket: CategoryBucket,
    private val userExpandedBuckets: Set<String>,
    private val reorderingBucketKey: String?,
    private val onFinishReorderingBucket: () -> Unit,
    private val onSetCollapsedBuckets: (Set<String>) -> Unit,
    private val userCollapsedBuckets: Set<String>,
    private val onSetExpandedBuckets: (Set<String>) -> Unit,
    private val onLongPressBucket: (CategoryBucket) -> Unit,
    private val reorderBucketFocusRequester: FocusRequester,
    private val onMoveReorderingBucket: (String, Int) -> Unit,
    private val onMoveToRail: () -> Unit,
    private val onPaneFocused: () -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        CategoryBucketItem(
            label = bucket.label,
            count = bucket.categories.size,
            expanded = bucket.key in userExpandedBuckets,
            isReordering = bucket.key == reorderingBucketKey,
            onToggle = {
                // While reordering, a click ends reordering instead of toggling the bucket
                when {
                    bucket.key == reorderingBucketKey -> onFinishReorderingBucket()
                    // Collapsing adds the key to the collapsed set and drops it from the expanded
                    // set; expanding does the reverse. For example, key "news" with expanded
                    // {news} becomes collapsed {news} and expanded {}.
                    bucket.key in userExpandedBuckets -> {
                        onSetCollapsedBuckets(userCollapsedBuckets + bucket.key)
                        onSetExpandedBuckets(userExpandedBuckets - bucket.key)
                    }
                    else -> {
                        onSetCollapsedBuckets(userCollapsedBuckets - bucket.key)
                        onSetExpandedBuckets(userExpandedBuckets + bucket.key)
                    }
                }
            },
            onLongPress = { onLongPressBucket(bucket) },
            reorderFocusRequester = reorderBucketFocusRequester.takeIf { bucket.key == reorderingBucketKey },
            onMoveUp = { onMoveReorderingBucket(bucket.key, -1) },
            onMoveDown = { onMoveReorderingBucket(bucket.key, 1) },
            onMoveToRail = onMoveToRail,
            onPaneFocused = onPaneFocused,
            testTag = "cat_bucket_${bucket.key}",
        )
    }
}
