/*
 * Holds this installation's entitlement. It redeems codes, starts and completes device pairing,
 * lists and revokes devices, and revalidates a stored bearer token against the entitlement API.
 * Successful redeem, exchange and refresh responses all go through saveToken, persistState and
 * saveLastValidated, so the token, a JSON snapshot of the state and its timestamp are written
 * together to the private prefs file in `store`. The current state is published through the
 * MutableStateFlow in `current`, and `view` is its read-only face. validate runs under the Mutex
 * in `lock` and, when the server call fails, falls back to the optional fetcher in `extra` or to
 * cachedEntitlement.
 */
package app.recording

import android.content.Context
import android.content.SharedPreferences
import app.entitlements.EntitlementClient
import com.syrora.data.entitlement.EntitledDevice
import app.entitlements.EntitlementApiException
import com.syrora.data.entitlement.EntitlementRepository.PairingSession
import com.syrora.data.entitlement.EntitlementState
import com.syrora.data.entitlement.EntitlementType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import net.PrefsHolder
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONException
import org.json.JSONObject
import java.util.UUID
import java.util.concurrent.CancellationException

/**
 * The entitlement role (kind 2) of the R8-merged class in BrowserChannelDaoImpl.kt: redeem code,
 * validate with a seven-day offline grace, pairing and devices, over the entitlement API.
 */
class SurgeEntitlementManager {

    /**
     * Set to 2 by the only constructor and never changed here.
     */
    @JvmField
    val kind: Int

    /**
     * Holds the EntitlementClient. Each network method casts it back before use, just as `primary`
     * is cast back to the clock function and `secondary` to the installation id.
     */
    @JvmField
    val host: Any?

    @JvmField
    val primary: Any?

    @JvmField
    var secondary: Any? = null

    /**
     * The private prefs file that holds the token, the state JSON and the last-validated time
     * under the companion's keys.
     */
    @JvmField
    val store: Any?

    @JvmField
    var current: Any? = null

    /**
     * Read-only StateFlow over `current`, so collectors can observe the state but cannot set it.
     */
    @JvmField
    var view: Any? = null

    /**
     * Mutex that keeps concurrent validate calls from interleaving their token read, network call
     * and publish.
     */
    @JvmField
    var lock: Any? = null

    /**
     * Not assigned in this class. refreshFromSource treats it as a `suspend () -> JSONObject?` and
     * returns null while it stays null.
     */
    @JvmField
    var extra: Any? = null

    /**
     * Assignment order matters: `store` must be set before loadStoredEntitlement runs, because
     * that method reads it to seed the flow.
     */
    constructor(client: EntitlementClient, settings: PrefsHolder, app: Context) {
        kind = 2
        val clock: () -> Long = { System.currentTimeMillis() }
        host = client
        primary = clock
        val file = settings.prefs as SharedPreferences
        // A missing or blank id is replaced by a random UUID written with commit, which writes
        // synchronously. Later redeem and pairing bodies therefore send the same id across
        // restarts.
        secondary = file.getString("installation_id", null)
            ?.takeIf { !it.isBlank() }
            ?: UUID.randomUUID().toString().also { generated ->
                file.edit().putString("installation_id", generated).commit()
            }
        store = app.getSharedPreferences("surge_entitlement_prefs", Context.MODE_PRIVATE)
        // The flow starts from the stored snapshot as is. Unlike cachedEntitlement, no seven-day
        // window or isActive check is applied here.
        val state = MutableStateFlow(loadStoredEntitlement())
        current = state
        view = state.asStateFlow()
        lock = Mutex()
    }

    /**
     * A blank token is treated like a missing one, so callers skip the network and behave as if no
     * token exists.
     */
    fun readEntitlementToken(): String? {
        val token = (store as SharedPreferences).getString(KEY_TOKEN, null) ?: return null
        if (token.isBlank()) return null
        return token
    }

