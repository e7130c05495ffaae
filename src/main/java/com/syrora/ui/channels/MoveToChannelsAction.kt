package com.syrora.ui.channels

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import com.syrora.data.db.model.ChannelBrowserItem
import kotlinx.coroutines.CoroutineScope

/**
 * Callback that moves focus to the channel pane by forwarding to moveToChannels. Channel list and
 * selection are passed as State, so each call sees their current values rather than those at
 * construction.
 */
internal class MoveToChannelsAction(
    private val scope: CoroutineScope,
    private val channelGroups: State<List<ChannelBrowserItem>>,
    private val focusRequestVersion: MutableState<Int>,
    private val viewModel: ChannelListViewModel,
    private val selectedChannel: State<ChannelBrowserItem?>,
    private val firstChannelFocusRequester: FocusRequester,
    private val selectedChannelFocusRequester: FocusRequester,
    private val focusedPane: MutableState<BrowserPane>
) : () -> Unit {

    override fun invoke() = moveToChannels(
        scope = scope,
        channelGroups = channelGroups,
        focusRequestVersion = focusRequestVersion,
        viewModel = viewModel,
        selectedChannel = selectedChannel,
        firstChannelFocusRequester = firstChannelFocusRequester,
        selectedChannelFocusRequester = selectedChannelFocusRequester,
        focusedPane = focusedPane
    )
}
