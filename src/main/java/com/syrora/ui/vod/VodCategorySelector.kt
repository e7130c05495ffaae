/*
 * Adapts the view model's category selection to a function taking a nullable category.
 */
package com.syrora.ui.vod

private class VodCategorySelector(
    private val viewModel: VodViewModel
) : (String?) -> Unit {
    override fun invoke(category: String?) = viewModel.selectCategory(category)
}
