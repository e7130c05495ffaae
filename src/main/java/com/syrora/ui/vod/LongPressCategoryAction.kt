/*
 * Binds one category name into a no-argument callback for onLongPressCategory.
 */
package com.syrora.ui.vod

private class LongPressCategoryAction(
    private val onLongPressCategory: (String) -> Unit,
    private val category: String
) : () -> Unit {
    override fun invoke() = onLongPressCategory(category)
}
