package app.settings2

import app.account.SurgeAccountRepository
import kotlinx.coroutines.CancellationException

class RunServiceLambda(
    private val reference: Any?,
    private val service: SurgeAccountRepository
) {
    /**
     * deleteAccount shows its failures in the account state; cancellation reaches the caller.
     */
    suspend operator fun invoke() {
        // Failures are ignored
        runCatching { service.deleteAccount() }.onFailure { if (it is CancellationException) throw it }
    }
}
