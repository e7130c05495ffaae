/*
 * Wraps a category and a long-press callback as a no-argument function, so invoking it calls
 * onLongPressCategory with that stored category.
 */
package com.syrora.ui.channels

import com.syrora.data.db.entity.LogicalCategoryEntity

private class LongPressCategoryAction(
    private val onLongPressCategory: (LogicalCategoryEntity) -> Unit,
    private val category: LogicalCategoryEntity,
) : () -> Unit {
    override fun invoke() {
        onLongPressCategory(category)
    }
}
