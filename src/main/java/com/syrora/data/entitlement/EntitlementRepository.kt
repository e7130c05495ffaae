package com.syrora.data.entitlement

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.json.JSONObject

/**
 * Signed-entitlement source of truth.
 *
 * The server-issued entitlement token plus its last-validated [EntitlementState]
 * are both cached here. A cached token is trusted for [OFFLINE_GRACE_MS] after
 * its last successful server validation; only a real revocation response (or
 * that grace window elapsing) downgrades the user to free.
 */
class EntitlementRepository(
    private val client: EntitlementApiClient,
    installationIdStore: InstallationIdStore,
    context: Context,
    private val clock: () -> Long = { System.currentTimeMillis() },
) {
    /** Per-install id sent with redeem and pairing requests. */
    val installationId: String = installationIdStore.getInstallationId()

    private val prefs = context.getSharedPreferences("surge_entitlement_prefs", Context.MODE_PRIVATE)

    // This property must stay below `prefs`, because it reads prefs during construction and Kotlin
    // initializes properties in declaration order.
    private val _state = MutableStateFlow(readCachedState())

    /** Current (cached + last server-validated) entitlement. */
    val state: StateFlow<EntitlementState> = _state.asStateFlow()

    // A blank stored token counts as no token.
    private fun token(): String? = prefs.getString(KEY_TOKEN, null)?.takeIf { it.isNotBlank() }

    /** True when a server-signed token is present. */
    val hasToken: Boolean
        get() = !token().isNullOrBlank()

    /** Redeems a one-time code, stores the token + state, and returns the new state. */
    suspend fun redeem(
        code: String,
        platform: String?,
        appVersion: String?,
        deviceLabel: String?,
    ): EntitlementState {
        val response = client.redeem(code, installationId, platform, appVersion, deviceLabel)
        // If the response has no token, the previously stored token is kept.
        response.optString("token").takeIf { it.isNotBlank() }?.let(::saveToken)
        // A missing "entitlement" object parses to FREE, and that FREE state is what gets
        // persisted.
        val nextState = parseEntitlement(response.optJSONObject("entitlement"))
        saveState(nextState)
        // This timestamp anchors the offline grace window used by `cachedWithinGrace`.
        markValidated()
        _state.value = nextState
        return nextState
    }

    /**
     * Re-validates the stored token against the server. Returns the resolved
     * state. A hard revocation (401/403) clears everything and returns free;
     * any other failure falls back to the cached state within the offline
     * grace window.
     */
    suspend fun refresh(): EntitlementState {
        val storedToken = token()
        if (storedToken == null) {
            // Without a token the stored state is returned as is, with no server call and no grace
            // check.
            return readCachedState()
        }
        return try {
            val response = client.refresh(storedToken)
            response.optString("token").takeIf { it.isNotBlank() }?.let(::saveToken)
            val nextState = parseEntitlement(response.optJSONObject("entitlement"))
            saveState(nextState)
            markValidated()
            _state.value = nextState
            nextState
        } catch (error: EntitlementApiException) {
            // Only these two statuses wipe the token and cached state. Every other API error keeps
            // the cached state within the grace window.
            if (error.status == 401 || error.status == 403) {
                clear()
                EntitlementState.FREE
            } else {
                // The result is returned to the caller, and `_state` is not reassigned on this
                // path.
                cachedWithinGrace()
            }
        } catch (error: Exception) {
            // Any other failure: keep premium for the offline grace window.
            cachedWithinGrace()
        }
    }

    /** Starts a pairing session. */
    suspend fun startPairing(platform: String, appVersion: String?, deviceLabel: String?): PairingSession {
        val body = client.pair(installationId, platform, appVersion, deviceLabel)
        // `getString` throws if any of these three keys is missing. A missing expiresAt becomes 0.
        return PairingSession(
            pairingCode = body.getString("pairingCode"),
            exchangeSecret = body.getString("exchangeSecret"),
            activateUrl = body.getString("activateUrl"),
            expiresAt = body.optLong("expiresAt"),
        )
    }

    /**
     * Polls once for a paired session. Returns the resulting state when ready
     * (and stores the token), or null if the session is not ready yet.
     */
    suspend fun pollExchange(pairingCode: String, exchangeSecret: String): EntitlementState? {
        val response = client.exchange(pairingCode, exchangeSecret)
        // A missing "ready" flag counts as not ready.
        if (!response.optBoolean("ready", false)) {
            return null
        }
        response.optString("token").takeIf { it.isNotBlank() }?.let(::saveToken)
        val nextState = parseEntitlement(response.optJSONObject("entitlement"))
        saveState(nextState)
        markValidated()
        _state.value = nextState
        return nextState
    }

    /** Devices currently bound to this entitlement. Empty when untokened or on error. */
    suspend fun listDevices(): List<EntitledDevice> {
        val storedToken = token() ?: return emptyList()
        return try {
            val array = client.devices(storedToken).optJSONArray("devices") ?: return emptyList()
            buildList {
                for (index in 0 until array.length()) {
                    // Array entries that are not JSON objects are skipped.
                    parseDevice(array.optJSONObject(index))?.let(::add)
                }
            }
        } catch (error: Exception) {
            // Any failure here yields an empty list, so an empty result cannot tell "no devices"
            // apart from an error.
            emptyList()
        }
    }

    /** Frees a device slot. Silently ignores untokened calls. */
    suspend fun revokeDevice(deviceId: String) {
        val storedToken = token() ?: return
        // Unlike `listDevices`, exceptions from this call reach the caller.
        client.revokeDevice(storedToken, deviceId)
    }

    /** Forgets the token (sign-out / invalid token). */
    fun clear() {
        // `apply` writes asynchronously, while the flow below switches to FREE immediately.
        prefs.edit()
            .remove(KEY_TOKEN)
            .remove(KEY_STATE)
            .remove(KEY_LAST_VALIDATED)
            .apply()
        _state.value = EntitlementState.FREE
    }

    private fun saveToken(token: String) {
        prefs.edit().putString(KEY_TOKEN, token).apply()
    }

    private fun markValidated() {
        prefs.edit().putLong(KEY_LAST_VALIDATED, clock()).apply()
    }

    /** Returns the last known state if it was validated within the offline grace window. */
    private fun cachedWithinGrace(): EntitlementState {
        val cached = readCachedState()
        val lastValidated = prefs.getLong(KEY_LAST_VALIDATED, 0L)
        val now = clock()
        // A zero timestamp means the state was never validated, so it yields free. Otherwise the
        // state is trusted up to 604,800,000 ms after validation. For example, if it was validated
        // at T and now is T + 8 days, the result is free.
        if (lastValidated == 0L || now - lastValidated > OFFLINE_GRACE_MS) {
            return EntitlementState.FREE
        }
        // Still trust a cached active state during a grace window; an expired
        // entitlement falls free even inside the window.
        return if (cached.isActive(now)) cached else EntitlementState.FREE
    }

    private fun readCachedState(): EntitlementState {
        val raw = prefs.getString(KEY_STATE, null)?.takeIf { it.isNotBlank() } ?: return EntitlementState.FREE
        // Cached JSON that is corrupt or unparseable falls back to FREE instead of throwing.
        return runCatching { parseEntitlement(JSONObject(raw)) }.getOrDefault(EntitlementState.FREE)
    }

    private fun saveState(state: EntitlementState) {
        prefs.edit().putString(KEY_STATE, stateToJson(state).toString()).apply()
    }

    private fun parseEntitlement(json: JSONObject?): EntitlementState {
        if (json == null) {
            return EntitlementState.FREE
        }
        val type = EntitlementType.fromApiName(json.optString("type"))
        // An entitlement with no status field is treated as "active".
        val status = json.optString("status", "active")
        val devicesUsed = json.optInt("devicesUsed", 0)
        val deviceLimit = json.optInt("deviceLimit", 0)
        // `optLong` returns 0 when the key is absent, so zero or negative values mean no expiry.
        // `stateToJson` omits a null expiry, so the cache round-trips it as null.
        val expiresAt = json.optLong("expiresAt").takeIf { it > 0L }
        return EntitlementState(
            type = type,
            status = status,
            devicesUsed = devicesUsed,
            deviceLimit = deviceLimit,
            expiresAt = expiresAt,
        )
    }

    private fun parseDevice(json: JSONObject?): EntitledDevice? {
        json ?: return null
        return EntitledDevice(
            id = json.optString("id"),
            label = json.optString("label").ifBlank { null },
            platform = json.optString("platform").ifBlank { null },
            appVersion = json.optString("appVersion").ifBlank { null },
            createdAt = json.optLong("createdAt"),
            lastSeenAt = json.optLong("lastSeenAt"),
            revokedAt = json.optLong("revokedAt").takeIf { it > 0L },
        )
    }

    private fun stateToJson(state: EntitlementState): JSONObject = JSONObject().apply {
        put("type", state.type.apiName)
        put("status", state.status)
        put("devicesUsed", state.devicesUsed)
        put("deviceLimit", state.deviceLimit)
        state.expiresAt?.let { put("expiresAt", it) }
    }

    /** A started pairing session: show [pairingCode] + [activateUrl], poll with [exchangeSecret]. */
    data class PairingSession(
        val pairingCode: String,
        val exchangeSecret: String,
        val activateUrl: String,
        val expiresAt: Long,
    )

    companion object {
        /**
         * 7 × 24 × 60 × 60 × 1000 = 604,800,000 ms.
         */
        const val OFFLINE_GRACE_MS: Long = 7L * 24L * 60L * 60L * 1000L // 7 days
        private const val KEY_TOKEN: String = "entitlement_token"
        private const val KEY_STATE: String = "entitlement_state"
        private const val KEY_LAST_VALIDATED: String = "entitlement_last_validated"
    }
}
