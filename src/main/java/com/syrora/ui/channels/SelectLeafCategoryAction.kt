package com.syrora.ui.channels

import androidx.compose.runtime.MutableState
import com.syrora.data.db.entity.LogicalCategoryEntity

/**
 * Takes a non-null id, unlike SelectCategoryAction, and passes pendingLeafCategoryFocus along.
 * Built with a fixed category, it is a click action that sends only the category's id, not the
 * entity.
 */
class SelectLeafCategoryAction(
    private val onSelectLeafCategory: (Long?) -> Unit,
    private val category: LogicalCategoryEntity? = null,
) : (Long) -> Unit, () -> Unit {

    constructor(viewModel: ChannelListViewModel, pendingLeafCategoryFocus: MutableState<Long?>) :
        this({ categoryId -> selectLeafCategoryAndMove(viewModel, pendingLeafCategoryFocus, categoryId!!) })

    override fun invoke(categoryId: Long) {
        onSelectLeafCategory(categoryId)
    }

    override fun invoke() {
        onSelectLeafCategory(category!!.id)
    }
}
