/*
 * Shows the recently watched channels list inside a home section titled "Recently Watched
 * Channels", passing every argument straight through to RecentlyWatchedChannels.
 */
package com.syrora.ui.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import com.syrora.data.db.model.ChannelBrowserItem

/**
 * As a LazyItemScope extension, it is placed as a single item of the home screen's lazy list and
 * adds no logic of its own.
 */
@Composable
internal fun LazyItemScope.RecentlyWatchedItem(
    state: State<HomeUiState>,
    onPlayChannel: (ChannelBrowserItem, List<String>) -> Unit,
    viewModel: HomeViewModel,
    action: MutableState<HomeAction>,
    focusRequesters: Map<String, FocusRequester>,
) {
    HomeSection("Recently Watched Channels") {
        RecentlyWatchedChannels(state = state, onPlayChannel = onPlayChannel, viewModel = viewModel, action = action, focusRequesters = focusRequesters)
    }
}
