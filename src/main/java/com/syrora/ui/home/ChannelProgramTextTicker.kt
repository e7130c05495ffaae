package com.syrora.ui.home

import androidx.compose.runtime.MutableState

/**
 * 30s ticker: sets [now] to the current time every 30 seconds, forever.
 */
internal suspend fun channelProgramTextTicker(now: MutableState<Long>) {
    // Never returns normally; only coroutine cancellation ends it.
    while (true) {
        // Waits first, so the first update comes 30 seconds after start.
        kotlinx.coroutines.delay(30_000L)
        channelProgramTextSetNow(now, System.currentTimeMillis())
    }
}
