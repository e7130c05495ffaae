/*
 * Adapts the view model's sort setter to a function taking a VodSort.
 */
package com.syrora.ui.vod

private class VodSortSetter(
    private val viewModel: VodViewModel
) : (VodSort) -> Unit {
    override fun invoke(sort: VodSort) = viewModel.setSort(sort)
}
