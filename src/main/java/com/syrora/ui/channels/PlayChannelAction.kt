/*
 * Binds a fixed channel item to onPlayChannel, giving a no-argument click callback.
 */
package com.syrora.ui.channels

import com.syrora.data.db.model.ChannelBrowserItem

internal class PlayChannelAction(
    private val onPlayChannel: (ChannelBrowserItem) -> Unit,
    private val group: ChannelBrowserItem
) : () -> Unit {
    override fun invoke() {
        this.onPlayChannel(this.group)
    }
}
