package com.syrora.ui.channels

import androidx.compose.runtime.MutableState

/**
 * Takes a non-null id, unlike SelectCategoryAction, and passes pendingLeafCategoryFocus along.
 */
class SelectLeafCategoryAction(
    val viewModel: ChannelListViewModel,
    val pendingLeafCategoryFocus: MutableState<Long?>,
) : (Long) -> Unit {
    override fun invoke(categoryId: Long) {
        selectLeafCategoryAndMove(viewModel, pendingLeafCategoryFocus, categoryId)
    }
}
