/*
 * Click handler that assigns result's epgId to channel through setManualMatch; it throws
 * NullPointerException when result.epgId is null.
 */
package com.syrora.ui.epg

import com.syrora.data.db.entity.ChannelEntity

internal class ManualMatchAction(
    private val viewModel: EpgMatchViewModel,
    private val channel: ChannelEntity,
    private val result: ChannelEntity,
) : () -> Unit {

    override fun invoke() {
        viewModel.setManualMatch(channel.id, result.epgId!!)
    }
}
