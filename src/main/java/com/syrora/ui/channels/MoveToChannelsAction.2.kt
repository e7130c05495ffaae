package com.syrora.ui.channels

/**
 * canMoveToChannels is fixed when the action is built. If it is false, the action does nothing.
 */
private class MoveToChannelsAction(
    private val canMoveToChannels: Boolean,
    private val onMoveToChannels: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        if (canMoveToChannels) {
            onMoveToChannels()
        }
    }
}
