/*
 * Binds one category into a no-argument callback that reports the focus key "category:" followed
 * by the name.
 */
package com.syrora.ui.vod

private class FocusCategoryAction(
    private val onFocus: (String) -> Unit,
    private val category: String
) : () -> Unit {
    override fun invoke() = onFocus("category:${category}")
}
