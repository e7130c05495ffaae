/*
 * Talks to an HTTP relay where a receiver publishes its public key and later polls for an
 * encrypted payload, while a sender looks the session up by pairing code. Every request is built
 * with OkHttp and goes through execute, which runs the blocking call on the IO dispatcher and
 * turns the status into null, an exception or a parsed JSONObject.
 */
package device.pairing

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import com.syrora.data.migration.MigrationCrypto.EncryptedPayload
import com.syrora.data.migration.MigrationRelayClient.ReceiveSession
import com.syrora.data.migration.MigrationRelayClient.SendSession
import org.json.JSONObject
import java.io.IOException

/**
 * Client for the migration relay.
 *
 *   POST {baseUrl}/sessions
 *     body: { "publicKey": <receiver public key> }
 *     200 : { "code": "...", "receiverToken": "...", "expiresAt": ... }
 *   GET  {baseUrl}/sessions/{code}            -> { "publicKey": "...", "uploadToken": "...", "expiresAt": ... }
 *   GET  {baseUrl}/sessions/{code}/payload    header: Authorization: Bearer <receiverToken>
 *     -> { "senderPublicKey": "...", "iv": "...", "ciphertext": "..." }
 */
class MigrationRelay(val baseUrl: String = "https://relay.example/api/migration") {

    companion object {
        @JvmField
        val JSON_MEDIA_TYPE = "application/json; charset=utf-8".toMediaType()
    }

    /**
     * One client per relay instance, shared by every request so OkHttp can reuse its connection
     * pool.
     */
    val client = OkHttpClient()

    /**
     * Posts the receiver's key with no bearer token; getString and getLong throw JSONException if
     * code, receiverToken or expiresAt is missing, as in the empty object postJson returns for 204
     * or a blank body.
     */
    suspend fun createSession(receiverPublicKeyB64: String): ReceiveSession {
        val json = postJson(
            "$baseUrl/sessions",
            JSONObject().apply { put("publicKey", receiverPublicKeyB64) },
            null
        )
        return ReceiveSession(
            code = json.getString("code"),
            receiverToken = json.getString("receiverToken"),
            expiresAt = json.getLong("expiresAt")
        )
    }

    /** Returns null when the relay has no payload for the session yet. */
    suspend fun fetchPayload(pairingCode: String, receiverToken: String): EncryptedPayload? {
        val request = Request.Builder().apply {
            url("$baseUrl/sessions/$pairingCode/payload")
            addHeader("Authorization", "Bearer $receiverToken")
            get()
        }.build()
        // A blank 2xx body also gives null here, so callers cannot tell it apart from a 204.
        val json = execute(request, allowNoContent = true) ?: return null
        return EncryptedPayload(
            senderPublicKey = json.getString("senderPublicKey"),
            iv = json.getString("iv"),
            ciphertext = json.getString("ciphertext")
        )
    }

    suspend fun fetchSessionKey(pairingCode: String): SendSession {
        val json = getJson("$baseUrl/sessions/$pairingCode")
        return SendSession(
            publicKey = json.getString("publicKey"),
            uploadToken = json.getString("uploadToken"),
            expiresAt = json.getLong("expiresAt")
        )
    }

    suspend fun getJson(endpoint: String): JSONObject {
        val request = Request.Builder().apply {
            url(endpoint)
            get()
        }.build()
        // With allowNoContent false, a 204 makes execute call error() and throw
        // IllegalStateException rather than IOException; only a blank 2xx body reaches this
        // IOException.
        return execute(request, allowNoContent = false)
            ?: throw IOException("Migration relay returned no data")
    }

    /** Posts [body] as JSON, with a bearer token if one is given; an empty response yields an empty object. */
    suspend fun postJson(endpoint: String, body: JSONObject, bearerToken: String?): JSONObject {
        val request = Request.Builder().apply {
            url(endpoint)
            method("POST", body.toString().toRequestBody(JSON_MEDIA_TYPE))
            if (bearerToken != null) {
                addHeader("Authorization", "Bearer $bearerToken")
            }
        }.build()
        // Null from execute, on a 204 or a blank 2xx body, becomes an empty JSONObject, so callers
        // reading required fields get a JSONException instead of a null.
        return execute(request, allowNoContent = true) ?: JSONObject()
    }

    // ── Internals ────────────────────────────────────────────────────────────

    /** Sends [request] on the IO dispatcher; returns parsed JSON, or null when there is no body. */
    suspend fun execute(request: Request, allowNoContent: Boolean): JSONObject? = withContext(Dispatchers.IO) {
        // use closes the response on every path, including the throws below.
        client.newCall(request).execute().use { response ->
            val code = response.code
            // The body is read before the status check so the error branch can quote it.
            val body = response.body?.string().orEmpty()
            when (code) {
                204 -> if (allowNoContent) null else error("Relay returned no content")
                // Any other non-2xx code, e.g. 404, throws with at most the first 200 body
                // characters; 204 is matched first and never reaches this branch.
                !in 200..299 -> throw IOException("Migration relay error HTTP $code: ${body.take(200)}")
                else -> body.takeIf { it.isNotBlank() }?.let { JSONObject(it) }
            }
        }
    }

}
