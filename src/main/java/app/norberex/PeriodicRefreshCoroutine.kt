package app.norberex

import kotlinx.coroutines.delay

/**
 * Refreshes Game Night every two minutes until cancelled.
 */
internal suspend fun refreshPeriodically(viewModel: TalbeMexViewModel): Nothing {
    // Returns only by cancellation, which delay throws. Each call cancels any refresh still
    // running.
    while (true) {
        delay(120_000L)
        viewModel.refreshTalbeMex()
    }
}
