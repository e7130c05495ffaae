/*
 * Callback wrapper that forwards a category id, null included, to viewModel.selectCategory.
 */
package com.syrora.ui.channels

class SelectCategoryAction(
    val viewModel: ChannelListViewModel,
) : (Long?) -> Unit {
    override fun invoke(categoryId: Long?) {
        viewModel.selectCategory(categoryId)
    }
}
