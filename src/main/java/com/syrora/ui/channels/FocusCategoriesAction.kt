/*
 * Bundles every input that moveToCategories needs into a no-argument function object, so the move
 * to the category pane can be passed around as a plain callback. Calling it forwards each captured
 * value unchanged, under the same parameter name.
 */
package com.syrora.ui.channels

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester

import com.syrora.data.db.entity.LogicalCategoryEntity

import kotlinx.coroutines.CoroutineScope

/**
 * The lists and selectedCategoryId are fixed when the object is built, but the MutableState
 * holders are shared, so a kept instance forwards stale lists alongside current state.
 */
class FocusCategoriesAction(
    val scope: CoroutineScope,
    val focusRequestVersion: MutableState<Int>,
    val focusHandoffInProgress: MutableState<Boolean>,
    val viewModel: ChannelListViewModel,
    val visibleCategories: List<LogicalCategoryEntity>,
    val selectedCategoryId: Long?,
    val userCollapsedBuckets: MutableState<Set<String>>,
    val userExpandedBuckets: MutableState<Set<String>>,
    val categoryBuckets: List<CategoryBucket>,
    val firstCategoryFocusRequester: FocusRequester,
    val categoryFocusRequester: FocusRequester,
    val focusedPane: MutableState<BrowserPane>,
) : () -> Unit {
    override fun invoke() {
        moveToCategories(
            scope = scope,
            focusRequestVersion = focusRequestVersion,
            focusHandoffInProgress = focusHandoffInProgress,
            viewModel = viewModel,
            visibleCategories = visibleCategories,
            selectedCategoryId = selectedCategoryId,
            userCollapsedBuckets = userCollapsedBuckets,
            userExpandedBuckets = userExpandedBuckets,
            categoryBuckets = categoryBuckets,
            firstCategoryFocusRequester = firstCategoryFocusRequester,
            categoryFocusRequester = categoryFocusRequester,
            focusedPane = focusedPane,
        )
    }
}
