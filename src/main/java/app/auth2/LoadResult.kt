package app.auth2

import belrenix.api.BelreNixClient

/** A step of the device-code sign-in that DeviceAuthFlow runs. */
sealed class LoadResult

/** The codes to show; polling goes on every [interval] seconds until [expiresIn] runs out. */
class LoadedResult(val expiresIn: Int, val interval: Int, val deviceCode: String, val verificationUrl: String, val userCode: String) : LoadResult()

/** Not signed in yet: poll again with the same codes. */
class RetryResult(val deviceCode: String, val userCode: String, val verificationUrl: String) : LoadResult()

/** Signed in. */
class RedirectResult(token: BelreNixClient.Tokens) : LoadResult() {
    val tokens = token
}

/** Sign-in failed; [message] says why. */
class ErrorResult(error: String) : LoadResult() {
    val message = error
}
