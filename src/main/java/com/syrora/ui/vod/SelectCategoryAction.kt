/*
 * Binds one category name into a no-argument callback that selects that category.
 */
package com.syrora.ui.vod

private class SelectCategoryAction(
    private val onSelectCategory: (String?) -> Unit,
    private val category: String
) : () -> Unit {
    override fun invoke() = onSelectCategory(category)
}
