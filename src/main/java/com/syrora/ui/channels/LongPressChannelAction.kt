/*
 * Binds a fixed channel item to onLongPress, giving a no-argument long-press callback.
 */
package com.syrora.ui.channels

import com.syrora.data.db.model.ChannelBrowserItem

internal class LongPressChannelAction(
    private val onLongPress: (ChannelBrowserItem) -> Unit,
    private val group: ChannelBrowserItem
) : () -> Unit {
    override fun invoke() {
        this.onLongPress(this.group)
    }
}