    fun applyEntitlementResponse(json: JSONObject, token: String?): EntitlementState {
        // An explicit token wins over the response's "token" field. When both are absent, the
        // previously stored token stays in place. This method stores the state but does not
        // publish it to `current`; validate does that.
        val resolvedToken = token ?: json.optString("token").takeIf { !it.isBlank() }
        if (resolvedToken != null) {
            saveToken(resolvedToken)
        }
        val state = parseEntitlement(json.optJSONObject("entitlement"))
        persistState(state)
        saveLastValidated()
        return state
    }

    /** Stored entitlement, honoured only within seven days of the last successful validation. */
    fun cachedEntitlement(): EntitlementState {
        val stored = loadStoredEntitlement()
        val lastValidated = (store as SharedPreferences).getLong(KEY_LAST_VALIDATED, 0L)
        val now = (primary as () -> Long)()
        // A lastValidated of 0 means never validated and always yields FREE. 604800000 ms is 7 ×
        // 24 × 3600 × 1000, and the bound is inclusive. Validated six days ago, an active stored
        // state is returned; eight days ago, FREE is returned.
        if (lastValidated != 0L && now - lastValidated <= 604800000L) {
            return if (!stored.isActive(now)) EntitlementState.FREE else stored
        }
        return EntitlementState.FREE
    }

    /**
     * Removing all three keys makes loadStoredEntitlement and cachedEntitlement return FREE
     * afterwards. The installation id lives in the other prefs file and is kept.
     */
    fun clearEntitlement() {
        (store as SharedPreferences).edit()
            .remove(KEY_TOKEN)
            .remove(KEY_STATE)
            .remove(KEY_LAST_VALIDATED)
            .apply()
        (current as MutableStateFlow<EntitlementState>).value = EntitlementState.FREE
    }

    suspend fun listDevices(): List<EntitledDevice> {
        // With no token, no request is made. Array elements that are not JSON objects are skipped,
        // and any exception from the call or the parsing yields an empty list instead of
        // propagating.
        val token = readEntitlementToken() ?: return emptyList()
        return try {
            val client = host as EntitlementClient
            val response = client.get(client.baseUrl + "/devices", token)
            val array = response.optJSONArray("devices") ?: return emptyList()
            val devices = ArrayList<EntitledDevice>()
            for (index in 0 until array.length()) {
                val item = array.optJSONObject(index)
                val device = if (item != null) parseDeviceInfo(item) else null
                if (device != null) {
                    devices.add(device)
                }
            }
            devices
        } catch (e: Exception) {
            emptyList()
        }
    }

    /**
     * Stamps the injected clock's current time. cachedEntitlement measures its seven-day window
     * from this value.
     */
    fun saveLastValidated() {
        (store as SharedPreferences).edit()
            .putLong(KEY_LAST_VALIDATED, (primary as () -> Long)())
            .apply()
    }

    /** Returns null while the pairing has not been confirmed yet. */
    @Throws(JSONException::class)
    suspend fun exchangePairing(pairingCode: String, exchangeSecret: String): EntitlementState? {
        val client = host as EntitlementClient
        val url = client.baseUrl + "/exchange"
        val body = JSONObject()
        body.put("pairingCode", pairingCode)
        body.put("exchangeSecret", exchangeSecret)
        val response = client.post(url, body, null)
        // A missing "ready" flag counts as not ready. Nothing is stored or published in that case,
        // so the same code and secret can be exchanged again later.
        if (!response.optBoolean("ready", false)) {
            return null
        }
        val token = response.optString("token").takeIf { !it.isBlank() }
        if (token != null) {
            saveToken(token)
        }
        val state = parseEntitlement(response.optJSONObject("entitlement"))
        persistState(state)
        saveLastValidated()
        (current as MutableStateFlow<EntitlementState>).value = state
        return state
    }

    fun loadStoredEntitlement(): EntitlementState {
        // A missing, blank or unparseable value gives FREE, so a corrupt stored string never
        // throws.
        val raw = (store as SharedPreferences).getString(KEY_STATE, null) ?: return EntitlementState.FREE
        if (raw.isBlank()) return EntitlementState.FREE
        return runCatching {
            val json = JSONObject(raw)
            parseEntitlement(json)
        }.getOrDefault(EntitlementState.FREE)
    }

