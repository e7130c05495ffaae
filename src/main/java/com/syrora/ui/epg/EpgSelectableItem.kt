/*
 * Renders the channel at index as a ChannelMatchItem, selected when its id equals the state's
 * selected channel id; selecting it calls the view model's selectChannel.
 */
package com.syrora.ui.epg

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.syrora.data.db.entity.ChannelEntity

/** Channel row, highlighted when it is the currently selected channel. */
@Composable
fun LazyItemScope.EpgSelectableItem(
    items: List<ChannelEntity>,
    index: Int,
    viewModel: EpgMatchViewModel,
    state: State<EpgMatchScreenState>,
) {
    val channel = items[index]
    // A null selected channel yields false, so no row is highlighted.
    val isSelected = state.value
        .selectedChannel?.id == channel.id
    val onSelected = remember(viewModel, channel) { SelectChannelAction(viewModel, channel) }
    ChannelMatchItem(
        channel = channel,
        isSelected = isSelected,
        onSelected = onSelected,
    )
}
