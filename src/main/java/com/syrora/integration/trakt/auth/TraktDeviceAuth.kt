/*
 * Drives a device-code sign-in with Trakt as a series of immutable states. start asks the API for
 * a device code and wraps the reply in AwaitingUser. The caller then passes the last returned
 * state back into poll; each call makes one token request and maps the outcome to Completed,
 * Failed or a Polling state that carries the same codes forward. poll does no waiting itself and
 * only reports the interval in the state it returns. Completed and Failed are returned as they
 * are, so calls after the flow ends make no request.
 */
package com.syrora.integration.trakt.auth

import com.syrora.integration.trakt.api.TraktAlreadyUsedException
import com.syrora.integration.trakt.api.TraktApiClient
import com.syrora.integration.trakt.api.TraktAuthDeniedException
import com.syrora.integration.trakt.api.TraktAuthExpiredException
import com.syrora.integration.trakt.api.TraktAuthorizationPendingException
import com.syrora.integration.trakt.api.TraktSlowDownException
import com.syrora.integration.trakt.api.TraktUnauthorizedException
import kotlin.coroutines.cancellation.CancellationException

/**
 * Device-activation auth state machine.
 *
 * Steps:
 * 1. Start -> request device code from Trakt
 * 2. AwaitingUser -> poll token endpoint every `interval` seconds
 * 3. On success -> emit Completed
 * 4. On slow_down -> add 5 seconds and keep polling
 * 5. On expiry/denial -> emit Failed with a human-readable reason
 */
class TraktDeviceAuth(
    private val apiClient: TraktApiClient,
) {

    /**
     * Copies the API's device-code reply field by field into AwaitingUser; any exception from
     * requestDeviceCode reaches the caller instead of becoming a Failed state.
     */
    suspend fun start(): DeviceAuthState.AwaitingUser {
        val response = apiClient.requestDeviceCode()
        return DeviceAuthState.AwaitingUser(
            deviceCode = response.deviceCode,
            verificationUrl = response.verificationUrl,
            userCode = response.userCode,
            expiresInSeconds = response.expiresIn,
            pollIntervalSeconds = response.interval,
        )
    }

    suspend fun poll(state: DeviceAuthState): DeviceAuthState {
        val deviceCode = when (state) {
            is DeviceAuthState.AwaitingUser -> state.deviceCode
            is DeviceAuthState.Polling -> state.deviceCode
            is DeviceAuthState.Completed, is DeviceAuthState.Failed -> return state
        }

        // Set only by the slow-down branch and read when building the next Polling state; on a
        // pending reply it stays false, so the interval is unchanged.
        var slowDown = false
        try {
            val tokenResponse = apiClient.pollForToken(deviceCode)
            return DeviceAuthState.Completed(tokenResponse)
        } catch (_: TraktAuthorizationPendingException) {
            // Still waiting for user action.
        } catch (_: TraktSlowDownException) {
            // Trakt asked us to back off, so increase the poll interval by 5 seconds.
            slowDown = true
        } catch (_: TraktAlreadyUsedException) {
            return DeviceAuthState.Failed("This Trakt device code was already used. Start a fresh connection and try again.")
        } catch (_: TraktAuthDeniedException) {
            return DeviceAuthState.Failed("Authorization was denied by user")
        } catch (_: TraktAuthExpiredException) {
            return DeviceAuthState.Failed("Authorization code expired. Please start the Trakt connection again.")
        } catch (e: TraktUnauthorizedException) {
            return DeviceAuthState.Failed("Authorization code expired. Please try again.")
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation is not caught by the catch-all below and
            // reported as a Failed state.
            throw e
        } catch (e: Exception) {
            return DeviceAuthState.Failed("Authorization failed: ${e.message ?: "Unknown error"}")
        }

        // Pending/slow_down keeps the flow alive and schedules the next poll.
        val next = (state as? DeviceAuthState.AwaitingUser)?.pollIntervalSeconds
            ?: (state as? DeviceAuthState.Polling)?.pollIntervalSeconds
            ?: 5

        val verUrl = (state as? DeviceAuthState.AwaitingUser)?.verificationUrl
            ?: (state as? DeviceAuthState.Polling)?.verificationUrl ?: ""
        val userCode = (state as? DeviceAuthState.AwaitingUser)?.userCode
            ?: (state as? DeviceAuthState.Polling)?.userCode ?: ""
        // Here state can only be AwaitingUser or Polling, so the fallbacks are never reached;
        // expiresInSeconds is carried over unchanged, not counted down.
        val expires = (state as? DeviceAuthState.AwaitingUser)?.expiresInSeconds
            ?: (state as? DeviceAuthState.Polling)?.expiresInSeconds ?: 0

        // Slow-downs add up across calls: an interval of 5 becomes 10, and a second slow_down on
        // that Polling state makes it 15.
        return DeviceAuthState.Polling(
            deviceCode = deviceCode,
            verificationUrl = verUrl,
            userCode = userCode,
            expiresInSeconds = expires,
            pollIntervalSeconds = if (slowDown) next + 5 else next,
        )
    }
}
