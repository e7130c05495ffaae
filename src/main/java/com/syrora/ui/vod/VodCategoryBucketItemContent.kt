/*
 * Renders one bucket row of the VOD category sidebar in a lazy list. It builds a label from an
 * expand arrow, the bucket name and its category count, and marks the row selected when the
 * selected category belongs to the bucket. Selection, focus and long press go back through the
 * callbacks, with focus reported under the key "bucket:<key>". Up and down move handlers are built
 * only while this bucket is the one being reordered.
 */
package com.syrora.ui.vod

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.focus.FocusRequester

private class VodCategoryBucketItemContent(
    private val expanded: Boolean,
    private val bucket: VodCategoryBucket,
    private val selectedCategory: String?,
    private val focusedSidebarKey: String?,
    private val focusRequester: FocusRequester,
    private val reorderingBucketKey: String?,
    private val onMoveBucket: (String, Int) -> Unit,
    private val onFinishBucketReorder: () -> Unit,
    private val onToggleBucket: (String) -> Unit,
    private val onFocus: (String) -> Unit,
    private val onMoveLeft: () -> Unit,
    private val onMoveRight: () -> Unit,
    private val onLongPressBucket: (String) -> Unit,
) : Function3<LazyItemScope, Composer, Int, Unit> {

    final override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // When the masked changed bits equal 16 and the composer is skipping, the group ends here,
        // the earlier output stays, and nothing below runs.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd(); return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                1803277922, changed, -1,
                "com.syrora.ui.vod.VodCategoryPane.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (VodScreen.kt:650)",
            )
        }
        // Example: an expanded bucket labelled Movies with 3 categories gives "▾ Movies  3", and a
        // collapsed one gives "▸ Movies  3".
        val bucketLabel = buildString {
            append(if (expanded) "▾" else "▸"); append(" ")
            append(bucket.label); append("  "); append(bucket.categories.size)
        }
        val bucketSelected = bucket.categories.any { c -> c == selectedCategory }
        val bucketReqModifier =
            if (focusedSidebarKey == "bucket:${bucket.key}") focusRequester else null
        val bucketKey = bucket.key
        // Outside reorder mode this is null, so the item gets no up handler; for the bucket being
        // reordered it moves that bucket by -1.
        val moveBucketUp: (() -> Unit)? = if (bucket.key == reorderingBucketKey) {
            val cb = onMoveBucket
            ({ cb(bucketKey, -1) })
        } else null

        val bucketKey1 = bucket.key
        val moveBucketDown: (() -> Unit)? = if (bucket.key == reorderingBucketKey) {
            val cb = onMoveBucket
            ({ cb(bucketKey1, 1) })
        } else null

        val bucketKey2 = bucket.key
        val reorderingKey = reorderingBucketKey
        val finishReorder = onFinishBucketReorder
        val toggleBkt = onToggleBucket
        val bucketKey3 = bucket.key
        // Selecting the bucket that is being reordered ends the reorder instead of toggling its
        // expansion; any other bucket toggles. Long press passes the bare key, while focus passes
        // the prefixed one.
        VodCategoryItem(
            title = bucketLabel,
            selected = bucketSelected,
            onSelect = {
                if (bucketKey2 == reorderingKey) finishReorder() else toggleBkt(bucketKey2)
            },
            onFocus = { onFocus("bucket:$bucketKey3") },
            onMoveLeft = onMoveLeft,
            onMoveRight = onMoveRight,
            focusRequester = bucketReqModifier,
            onLongPress = {
                onLongPressBucket(bucketKey3)
            },
            onMoveUp = moveBucketUp,
            onMoveDown = moveBucketDown,
        )
        if (isTraceInProgress()) traceEventEnd()
    }
}
