/*
 * Runs a device-code authorization in two steps: requestDeviceCode fetches a device code and wraps
 * it in a LoadedResult, then handlePollResult takes that state and tries to exchange the code for
 * a token. Callers feed each returned state back into handlePollResult. A RetryResult keeps the
 * same codes for the next poll. RedirectResult and ErrorResult are returned unchanged, so they end
 * the polling.
 */
package app.auth2

import belrenix.api.BelreNixAuthException
import belrenix.api.BelreNixClient
import belrenix.api.BelreNixException
import belrenix.api.BelreNixLimitException
import belrenix.api.BelreNixUnavailableException
import okhttp3.Request
import kotlin.coroutines.cancellation.CancellationException

class DeviceAuthFlow(val client: BelreNixClient) {

    suspend fun requestDeviceCode(): LoadedResult {
        val request = Request.Builder()
            .url("${client.oauthBaseUrl}/device/code?client_id=${client.clientId}&new_credentials=yes")
            .get()
            .build()
        val response = client.execute(request, BelreNixClient::parseDeviceCode) as BelreNixClient.DeviceCode
        return LoadedResult(
            response.expiresIn,
            response.interval.coerceIn(5, 30),
            response.deviceCode,
            response.verificationUrl,
            response.userCode,
        )
    }

    suspend fun handlePollResult(state: LoadResult): LoadResult {
        // Terminal states return early, so no request is made for them.
        val currentPollResult = when (state) {
            is LoadedResult -> state.deviceCode
            is RetryResult -> state.deviceCode
            is RedirectResult -> return state
            is ErrorResult -> return state
        }

        return try {
            val deviceCredentials = client.getDeviceCredentials(currentPollResult)
            // The token request needs the credentials from the call above, so the two calls must
            // stay in this order.
            val token = client.requestToken(deviceCredentials.clientId, deviceCredentials.clientSecret, currentPollResult)
            RedirectResult(token = token)
        } catch (_: BelreNixLimitException) {
            // Keep the current codes so polling can continue.
            RetryResult(
                currentPollResult,
                (state as? LoadedResult)?.userCode ?: (state as? RetryResult)?.userCode ?: "",
                (state as? LoadedResult)?.verificationUrl ?: (state as? RetryResult)?.verificationUrl ?: "",
            )
        } catch (_: BelreNixAuthException) {
            ErrorResult(error = "Authorization was denied by user")
        } catch (_: BelreNixUnavailableException) {
            ErrorResult(error = "Authorization code expired. Please try again.")
        } catch (e: BelreNixException) {
            ErrorResult(error = "Authorization failed: ${e.message}")
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation propagates instead of becoming an ErrorResult.
            // This catch must stay ahead of the generic Exception catch.
            throw e
        } catch (e: Exception) {
            ErrorResult(error = "Authorization failed: ${e.message ?: "Unknown error"}")
        }
    }
}
