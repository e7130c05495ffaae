package com.syrora.ui.channels

import androidx.compose.ui.focus.FocusRequester

/**
 * Scroll first: the requester's row may not be composed until index 0 is on screen.
 */
suspend fun focusFirstCategory(viewModel: ChannelListViewModel, requester: FocusRequester) {
    viewModel.categoryListState.scrollToItem(index = 0)
    // A failed focus request is ignored
    runCatching { requester.requestFocus() }
}
