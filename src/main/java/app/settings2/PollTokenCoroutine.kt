/*
 * Runs the Trakt device authorization loop: it starts the flow, publishes the user code,
 * verification URL and device code on AuthState, then polls until the state is neither
 * awaiting-user nor polling. An approved state becomes a stored session, while a failed state or
 * an uncaught exception becomes an error message. The finally block always clears busy.
 */
package app.settings2

import app.startup.VodUiHelpers
import com.syrora.core.AuthSession
import com.syrora.integration.trakt.auth.DeviceAuthState
import com.syrora.integration.trakt.auth.DeviceAuthState.AwaitingUser as DeviceCode
import com.syrora.integration.trakt.auth.DeviceAuthState.Completed as Approved
import com.syrora.integration.trakt.auth.DeviceAuthState.Failed
import com.syrora.integration.trakt.auth.DeviceAuthState.Polling as Pending
import kotlinx.coroutines.delay

class PollTokenCoroutine(
    private val owner: AuthState,
) {
    suspend fun run() {
        try {
            val device = owner.api.start()
            owner.pairingCode.value = device.userCode
            owner.statusText.value = device.verificationUrl
            owner.errorText.value = device.deviceCode
            var state: DeviceAuthState = device
            while (true) {
                val current = state
                if (current !is DeviceCode && current !is Pending) {
                    if (current is Approved) {
                        val tokens = current.tokenResponse
                        // Converts seconds to milliseconds; for example, createdAt 1,000 and
                        // expiresIn 7,200 give createdAtMs 1,000,000 and expiresAtMs 8,200,000.
                        val createdAtMs = tokens.createdAt * 1000L
                        val expiresAtMs = tokens.expiresIn * 1000L + createdAtMs
                        val saved = owner.trakt.authenticate(
                            AuthSession(tokens.accessToken, tokens.refreshToken, expiresAtMs),
                        )
                        // Re-reads storage, so success needs both a true result from authenticate
                        // and a stored access token; otherwise the error is set and saving is left
                        // unchanged.
                        owner.getAccessToken()
                        if (saved && owner.hasToken.value) {
                            owner.setSaving(false)
                        } else {
                            owner.setError("Trakt approved the device, but the app could not store the session locally.")
                        }
                    } else if (current is Failed) {
                        owner.setError(current.error)
                    }
                    return
                }
                val interval = when (current) {
                    is DeviceCode -> current.pollIntervalSeconds
                    is Pending -> current.pollIntervalSeconds
                    else -> device.pollIntervalSeconds
                }
                // Poll no faster than every five seconds.
                val waitMs = (interval * 1000L).coerceAtLeast(5000L)
                // For example, an interval of 3 s waits 5,000 ms, and an interval of 8 s waits
                // 8,000 ms.
                delay(waitMs)
                // Failures that only mean "not yet" keep the current state and poll again.
                val polled = runCatching { owner.api.poll(state) }.getOrElse { e ->
                    val message = e.message
                    when {
                        VodUiHelpers.isAuthorizationPending(message) -> state
                        VodUiHelpers.isSlowDown(message) -> {
                            // Sleeps an extra waitMs, so after a slow-down reply the gap to the
                            // next poll is twice the usual wait.
                            delay(waitMs)
                            state
                        }
                        // A bad request is tolerated only while errorText holds a value, which
                        // start() filled with the device code.
                        VodUiHelpers.isBadRequest(message) && owner.errorText.value != null -> state
                        else -> throw e
                    }
                }
                // The same not-yet rules apply when poll returns a Failed state instead of
                // throwing. Any other result, Approved included, becomes the next state and is
                // handled at the top of the loop.
                state = when {
                    polled is Failed && VodUiHelpers.isAuthorizationPending(polled.error) -> state
                    polled is Failed && VodUiHelpers.isSlowDown(polled.error) -> {
                        delay(waitMs)
                        state
                    }
                    polled is Failed && VodUiHelpers.isBadRequest(polled.error) &&
                        owner.errorText.value != null -> state
                    else -> polled
                }
            }
        } catch (e: Exception) {
            owner.setError(e.message ?: "Connection failed")
        } finally {
            owner.setBusy(false)
        }
    }
}
