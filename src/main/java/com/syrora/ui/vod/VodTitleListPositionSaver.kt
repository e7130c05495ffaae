/*
 * Collects Int pairs and saves each one through the view model as a title list position, under the
 * key fixed at construction.
 */
package com.syrora.ui.vod

private class VodTitleListPositionSaver(
    private val viewModel: VodViewModel,
    private val titleListKey: String
) : kotlinx.coroutines.flow.FlowCollector<Pair<Int, Int>> {
    override suspend fun emit(value: Pair<Int, Int>) =
        viewModel.saveTitleListPosition(titleListKey, value.first, value.second)
}
