/*
 * Keeps an account session in encrypted preferences and mirrors it into a StateFlow for observers.
 * Every server call goes through postJson or deleteJson into execute, which runs OkHttp on the IO
 * dispatcher and turns unsuccessful responses into EntitlementApiException. Sign-in works by
 * pairing: startPairing returns a ticket, and exchangePairing with that ticket returns false until
 * the server reports ready, then stores the token and profile. Most state updates rebuild from
 * preferences through buildState, so preferences are written before the flow is set, and
 * clearSession wipes both.
 */
package app.account

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import app.entitlements.EntitlementApiException
import app.recording.SurgeEntitlementManager
import com.syrora.data.entitlement.EntitlementState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.io.IOException

/**
 * The entitlement manager may be null, in which case installation and entitlement data are skipped
 * or sent empty.
 */
class SurgeAccountRepository @JvmOverloads constructor(
    app: Context,
    private val browserChannelDao: SurgeEntitlementManager?,
    /** A setting: the accounts API (a test points it at the stand-in on 127.0.0.1). */
    private val baseUrl: String = "https://accounts.example/api/accounts"
) {
    private val client = OkHttpClient()
    /**
     * Key names use AES256-SIV, which is deterministic so lookups by key still work; values use
     * AES256-GCM under a master key built from the context.
     */
    private val prefs: SharedPreferences = EncryptedSharedPreferences.create(
        app,
        "surge_account_session",
        MasterKey.Builder(app).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build(),
        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
    )
    /**
     * Declared after prefs because property initializers run in order and buildState reads prefs,
     * so a stored session shows as signed in from construction.
     */
    private val mutableState = MutableStateFlow(buildState())
    val stateView: StateFlow<AccountState> = mutableState.asStateFlow()

    suspend fun signOut() {
        // A missing or blank token skips the server call, but the local session is still cleared.
        val token = accountToken()
        if (!token.isNullOrBlank()) {
            // The local session is cleared even when the server call fails.
            runCatching { postJson("$baseUrl/sign-out", JSONObject(), token, allowEmptyBody = true) }
        }
        clearSession("Signed out of your Nova account on this device.")
    }

    suspend fun deleteAccount() {
        // Throws before touching state, so a signed-out user never sees the busy flag.
        val token = accountToken() ?: throw IOException("Sign in before deleting your Nova account.")
        mutableState.value = mutableState.value.copy(busy = true, message = null)
        try {
            deleteJson("$baseUrl/me", token)
            clearSession("Nova account deleted. Store purchase records and access remain with the purchase provider.")
        } catch (error: Exception) {
            // Rebuilt from preferences, so the session still shows as signed in, with the error
            // text shown and the error rethrown to the caller.
            mutableState.value = buildState().copy(
                busy = false,
                message = error.message ?: "Could not delete your Nova account."
            )
            throw error
        }
    }

    suspend fun refreshEntitlement(): JSONObject? {
        // Returns null without a request when signed out or when secondary is null.
        val token = accountToken() ?: return null
        val installationId = browserChannelDao?.secondary as String? ?: return null
        return try {
            postJson(
                "$baseUrl/entitlement/refresh",
                JSONObject().put("installationId", installationId),
                token
            ).also {
                // Drop the result if another account signed in while the request was running.
                if (accountToken() != token) {
                    // Thrown instead of returning JSON fetched for a token that is no longer
                    // current.
                    throw CancellationException("Account changed during access recovery")
                }
            }
        } catch (error: EntitlementApiException) {
            // A 401 clears the session only if the token used is still stored, so a sign-in that
            // happened meanwhile is not wiped.
            if (error.statusCode == 401 && accountToken() == token) {
                clearSession("Your account session expired. Please sign in again.")
            }
            throw error
        }
    }

    suspend fun linkEntitlement() {
        // Silently does nothing when signed out or when no entitlement token is available.
        val token = accountToken() ?: return
        val entitlement = browserChannelDao?.readEntitlementToken() ?: return
        val response = postJson(
            "$baseUrl/link-entitlement",
            JSONObject().put("entitlementToken", entitlement),
            token
        )
        val account = response.optJSONObject("account")
        // Only a true flag is stored; a response without it leaves the saved flag as it was.
        if (account?.optBoolean("hasEntitlement") == true) {
            // commit writes to disk synchronously before the state is rebuilt from preferences.
            prefs.edit(commit = true) {
                putBoolean(KEY_HAS_ENTITLEMENT, true)
            }
            mutableState.value = buildState().copy(
                message = "Your Nova TV access is saved to this account."
            )
        }
    }

    suspend fun startPairing(platform: String, label: String?): PairingTicket {
        // No Authorization header is sent; the device is not signed in yet.
        mutableState.value = mutableState.value.copy(busy = true, message = null)
        return try {
            val response = postJson(
                "$baseUrl/pair/start",
                JSONObject().apply {
                    put("installationId", (browserChannelDao?.secondary as String?).orEmpty())
                    put("platform", platform)
                    put("appVersion", "1.0.169-sideload")
                    if (!label.isNullOrBlank()) {
                        put("label", label)
                    }
                    browserChannelDao?.readEntitlementToken()?.let {
                        put("entitlementToken", it)
                    }
                }
            )
            // getString and getLong throw when a field is missing, which lands in the catch below
            // and clears busy.
            PairingTicket(
                pairingCode = response.getString("pairingCode"),
                exchangeSecret = response.getString("exchangeSecret"),
                expiresAt = response.getLong("expiresAt")
            ).also {
                // Copies the current state rather than rebuilding, so the pairing fields are kept
                // alongside the account fields.
                mutableState.value = mutableState.value.copy(
                    busy = false,
                    pairingCode = it.pairingCode,
                    pairingUrl = response.getString("pairingUrl"),
                    pairingExpiresAt = it.expiresAt,
                    message = "Scan the QR code with your phone to sign in."
                )
            }
        } catch (error: Exception) {
            mutableState.value = mutableState.value.copy(
                busy = false,
                message = error.message ?: "Could not start account pairing."
            )
            throw error
        }
    }

    suspend fun exchangePairing(ticket: PairingTicket): Boolean {
        // The exchange secret from the ticket, not a bearer token, ties this call to the pairing
        // started earlier.
        val response = postJson(
            "$baseUrl/pair/exchange",
            JSONObject().apply {
                put("pairingCode", ticket.pairingCode)
                put("exchangeSecret", ticket.exchangeSecret)
            }
        )
        // A not-ready reply stores nothing, so the same ticket can be exchanged again.
        if (!response.optBoolean("ready")) return false
        val account = response.getJSONObject("account")
        prefs.edit(commit = true) {
            putString(KEY_ACCOUNT_TOKEN, response.getString("accountToken"))
            // A blank email becomes null, and putString with null removes the key, so buildState
            // reads null.
            putString(KEY_ACCOUNT_EMAIL, account.optString("email").ifBlank { null })
            putString(KEY_ACCOUNT_NAME, account.optString("displayName").ifBlank { null })
            putBoolean(KEY_HAS_ENTITLEMENT, account.optBoolean("hasEntitlement"))
        }
        // Both the entitlement object and a non-blank token are needed before the manager is
        // updated.
        if (response.optJSONObject("entitlement") != null &&
            response.optString("entitlementToken").isNotBlank()
        ) {
            browserChannelDao?.apply {
                response.optString("entitlementToken").takeIf { it.isNotBlank() }?.let {
                    saveToken(it)
                }
                val entitlement = SurgeEntitlementManager.parseEntitlement(response.optJSONObject("entitlement"))
                persistState(entitlement)
                saveLastValidated()
                // Pushes the parsed entitlement straight into the manager's flow after persisting
                // it, so its observers see it at once.
                @Suppress("UNCHECKED_CAST")
                (current as MutableStateFlow<EntitlementState>).value = entitlement
            }
        }
        // For example, hasEntitlement false in the response picks the activate-or-purchase
        // message.
        mutableState.value = buildState().copy(
            message = if (account.optBoolean("hasEntitlement")) {
                "Signed in. Your Nova TV access is linked to this account."
            } else {
                "Signed in. Activate or purchase access to link it to this account."
            }
        )
        return true
    }

    fun setMessage(message: String) {
        // Rebuilding from preferences drops any pairing code and URL held in the state.
        mutableState.value = buildState().copy(message = message)
    }

    private fun clearSession(message: String) {
        // clear() removes every key, including the token, email, name and entitlement flag.
        prefs.edit(commit = true) { clear() }
        // A fresh AccountState carries only the message, discarding pairing and busy fields.
        mutableState.value = AccountState(message = message)
    }

    private suspend fun postJson(
        url: String,
        body: JSONObject,
        token: String? = null,
        allowEmptyBody: Boolean = false
    ): JSONObject {
        // The bearer header is added only when a token is passed; pairing calls omit it.
        val request = Request.Builder()
            .url(url)
            .also { builder -> token?.let { builder.addHeader("Authorization", "Bearer $it") } }
            .method(
                "POST",
                body.toString().toRequestBody(JSON_MEDIA_TYPE)
            )
            .build()
        return execute(request, allowEmptyBody)
    }

    private suspend fun deleteJson(url: String, token: String): JSONObject {
        val request = Request.Builder()
            .url(url)
            .addHeader("Authorization", "Bearer $token")
            .delete()
            .build()
        // Empty bodies are allowed because a delete reply may have none.
        return execute(request, allowEmptyBody = true)
    }

    // Runs the request off the main thread; failed responses raise EntitlementApiException with the HTTP status.
    private suspend fun execute(request: Request, allowEmptyBody: Boolean): JSONObject =
        withContext(Dispatchers.IO) {
            // use closes the response once the body has been read.
            client.newCall(request).execute().use { response ->
                val text = response.body?.string().orEmpty()
                if (!response.isSuccessful) {
                    // An error body that is not JSON is ignored and the generic message is used
                    // instead.
                    val json = runCatching { JSONObject(text) }.getOrNull()
                    throw EntitlementApiException(
                        json?.optString("message")?.ifBlank { null } ?: "Account request failed",
                        response.code
                    )
                }
                // An empty reply becomes an empty object only when allowed; otherwise parsing an
                // empty string throws a JSONException.
                if (allowEmptyBody && text.isBlank()) JSONObject() else JSONObject(text)
            }
        }

    fun buildState(): AccountState {
        // signedIn is false for both a missing and a blank token.
        val token = accountToken()
        return AccountState(
            signedIn = !token.isNullOrBlank(),
            email = prefs.getString(KEY_ACCOUNT_EMAIL, null),
            displayName = prefs.getString(KEY_ACCOUNT_NAME, null),
            hasEntitlement = prefs.getBoolean(KEY_HAS_ENTITLEMENT, false)
        )
    }

    private fun accountToken(): String? =
        prefs.getString(KEY_ACCOUNT_TOKEN, null)

    /**
     * Preference keys; clearSession wipes them all at once.
     */
    companion object {
        private const val KEY_ACCOUNT_TOKEN = "account_token"
        private const val KEY_ACCOUNT_EMAIL = "account_email"
        private const val KEY_ACCOUNT_NAME = "account_name"
        private const val KEY_HAS_ENTITLEMENT = "account_has_entitlement"
        private val JSON_MEDIA_TYPE = "application/json; charset=utf-8".toMediaType()
    }
}