    /** Asks the optional external source for an entitlement; null when there is no source or no answer. */
    suspend fun refreshFromSource(): EntitlementState? {
        // With no fetcher, or a fetcher that returns null, the result is null and the caller
        // chooses the fallback.
        val fetcher = extra as (suspend () -> JSONObject?)? ?: return null
        val json = fetcher() ?: return null
        // The literal text "null" is rejected along with blank text. An answer without a usable
        // token wipes the stored entitlement and reports FREE.
        val token = json.optString("entitlementToken").takeIf { !it.isBlank() && it != "null" }
        if (token == null) {
            clearEntitlement()
            return EntitlementState.FREE
        }
        return applyEntitlementResponse(json, token)
    }

    @Throws(JSONException::class)
    suspend fun redeemCode(code: String, platform: String, appVersion: String, label: String?): EntitlementState {
        val client = host as EntitlementClient
        val url = client.baseUrl + "/redeem"
        val body = JSONObject()
        body.put("code", code)
        body.put("installationId", secondary as String)
        body.put("platform", platform)
        body.put("appVersion", appVersion)
        // The label is sent only when it is non-blank. A response without an "entitlement" object
        // parses to FREE, which is then stored and published.
        if (label != null && !label.isBlank()) {
            body.put("label", label)
        }
        val response = client.post(url, body, null)
        val token = response.optString("token").takeIf { !it.isBlank() }
        if (token != null) {
            saveToken(token)
        }
        val state = parseEntitlement(response.optJSONObject("entitlement"))
        persistState(state)
        saveLastValidated()
        (current as MutableStateFlow<EntitlementState>).value = state
        return state
    }

