/*
 * Runs a device-code sign-in for Trakt and exposes its progress as Compose state that a settings
 * screen can read. connect checks configuration and dependencies, starts device auth, then polls
 * in a coroutine on the supplied scope until the flow completes or fails, and passes the resulting
 * tokens to the scrobbler. refresh derives isAuthenticated from the token store and is called
 * after that handover.
 */
package com.syrora.ui.settings

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.syrora.core.AuthSession
import com.syrora.data.credentials.EncryptedTokenStoreImpl
import com.syrora.integration.trakt.auth.DeviceAuthState
import com.syrora.integration.trakt.auth.TraktDeviceAuth
import com.syrora.integration.trakt.scrobble.TraktScrobbler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * configErrorProvider is read on each connect call; the default returns null, meaning no
 * configuration problem.
 */
internal class TraktAuthState(
    private val tokenStore: EncryptedTokenStoreImpl,
    private val scrobbler: TraktScrobbler?,
    private val deviceAuth: TraktDeviceAuth?,
    private val scope: CoroutineScope,
    private val configErrorProvider: () -> String? = { null }
) {
    var isAuthenticated by mutableStateOf(false)
        private set
    var isConnecting by mutableStateOf(false)
        private set
    var authDeviceCode by mutableStateOf<String?>(null)
        private set
    var authVerificationUrl by mutableStateOf<String?>(null)
        private set
    var authUserCode by mutableStateOf<String?>(null)
        private set
    var authError by mutableStateOf<String?>(null)
        private set
    // Unlike the fields above, this has a public setter, so the screen can change it directly.
    var showAuthDialog by mutableStateOf(false)

    suspend fun refresh() {
        isAuthenticated = tokenStore.getAccessToken() != null
    }

    // The three guards run in order, config error first, and each reports through the dialog
    // instead of throwing; the fields are cleared before launching so codes from an earlier
    // attempt never linger.
    fun connect() {
        val configError = configErrorProvider()
        if (configError != null) {
            authError = configError
            showAuthDialog = true
            return
        }
        val auth = deviceAuth ?: run {
            authError = "Trakt integration is not available right now."
            showAuthDialog = true
            return
        }
        val scrobbler = scrobbler ?: run {
            authError = "Trakt integration is not available right now."
            showAuthDialog = true
            return
        }
        isConnecting = true
        authError = null
        authDeviceCode = null
        authVerificationUrl = null
        authUserCode = null
        showAuthDialog = true
        scope.launch {
            try {
                // If start returns any other state, the cast throws and the catch below turns it
                // into authError.
                val awaitingState = auth.start() as DeviceAuthState.AwaitingUser
                authDeviceCode = awaitingState.deviceCode
                authVerificationUrl = awaitingState.verificationUrl
                authUserCode = awaitingState.userCode
                var pollState: DeviceAuthState = awaitingState
                while (pollState is DeviceAuthState.AwaitingUser || pollState is DeviceAuthState.Polling) {
                    val delaySeconds = when (pollState) {
                        is DeviceAuthState.AwaitingUser -> pollState.pollIntervalSeconds
                        is DeviceAuthState.Polling -> pollState.pollIntervalSeconds
                        else -> awaitingState.pollIntervalSeconds
                    }
                    // The wait is at least five seconds: an interval of 3 gives 5000 ms, an
                    // interval of 8 gives 8000 ms.
                    delay((delaySeconds * 1000L).coerceAtLeast(5000L))
                    val pollResult = runCatching { auth.poll(pollState) }
                    // Thrown errors naming a pending or slow-down condition keep the current
                    // state, slow_down adding a second wait so an interval of 5 spaces polls 10 s
                    // apart; a message containing 400 counts only while a user code is set, and
                    // any other error goes to the catch.
                    val polledState = pollResult.getOrElse { error ->
                        val message = error.message
                        when {
                            isTransientDeviceAuthPending(message) -> pollState
                            isTransientDeviceAuthSlowDown(message) -> {
                                delay((delaySeconds * 1000L).coerceAtLeast(5000L))
                                pollState
                            }
                            isTransientDeviceAuthHttp400(message) && authUserCode != null -> pollState
                            else -> throw error
                        }
                    }
                    // Transient failures keep polling from the previous state
                    val failedState = polledState as? DeviceAuthState.Failed
                    // The same rules apply when poll returns a Failed state instead of throwing;
                    // the loop ends on Completed, Failed or any state other than AwaitingUser and
                    // Polling.
                    pollState = when {
                        failedState != null && isTransientDeviceAuthPending(failedState.error) -> pollState
                        failedState != null && isTransientDeviceAuthSlowDown(failedState.error) -> {
                            delay((delaySeconds * 1000L).coerceAtLeast(5000L))
                            pollState
                        }
                        failedState != null && isTransientDeviceAuthHttp400(failedState.error) && authUserCode != null -> pollState
                        else -> polledState
                    }
                }
                if (pollState is DeviceAuthState.Completed) {
                    val tokenResponse = pollState.tokenResponse
                    // The expiry is built in milliseconds: createdAt 100 and expiresIn 50 give
                    // 150000.
                    val connected = scrobbler.authenticate(
                        AuthSession(
                            tokenResponse.accessToken,
                            tokenResponse.refreshToken,
                            tokenResponse.createdAt * 1000L + tokenResponse.expiresIn * 1000L
                        )
                    )
                    refresh()
                    // Both the scrobbler's result and a token actually present in the store are
                    // required before the dialog closes.
                    if (connected && isAuthenticated) {
                        showAuthDialog = false
                    } else {
                        authError = "Trakt approved the device, but the app could not store the session locally."
                    }
                } else if (pollState is DeviceAuthState.Failed) {
                    authError = pollState.error
                }
            } catch (error: Exception) {
                authError = error.message ?: "Connection failed"
            } finally {
                // Runs on success, failure and cancellation alike, so isConnecting is cleared on
                // every exit path.
                isConnecting = false
            }
        }
    }

    fun disconnect() {
        scope.launch {
            // isAuthenticated becomes false even when scrobbler is null and nothing was
            // deauthenticated.
            scrobbler?.deauthenticate()
            isAuthenticated = false
            showAuthDialog = false
        }
    }

    // Only UI flags change; a polling coroutine already started by connect keeps running.
    fun dismissAuthDialog() {
        showAuthDialog = false
        authError = null
    }
}

// Checks whether a device-auth error message describes a transient polling state.
private fun isTransientDeviceAuthPending(message: String?): Boolean =
    message?.trim()?.lowercase()?.contains("authorization_pending") == true

private fun isTransientDeviceAuthSlowDown(message: String?): Boolean =
    message?.trim()?.lowercase()?.contains("slow_down") == true

/**
 * Matches any message containing 400, for example HTTP 400 Bad Request; a null message returns
 * false, as in the helpers above.
 */
private fun isTransientDeviceAuthHttp400(message: String?): Boolean =
    message?.trim()?.lowercase()?.contains("400") == true
