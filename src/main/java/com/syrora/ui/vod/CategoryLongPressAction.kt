/*
 * Binds one category name to a long-press callback, so invoking it forwards that name unchanged.
 */
package com.syrora.ui.vod

private class CategoryLongPressAction(
    private val onLongPressCategory: (String) -> Unit,
    private val category: String,
) : () -> Unit {
    final override fun invoke() {
        onLongPressCategory(category)
    }
}
