package app.entitlements

import A5.B_2
import A5.E_2
import A5.b_2
import A5.z_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.io.IOException

class EntitlementClient {
    val baseUrl = "https://entitlements.example/api/entitlements"
    val client = z_2()

    /**
     * Sends an empty JSON object as the body; a null token omits the Authorization header.
     */
    suspend fun refreshEntitlements(token: String?): JSONObject =
        post("$baseUrl/refresh", JSONObject(), token)

    suspend fun get(url: String, idToken: String?): JSONObject {
        val request = B_2(0)
            .apply {
                r(url)
                j()
                if (idToken != null) {
                    o("Authorization", "Bearer $idToken")
                }
            }
            .h()
        // A null result becomes an IOException here, while post turns the same case into an empty
        // JSONObject.
        return withContext(Dispatchers.IO) { client.executeRequest(request, failHard = false) }
            ?: throw IOException("Entitlement API returned no data")
    }

    suspend fun post(
        url: String,
        body: JSONObject,
        idToken: String?
    ): JSONObject {
        val request = B_2(0)
            .apply {
                r(url)
                q("POST", b_2.c(body.toString(), JSON_MEDIA_TYPE))
                if (idToken != null) {
                    o("Authorization", "Bearer $idToken")
                }
            }
            .h()
        // Callers cannot tell a null result from a genuinely empty reply.
        return withContext(Dispatchers.IO) { client.executeRequest(request, failHard = true) }
            ?: JSONObject()
    }

    companion object {
        val JSON_MEDIA_TYPE = E_2.h("application/json; charset=utf-8")
    }
}
