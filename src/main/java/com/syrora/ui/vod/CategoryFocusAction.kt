/*
 * Wraps a category name as a focus callback that reports the key "category:<name>" to onFocus.
 */
package com.syrora.ui.vod

private class CategoryFocusAction(
    private val onFocus: (String) -> Unit,
    private val category: String,
) : () -> Unit {
    final override fun invoke() {
        onFocus("category:$category")
    }
}
