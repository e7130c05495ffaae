/*
 * Represents each stage of a device-code sign-in as one of four sealed cases, so a when over
 * DeviceAuthState can be exhaustive.
 */
package com.syrora.integration.trakt.auth

import com.syrora.integration.trakt.api.TraktTokenResponse

sealed class DeviceAuthState {
    /**
     * Carries the codes shown to the user; pollIntervalSeconds defaults to 5 when not given, as in
     * Polling.
     */
    data class AwaitingUser(
        val deviceCode: String,
        val verificationUrl: String,
        val userCode: String,
        val expiresInSeconds: Int,
        val pollIntervalSeconds: Int = 5
    ) : DeviceAuthState()

    data class Polling(
        val deviceCode: String,
        val verificationUrl: String,
        val userCode: String,
        val expiresInSeconds: Int,
        val pollIntervalSeconds: Int = 5
    ) : DeviceAuthState()

    data class Completed(val tokenResponse: TraktTokenResponse) : DeviceAuthState()
    data class Failed(val error: String) : DeviceAuthState()
}
