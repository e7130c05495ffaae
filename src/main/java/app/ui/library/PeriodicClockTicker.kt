/*
 * Passes the wall-clock time to clockSink every 15 seconds. Because running is a fixed value, true
 * loops until the coroutine is cancelled and false returns at once.
 */
package app.ui.library

import N.g0_2
import kotlinx.coroutines.delay

internal suspend fun PeriodicClockTicker(running: Boolean, clockSink: g0_2) {
    while (running) {
        clockSink.g(System.currentTimeMillis())
        delay(15_000L)
    }
}
