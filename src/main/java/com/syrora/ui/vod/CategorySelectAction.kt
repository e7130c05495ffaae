/*
 * Selecting the category that is being reordered ends the reorder instead of selecting it; any
 * other category goes to onSelectCategory, and a null reordering name never matches.
 */
package com.syrora.ui.vod

private class CategorySelectAction(
    private val category: String,
    private val reorderingCategoryName: String?,
    private val onFinishCategoryReorder: () -> Unit,
    private val onSelectCategory: (String) -> Unit,
) : () -> Unit {
    final override fun invoke() {
        if (category == reorderingCategoryName) onFinishCategoryReorder()
        else onSelectCategory(category)
    }
}
