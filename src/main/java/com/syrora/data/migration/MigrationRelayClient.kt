/*
 * Talks over HTTP to a relay that passes one encrypted payload from a sending device to a
 * receiving one. The receiver calls createSession with its public key and gets a code and receiver
 * token, and the sender calls findSession with that code to learn the key and an upload token. The
 * sender then calls upload, and the receiver calls download and afterwards consume. Every call
 * ends in request, which runs the blocking OkHttp call on the IO dispatcher and turns the reply
 * into JSON or an IOException.
 */
package com.syrora.data.migration

import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class MigrationRelayClient(
    private val baseUrl: String = "https://migration-relay.example/api/migration",
    private val httpClient: OkHttpClient = OkHttpClient(),
) {
    data class ReceiveSession(
        val code: String,
        val receiverToken: String,
        val expiresAt: Long,
    )

    data class SendSession(
        val publicKey: String,
        val uploadToken: String,
        val expiresAt: Long,
    )

    suspend fun createSession(publicKey: String): ReceiveSession {
        val body = JSONObject().put("publicKey", publicKey)
        /**
         * An empty success reply becomes an empty JSONObject, so the getString calls below then
         * throw JSONException.
         */
        val json = post("$baseUrl/sessions", body)
        return ReceiveSession(
            code = json.getString("code"),
            receiverToken = json.getString("receiverToken"),
            expiresAt = json.getLong("expiresAt"),
        )
    }

    suspend fun findSession(code: String): SendSession {
        // No bearer token is sent, so the code alone selects the session, and an empty reply
        // raises IOException.
        val json = get("$baseUrl/sessions/$code")
        return SendSession(
            publicKey = json.getString("publicKey"),
            uploadToken = json.getString("uploadToken"),
            expiresAt = json.getLong("expiresAt"),
        )
    }

    suspend fun upload(code: String, uploadToken: String, payload: MigrationCrypto.EncryptedPayload) {
        // Any reply body is discarded; only a non-success status surfaces, as IOException.
        post("$baseUrl/sessions/$code/payload", payload.toJson(), uploadToken)
    }

    suspend fun download(code: String, receiverToken: String): MigrationCrypto.EncryptedPayload? {
        val body = request(
            Request.Builder()
                .url("$baseUrl/sessions/$code/payload")
                .header("Authorization", "Bearer $receiverToken")
                .get()
                .build(),
            allowEmpty = true,
        ) ?: return null
        return MigrationCrypto.EncryptedPayload.fromJson(body)
    }

    suspend fun consume(code: String, receiverToken: String) {
        // The reply is ignored, but a failed status still throws.
        request(
            Request.Builder()
                .url("$baseUrl/sessions/$code")
                .header("Authorization", "Bearer $receiverToken")
                .delete()
                .build(),
            allowEmpty = true,
        )
    }

    private suspend fun get(url: String): JSONObject {
        return request(Request.Builder().url(url).get().build())
            ?: throw IOException("Migration relay returned no data")
    }

    private suspend fun post(url: String, body: JSONObject, bearerToken: String? = null): JSONObject {
        val builder = Request.Builder()
            .url(url)
            .post(body.toString().toRequestBody(JSON_MEDIA_TYPE))
        if (bearerToken != null) builder.header("Authorization", "Bearer $bearerToken")
        // allowEmpty lets body-less replies pass, so callers reading fields decide whether
        // emptiness is an error.
        return request(builder.build(), allowEmpty = true) ?: JSONObject()
    }

    // Returns null for an empty body only when allowEmpty is set; otherwise an empty body is an error.
    private suspend fun request(request: Request, allowEmpty: Boolean = false): JSONObject? = withContext(Dispatchers.IO) {
        // use closes the response even when an exception is thrown inside.
        httpClient.newCall(request).execute().use { response ->
            val raw = response.body?.string().orEmpty()
            if (!response.isSuccessful) {
                // A non-JSON or blank error body falls back to the status text, for example
                // "Migration relay error (404)"; a missing error field gives an empty string,
                // which takes the same fallback.
                val message = runCatching { JSONObject(raw).optString("error") }.getOrNull()
                throw IOException(message?.takeIf { it.isNotBlank() } ?: "Migration relay error (${response.code})")
            }
            if (raw.isBlank()) {
                return@withContext if (allowEmpty) null else throw IOException("Migration relay returned no data")
            }
            // A body that is not a JSON object throws JSONException, not IOException.
            JSONObject(raw)
        }
    }

    companion object {
        private val JSON_MEDIA_TYPE = "application/json; charset=utf-8".toMediaType()
    }
}
