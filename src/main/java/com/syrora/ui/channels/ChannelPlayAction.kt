/*
 * Starts playback of a channel group. NSFW groups go through a PIN prompt first when the view
 * model says a PIN is required.
 */
package com.syrora.ui.channels

import androidx.compose.runtime.MutableState
import com.syrora.data.db.model.ChannelGroupWithSources

private class ChannelPlayAction(
    private val group: ChannelGroupWithSources,
    private val viewModel: ChannelListViewModel,
    private val onPlayChannel: (String) -> Unit,
    private val pendingPlayChannelIdState: MutableState<String?>,
    private val showPinDialogState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // Uses the preferred channel's id, then the best available source's channel id; if neither
        // exists, the click does nothing.
        val id = group.preferredChannel?.id ?: group.bestAvailableSource?.channelId ?: return
        if (group.group.isNsfw && viewModel.isPinRequired()) {
            // Instead of playing now, the id is kept and the PIN dialog is shown.
            pendingPlayChannelIdState.value = id
            showPinDialogState.value = true
        } else {
            onPlayChannel(id)
        }
    }
}
