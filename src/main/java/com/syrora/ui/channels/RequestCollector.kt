/*
 * Passes every browser request it receives to the view model, which loads the matching items.
 */
package com.syrora.ui.channels

import kotlinx.coroutines.flow.FlowCollector

internal class RequestCollector(
    private val viewModel: ChannelListViewModel,
) : FlowCollector<BrowserRequest> {
    override suspend fun emit(request: BrowserRequest) {
        viewModel.requestBrowserItems(request)
    }
}
