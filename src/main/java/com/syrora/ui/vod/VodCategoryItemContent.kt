/*
 * Renders one category row of a bucket in the lazy sidebar list. It reads the category name at the
 * given index and marks the row selected when that name equals the selected category. It hands the
 * focus requester to the row only when the focused key is "category:<name>". Move handlers are
 * built only for the category being reordered; they pass the bucket's current category list with a
 * step of -1 or +1. Selecting a row here always forwards to onSelectCategory, with no check for
 * finishing a reorder.
 */
package com.syrora.ui.vod

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.focus.FocusRequester
import kotlin.jvm.internal.Lambda

class VodCategoryItemContent(
    private val items: List<Any?>,
    private val selectedCategory: String?,
    private val focusedSidebarKey: String?,
    private val focusRequester: FocusRequester,
    private val reorderingCategoryName: String?,
    private val onMoveCategory: (String, List<String>, Int) -> Unit,
    private val bucket: VodCategoryBucket,
    private val onSelectCategory: (String) -> Unit,
    private val onFocus: (String) -> Unit,
    private val onMoveLeft: () -> Unit,
    private val onMoveRight: () -> Unit,
    private val onLongPressCategory: (String) -> Unit,
) : Lambda<Unit>(4), Function4<LazyItemScope, Int, Composer, Int, Unit> {
    final override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        sourceInformation(composer, "C152@7074L22:LazyDsl.kt#428nma")
        // Record whether the item scope and index changed, so the item can be skipped when both are stable.
        var dirty: Int = changed
        // Asks the composer about the scope only when the caller left its bits unset; otherwise
        // the caller's bits are kept.
        if ((changed and 6) == 0) {
            dirty = changed or (if (composer.changed(scope)) 4 else 2)
        }
        // Handles the index the same way: 32 marks it as changed and 16 as unchanged.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        if ((dirty and 0x93) == 146 && composer.skipping) {
            composer.skipToGroupEnd(); return
        }
        if (isTraceInProgress()) traceEventStart(
            -632812321, dirty, -1,
            "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)",
        )

        // The item must be a String category name; any other value throws a ClassCastException,
        // and an index out of range throws before this cast.
        val category = items[index] as String
        val itemSelected = selectedCategory == category
        val itemFocused = focusedSidebarKey == "category:$category"
        val itemReqModifier = if (itemFocused) focusRequester else null
        // For the category being reordered, -1 moves it up one place in bkt.categories, which is
        // read when the action runs; every other row gets null.
        val moveUpAction = if (category == reorderingCategoryName) {
            val cb = onMoveCategory
            val bkt = bucket
            ({ cb(category, bkt.categories, -1) })
        } else null

        val moveDownAction = if (category == reorderingCategoryName) {
            val callback = onMoveCategory
            val currentBucket = bucket
            ({ callback(category, currentBucket.categories, 1) })
        } else null

        // Long press forwards the bare name, while focus reports the "category:"-prefixed key that
        // the focus check above compares against.
        VodCategoryItem(
            title = category, selected = itemSelected,
            onSelect = { onSelectCategory(category) },
            onFocus = { onFocus("category:$category") },
            onMoveLeft = onMoveLeft,
            onMoveRight = onMoveRight,
            onLongPress = { onLongPressCategory(category) },
            focusRequester = itemReqModifier,
            onMoveUp = moveUpAction,
            onMoveDown = moveDownAction,
        )
        if (isTraceInProgress()) traceEventEnd()
    }
}
