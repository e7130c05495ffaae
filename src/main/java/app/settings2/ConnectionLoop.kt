/*
 * Signs in with a device code: requests a code, publishes its device and user codes on the owner,
 * then polls the token source until the result is neither loaded nor retry. A redirect result
 * saves and applies the tokens, then refreshes account info; an error result or a thrown exception
 * puts its message in verificationUrl. Loading is cleared on every exit.
 */
package app.settings2

import app.auth2.ErrorResult
import app.auth2.LoadResult
import app.auth2.LoadedResult
import app.auth2.RedirectResult
import app.auth2.RetryResult
import kotlinx.coroutines.delay

class ConnectionLoop(
    private val owner: AccountViewModel2,
) {
    suspend fun run() {
        try {
            val codeResult = owner.tokenSource.requestDeviceCode()
            owner.deviceCode.value = codeResult.deviceCode
            owner.userCode.value = codeResult.userCode
            var pollResult: LoadResult = codeResult
            // Keep polling while the authorization is still pending.
            while (pollResult is LoadedResult || pollResult is RetryResult) {
                // The interval is in seconds, so 5 becomes 5000 ms, at least 5000.
                delay((codeResult.interval * 1000L).coerceAtLeast(5000L))
                // Each poll receives the previous result, so the first call gets the device-code
                // result itself.
                pollResult = owner.tokenSource.handlePollResult(pollResult)
            }
            if (pollResult is RedirectResult) {
                // A missing refresh token is saved as an empty string.
                owner.storage.saveRdTokens(pollResult.tokens.accessToken, pollResult.tokens.refreshToken.orEmpty())
                owner.api.accessToken = pollResult.tokens.accessToken
                owner.hasToken.value = true
                owner.setBusy(false)
                owner.analytics()
                owner.refreshAccountInfo()
            } else if (pollResult is ErrorResult) {
                owner.verificationUrl.value = pollResult.message
            }
        } catch (e: Exception) {
            owner.verificationUrl.value = e.message ?: "Connection failed"
        } finally {
            owner.setLoading(false)
        }
    }
}
