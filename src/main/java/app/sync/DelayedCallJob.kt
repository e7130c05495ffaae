package app.sync

/**
 * Suspends on the [PairingState]'s timer for [delayMillis].
 */
suspend fun delayedCallJob(pairingState: PairingState, delayMillis: Long) {
    // Waits on the timer held by pairingState rather than on its own.
    pairingState.timer.delay(delayMillis)
}
