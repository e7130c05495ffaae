package com.syrora.ui.channels

import androidx.compose.ui.focus.FocusRequester

/**
 * Scroll first: the requester's row may not be composed until index 0 is on screen.
 */
suspend fun focusFirstChannel(viewModel: ChannelListViewModel, requester: FocusRequester) {
    viewModel.channelListState.scrollToItem(index = 0)
    // A failed focus request is ignored
    runCatching { requester.requestFocus() }
}
