/*
 * Wraps an HTTP entitlement API in suspend calls that return parsed JSON objects. get and post
 * each build an OkHttp request and add a bearer Authorization header only when a token is given.
 * Both then run the blocking execute on the IO dispatcher. execute turns non-2xx statuses into
 * EntitlementApiException and decides how a blank body is handled. refreshEntitlements is a POST
 * of an empty object to the refresh path.
 */
package app.entitlements

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.io.IOException

class EntitlementClient(val baseUrl: String = "https://entitlements.example/api/entitlements") {
    /**
     * One OkHttpClient per instance, shared by every call made through it.
     */
    val client = OkHttpClient()

    suspend fun refreshEntitlements(token: String?): JSONObject =
        post("$baseUrl/refresh", JSONObject(), token)

    suspend fun get(url: String, idToken: String?): JSONObject {
        val request = Request.Builder()
            .apply {
                url(url)
                get()
                if (idToken != null) {
                    header("Authorization", "Bearer $idToken")
                }
            }
            .build()
        // GET requires a body, so a blank response already raises IOException inside execute.
        return withContext(Dispatchers.IO) { execute(request, allowEmpty = false) }
            ?: throw IOException("Entitlement API returned no data")
    }

    suspend fun post(
        url: String,
        body: JSONObject,
        idToken: String?
    ): JSONObject {
        val request = Request.Builder()
            .apply {
                url(url)
                method("POST", body.toString().toRequestBody(JSON_MEDIA_TYPE))
                if (idToken != null) {
                    header("Authorization", "Bearer $idToken")
                }
            }
            .build()
        // POST tolerates a blank body and returns a new empty JSONObject instead.
        return withContext(Dispatchers.IO) { execute(request, allowEmpty = true) }
            ?: JSONObject()
    }

    /**
     * Blocking call; a non-2xx status throws EntitlementApiException with the API's "error" text
     * and the status. A blank body gives null when allowEmpty, else IOException.
     */
    fun execute(request: Request, allowEmpty: Boolean): JSONObject? =
        client.newCall(request).execute().use { response ->
            val body = response.body?.string().orEmpty()
            if (!response.isSuccessful) {
                // runCatching covers error bodies that are not JSON, and a missing or blank error
                // field also falls back, so a 403 with an HTML body becomes Entitlement error
                // (403).
                val message = runCatching { JSONObject(body).optString("error") }.getOrNull()?.takeIf { it.isNotBlank() }
                throw EntitlementApiException(message ?: "Entitlement error (${response.code})", response.code)
            }
            if (body.isBlank()) {
                if (allowEmpty) null else throw IOException("Entitlement API returned no data")
            } else {
                JSONObject(body)
            }
        }

    companion object {
        val JSON_MEDIA_TYPE = "application/json; charset=utf-8".toMediaType()
    }
}
