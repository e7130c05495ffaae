/*
 * Forwards each non-null scroll position to the view model, which loads more browser items if
 * needed.
 */
package com.syrora.ui.channels

import kotlinx.coroutines.flow.FlowCollector

internal class LoadMoreCollector(
    private val viewModel: ChannelListViewModel,
) : FlowCollector<Int?> {
    override suspend fun emit(position: Int?) {
        if (position != null) {
            viewModel.loadMoreBrowserItemsIfNeeded(position)
        }
    }
}
