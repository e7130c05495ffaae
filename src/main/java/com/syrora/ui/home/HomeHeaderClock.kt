package com.syrora.ui.home

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import java.util.Date

/** Refreshes the header clock every 30 seconds. */
suspend fun tickHomeHeaderClock(now: MutableState<Date>) {
    // Never returns; stops only when the calling coroutine is cancelled during delay.
    while (true) {
        delay(30_000L)
        now.value = Date()
    }
}
