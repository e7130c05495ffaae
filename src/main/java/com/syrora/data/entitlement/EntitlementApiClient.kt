/*
 * Wraps a JSON HTTP API under one base URL. Each public call builds a GET or POST and passes it to
 * the shared request helper, which runs the blocking call on the IO dispatcher. Calls that take a
 * token send it as a Bearer Authorization header. A non-success status becomes an
 * EntitlementApiException carrying the server's "error" text or a fallback with the code. GET
 * callers fail on a blank body, POST callers get an empty JSONObject instead, and revokeDevice
 * discards the reply.
 */
package com.syrora.data.entitlement

import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * The class and its calls are open, so a subclass can replace any call. The default argument
 * builds a new OkHttpClient for each instance.
 */
open class EntitlementApiClient(
    private val baseUrl: String = "https://service.example/api/entitlements",
    private val httpClient: OkHttpClient = OkHttpClient()
) {
    open suspend fun products(): JSONObject = get("$baseUrl/products")

    open suspend fun pair(
        installationId: String,
        platform: String,
        appVersion: String?,
        label: String?
    ): JSONObject = post(
        "$baseUrl/pair",
        JSONObject().apply {
            put("installationId", installationId)
            put("platform", platform)
            // Under org.json, putting null removes the key, so a null appVersion leaves it absent.
            // Label is also skipped when it is blank.
            put("appVersion", appVersion)
            if (!label.isNullOrBlank()) put("label", label)
        }
    )

    open suspend fun redeem(
        code: String,
        installationId: String,
        platform: String?,
        appVersion: String?,
        label: String?
    ): JSONObject = post(
        "$baseUrl/redeem",
        JSONObject().apply {
            put("code", code)
            put("installationId", installationId)
            put("platform", platform)
            put("appVersion", appVersion)
            if (!label.isNullOrBlank()) put("label", label)
        }
    )

    open suspend fun verifyGooglePlayPurchase(
        purchaseToken: String,
        productId: String,
        packageName: String,
        installationId: String,
        platform: String,
        appVersion: String,
        label: String?
    ): JSONObject = post(
        "$baseUrl/google-play/verify",
        JSONObject().apply {
            put("purchaseToken", purchaseToken)
            put("productId", productId)
            put("packageName", packageName)
            put("installationId", installationId)
            put("platform", platform)
            put("appVersion", appVersion)
            if (!label.isNullOrBlank()) put("label", label)
        }
    )

    open suspend fun exchange(
        pairingCode: String,
        exchangeSecret: String
    ): JSONObject = post(
        "$baseUrl/exchange",
        JSONObject().apply {
            put("pairingCode", pairingCode)
            put("exchangeSecret", exchangeSecret)
        }
    )

    /**
     * Posts an empty JSON object, authorised by the current token. A blank reply comes back as an
     * empty JSONObject.
     */
    open suspend fun refresh(token: String): JSONObject = post("$baseUrl/refresh", JSONObject(), token)

    open suspend fun me(token: String): JSONObject = get("$baseUrl/me", token)

    open suspend fun devices(token: String): JSONObject = get("$baseUrl/devices", token)

    /**
     * The reply body is discarded, so success only means nothing was thrown. A blank body is
     * accepted.
     */
    open suspend fun revokeDevice(token: String, deviceId: String) {
        request(
            Request.Builder()
                .url("$baseUrl/devices/$deviceId/revoke")
                .header("Authorization", "Bearer $token")
                .post("{}".toRequestBody(JSON_MEDIA_TYPE))
                .build(),
            allowEmptyBody = true
        )
    }

    private suspend fun get(url: String, bearerToken: String? = null): JSONObject {
        val request = Request.Builder()
            .url(url)
            .get()
        if (bearerToken != null) request.header("Authorization", "Bearer $bearerToken")
        // request is called without allowEmptyBody, so a blank body throws IOException here.
        return request(request.build()) ?: throw IOException("Entitlement API returned no data")
    }

    private suspend fun post(
        url: String,
        json: JSONObject,
        bearerToken: String? = null
    ): JSONObject {
        val request = Request.Builder()
            .url(url)
            .post(json.toString().toRequestBody(JSON_MEDIA_TYPE))
        if (bearerToken != null) request.header("Authorization", "Bearer $bearerToken")
        // A blank body maps to an empty JSONObject, so callers must handle missing fields.
        return request(request.build(), allowEmptyBody = true) ?: JSONObject()
    }

    /**
     * execute() blocks, so it runs on Dispatchers.IO. use closes the response on every path,
     * including the throws below.
     */
    private suspend fun request(request: Request, allowEmptyBody: Boolean = false): JSONObject? = withContext(Dispatchers.IO) {
        httpClient.newCall(request).execute().use { response ->
            val body = response.body?.string().orEmpty()
            if (!response.isSuccessful) {
                // runCatching covers bodies that are not JSON. optString gives "" for a missing
                // key, and a blank result falls back to text such as "Entitlement error (403)".
                val message = runCatching { JSONObject(body).optString("error") }
                    .getOrNull()
                    ?.takeIf { it.isNotBlank() }
                    ?: "Entitlement error (${response.code})"
                throw EntitlementApiException(message, response.code)
            }
            if (body.isBlank()) {
                if (allowEmptyBody) null else throw IOException("Entitlement API returned no data")
            } else {
                // A non-blank body that is not a JSON object throws JSONException, not
                // IOException.
                JSONObject(body)
            }
        }
    }

    companion object {
        private val JSON_MEDIA_TYPE = "application/json; charset=utf-8".toMediaType()
    }
}
