/*
 * Click handler that passes its captured channel to the view model's selectChannel.
 */
package com.syrora.ui.epg

import com.syrora.data.db.entity.ChannelEntity

internal class SelectChannelAction(
    private val viewModel: EpgMatchViewModel,
    private val channel: ChannelEntity,
) : () -> Unit {

    override fun invoke() {
        viewModel.selectChannel(channel)
    }
}
