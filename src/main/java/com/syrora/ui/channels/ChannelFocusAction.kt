/*
 * Wraps onChannelFocused with a fixed channel item, giving a no-argument focus callback.
 */
package com.syrora.ui.channels

import com.syrora.data.db.model.ChannelBrowserItem

internal class ChannelFocusAction(
    private val onChannelFocused: (ChannelBrowserItem) -> Unit,
    private val group: ChannelBrowserItem
) : () -> Unit {
    override fun invoke() {
        this.onChannelFocused(this.group)
    }
}
