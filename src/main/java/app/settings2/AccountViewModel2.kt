package app.settings2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.auth2.DeviceAuthFlow
import com.syrora.core.ResolverAccountInfo
import com.syrora.data.credentials.CredentialStore
import java.time.Instant
import kotlinx.coroutines.CoroutineScope
import belrenix.api.BelreNixClient
import belrenix.api.BelreNixException

class AccountViewModel2(
    internal val storage: CredentialStore,
    internal val api: BelreNixClient,
    internal val tokenSource: DeviceAuthFlow,
    internal val scope: CoroutineScope,
    internal val analytics: () -> Any?,
) {
    val hasToken: MutableState<Boolean> = mutableStateOf(false)
    val loading: MutableState<Boolean> = mutableStateOf(false)
    val deviceCode: MutableState<String?> = mutableStateOf(null)
    val userCode: MutableState<String?> = mutableStateOf(null)
    val verificationUrl: MutableState<String?> = mutableStateOf(null)
    val busy: MutableState<Boolean> = mutableStateOf(false)
    val account: MutableState<ResolverAccountInfo?> = mutableStateOf(null)
    val syncing: MutableState<Boolean> = mutableStateOf(false)

    suspend fun refreshAccountInfo() {
        syncing.value = true
        try {
            // A BelreNixException from either call clears the account. Any other exception
            // propagates to the caller.
            val user = api.getUser()
            // With 2048 MB used and 1024 MB left, used is 2 and total is (1024 + 2048) / 1024 = 3.
            // Integer division drops remainders, and a null mbLeft leaves the total null.
            val traffic = api.getTraffic()
            // A missing or unparseable expiry gives null instead of failing the whole refresh.
            val expiryMs = user.expiration?.let {
                try { Instant.parse(it).toEpochMilli() } catch (_: Exception) { null }
            }
            // Traffic values are divided by 1024; the total adds the used amount to the remaining one.
            account.value = ResolverAccountInfo(
                username    = user.username,
                email       = user.email,
                premium     = user.premium == 1,
                expiresAt = expiryMs,
                trafficUsedGb  = traffic.mbUsed?.div(1024L),
                trafficMaxGb = traffic.mbLeft?.let { it + (traffic.mbUsed ?: 0L) }?.div(1024L),
            )
        } catch (_: BelreNixException) {
            // API failure: leave account info empty
            account.value = null
        } finally {
            // Runs even when a non-BelreNix exception escapes, so syncing never stays stuck.
            syncing.value = false
        }
    }

    // Restore the session if a token is saved
    suspend fun restoreSession() {
        val token = storage.prefs.getString("rd_access_token", null)
        // Set before the refresh, so it stays true even if fetching the account fails.
        hasToken.value = token != null
        if (token != null) {
            // Must come before the refresh, whose API calls rely on this token.
            api.accessToken = token
            refreshAccountInfo()
        } else {
            // No saved token — clear account state
            account.value = null
        }
    }

    fun setLoading(value: Boolean) { loading.value = value }
    fun setBusy(value: Boolean) { busy.value = value }
}
