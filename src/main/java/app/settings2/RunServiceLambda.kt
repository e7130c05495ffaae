package app.settings2

import app.account.SurgeAccountRepository

class RunServiceLambda(
    private val reference: Any?,
    private val service: SurgeAccountRepository
) {
    /**
     * runCatching also catches CancellationException, so a cancelled caller returns normally.
     */
    suspend operator fun invoke() {
        // Failures are ignored
        runCatching { service.deleteAccount() }
    }
}
