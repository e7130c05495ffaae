package com.syrora.ui.channels

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import com.syrora.data.db.model.ChannelBrowserItem
import kotlinx.coroutines.CoroutineScope

/**
 * Callback that moves focus to the channel pane by forwarding to moveToChannels. Channel list and
 * selection are passed as State, so each call sees their current values rather than those at
 * construction. Built from a flag and a callback, canMoveToChannels is fixed when the action is
 * built; if it is false, the action does nothing.
 */
internal class MoveToChannelsAction(
    private val canMoveToChannels: Boolean,
    private val onMoveToChannels: () -> Unit,
) : () -> Unit {

    constructor(
        scope: CoroutineScope,
        channelGroups: State<List<ChannelBrowserItem>>,
        focusRequestVersion: MutableState<Int>,
        viewModel: ChannelListViewModel,
        selectedChannel: State<ChannelBrowserItem?>,
        firstChannelFocusRequester: FocusRequester,
        selectedChannelFocusRequester: FocusRequester,
        focusedPane: MutableState<BrowserPane>
    ) : this(true, {
        moveToChannels(
            scope = scope,
            channelGroups = channelGroups,
            focusRequestVersion = focusRequestVersion,
            viewModel = viewModel,
            selectedChannel = selectedChannel,
            firstChannelFocusRequester = firstChannelFocusRequester,
            selectedChannelFocusRequester = selectedChannelFocusRequester,
            focusedPane = focusedPane
        )
    })

    override fun invoke() {
        if (canMoveToChannels) {
            onMoveToChannels()
        }
    }
}
