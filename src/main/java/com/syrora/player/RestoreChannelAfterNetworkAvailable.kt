package com.syrora.player

import kotlinx.coroutines.delay

// Waits a second, then replays the channel of the first viewport.
private suspend fun PlayerManager.restoreChannelAfterNetworkAvailable() {
    delay(1000)
    // Only viewport 0's channel is restored; nothing happens if it has none.
    val channelId = getState(0).currentChannelId
    if (channelId != null) {
        playChannel(channelId)
    }
}