    /**
     * Revalidates the stored token under the lock. A rejected token (401/403) falls back to the
     * external source; other failures fall back to the cached entitlement.
     */
    suspend fun validate(): EntitlementState = (lock as Mutex).withLock {
        // There are three outcomes. No token asks the external source. A 401 or 403 from the
        // refresh asks the source and returns early. Any other failure lands in the outer catches.
        val token = readEntitlementToken()
        var state: EntitlementState
        try {
            if (token == null) {
                state = refreshFromSource() ?: EntitlementState.FREE
            } else {
                val client = host as EntitlementClient
                val response = try {
                    client.refreshEntitlements(token)
                } catch (e: EntitlementApiException) {
                    // Only rejection codes are handled here. Any other status is rethrown to the
                    // outer catch, which serves cachedEntitlement; for example, a 500 two days
                    // after the last validation keeps the stored state.
                    if (e.statusCode != 401 && e.statusCode != 403) {
                        throw e
                    }
                    val refreshed = refreshFromSource()
                    if (refreshed == null) {
                        // If the source has nothing, the rejected token and its stored state are
                        // wiped, so the next call starts without a token.
                        clearEntitlement()
                    }
                    val resolved = refreshed ?: EntitlementState.FREE
                    (current as MutableStateFlow<EntitlementState>).value = resolved
                    return@withLock resolved
                }
                state = applyEntitlementResponse(response, null)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: EntitlementApiException) {
            // A 401 or 403 can still arrive here from refreshFromSource, because an exception
            // thrown inside the inner catch propagates outward. That case also clears the stored
            // entitlement.
            state = if (e.statusCode != 401 && e.statusCode != 403) {
                cachedEntitlement()
            } else {
                clearEntitlement()
                EntitlementState.FREE
            }
        } catch (e: Exception) {
            state = cachedEntitlement()
        }
        (current as MutableStateFlow<EntitlementState>).value = state
        state
    }

    suspend fun revokeDevice(deviceId: String) {
        // Without a token, the call returns silently. The request is a POST with an empty JSON
        // object body and a bearer header, run on the IO dispatcher.
        val token = readEntitlementToken() ?: return
        val client = host as EntitlementClient
        val builder = Request.Builder()
        builder.url(client.baseUrl + "/devices/" + deviceId + "/revoke")
        builder.header("Authorization", "Bearer $token")
        builder.method("POST", "{}".toRequestBody(EntitlementClient.JSON_MEDIA_TYPE))
        val request = builder.build()
        withContext(Dispatchers.IO) { client.execute(request, true) }
    }

    /**
     * The keys written here are the ones parseEntitlement reads back. A null expiresAt is left
     * out, reads back as 0, and turns into null again.
     */
    fun persistState(state: EntitlementState) {
        val editor = (store as SharedPreferences).edit()
        val json = JSONObject()
        json.put("type", state.type.apiName)
        json.put("status", state.status)
        json.put("devicesUsed", state.devicesUsed)
        json.put("deviceLimit", state.deviceLimit)
        val expiresAt: Long? = state.expiresAt
        if (expiresAt != null) {
            json.put("expiresAt", expiresAt)
        }
        editor.putString(KEY_STATE, json.toString()).apply()
    }

    fun saveToken(token: String) {
        (store as SharedPreferences).edit().putString(KEY_TOKEN, token).apply()
    }

    @Throws(JSONException::class)
    suspend fun startPairing(platform: String, appVersion: String, label: String?): PairingSession {
        val client = host as EntitlementClient
        val url = client.baseUrl + "/pair"
        val body = JSONObject()
        body.put("installationId", secondary as String)
        body.put("platform", platform)
        body.put("appVersion", appVersion)
        if (label != null && !label.isBlank()) {
            body.put("label", label)
        }
        val response = client.post(url, body, null)
        // getString throws JSONException when any of these three fields is missing, while a
        // missing expiresAt becomes 0.
        val pairingCode = response.getString("pairingCode")
        val exchangeSecret = response.getString("exchangeSecret")
        val activateUrl = response.getString("activateUrl")
        val expiresAt = response.optLong("expiresAt", 0L)
        return PairingSession(pairingCode, exchangeSecret, activateUrl, expiresAt)
    }

    companion object {
        private const val KEY_TOKEN = "entitlement_token"
        private const val KEY_STATE = "entitlement_state"
        private const val KEY_LAST_VALIDATED = "entitlement_last_validated"

        /**
         * Blank label, platform and app version become null, and so does a revokedAt of 0 or less.
         */
        @JvmStatic
        fun parseDeviceInfo(json: JSONObject): EntitledDevice {
            return EntitledDevice(
                id = json.optString("id"),
                label = json.optString("label").takeIf { !it.isNullOrBlank() },
                platform = json.optString("platform").takeIf { !it.isNullOrBlank() },
                appVersion = json.optString("appVersion").takeIf { !it.isNullOrBlank() },
                createdAt = json.optLong("createdAt", 0L),
                lastSeenAt = json.optLong("lastSeenAt", 0L),
                revokedAt = json.optLong("revokedAt", 0L).takeIf { it > 0L },
            )
        }

        @JvmStatic
        fun parseEntitlement(json: JSONObject?): EntitlementState {
            if (json == null) return EntitlementState.FREE
            val typeName = json.optString("type")
            // The type is matched against each apiName ignoring case, and an unmatched name falls
            // back to FREE. status defaults to "active" only when the key is absent, and an
            // expiresAt of 0 or less becomes null.
            val type = EntitlementType.entries.firstOrNull { it.apiName.equals(typeName, ignoreCase = true) }
                ?: EntitlementType.FREE
            val status = json.optString("status", "active")
            val devicesUsed = json.optInt("devicesUsed", 0)
            val deviceLimit = json.optInt("deviceLimit", 0)
            val expiry = json.optLong("expiresAt").takeIf { it > 0L }
            return EntitlementState(
                type = type,
                status = status,
                devicesUsed = devicesUsed,
                deviceLimit = deviceLimit,
                expiresAt = expiry,
            )
        }
    }
}
