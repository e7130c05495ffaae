package app.sync

/**
 * Runs the timer's two-value [schedule] with [delayMillis] in the second slot
 * when not [enabled], and in the first slot when [enabled].
 */
suspend fun delayedSwitchJob(
    enabled: Boolean,
    pairingState: PairingState,
    delayMillis: Long,
) {
    // Disabled passes the delay as the second argument, enabled as the first; the other is zero.
    if (!enabled) pairingState.timer.schedule(0L, delayMillis)
    else pairingState.timer.schedule(delayMillis, 0L)
}
