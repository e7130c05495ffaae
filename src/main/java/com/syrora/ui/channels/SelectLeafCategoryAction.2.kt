package com.syrora.ui.channels

import com.syrora.data.db.entity.LogicalCategoryEntity

/**
 * Sends only the category's id, not the entity.
 */
private class SelectLeafCategoryAction(
    private val onSelectLeafCategory: (Long?) -> Unit,
    private val category: LogicalCategoryEntity,
) : () -> Unit {
    override fun invoke() {
        onSelectLeafCategory(category.id)
    }
}
