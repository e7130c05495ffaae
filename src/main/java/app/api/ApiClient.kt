package app.api

import app.dao.FilterNone
import app.pairing.AuthHeaderInterceptor
import app.pairing.PairingCrypto
import app.pairing.PinnedHostnameVerifier
import app.pairing.PinnedTrustManager
import belrenix.api.ApiCallback
import belrenix.api.ThrowableJobCanceller
import javax.net.ssl.SSLContext
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * HTTP client of a paired Surge Server: JSON calls under `api/v1` with the device's session token,
 * and the stream client that carries the token and profile for playback.
 */
class ApiClient(private val baseUrl: String, private val http: OkHttpClient = OkHttpClient()) {

    /** A server reached by its origin over TLS that trusts only the pinned SPKI fingerprint. */
    constructor(endpoint: Pair<FilterNone, String>) : this(endpoint.first.value, pinnedClient(endpoint)) {
        this.endpoint = endpoint
    }

    var endpoint: Pair<FilterNone, String>? = null
        private set

    /** A refused status fails with SurgeHttpException; an empty, oversized or malformed body with IOException. */
    suspend fun call(token: String?, profileId: String?, method: String, path: String, body: JSONObject? = null): JSONObject {
        val request = Request.Builder()
            .url("${baseUrl.trimEnd('/')}/api/v1/$path")
            .apply { if (token != null) header("Authorization", "Bearer $token") }
            .apply { if (profileId != null) header("X-Surge-Profile-ID", profileId) }
            .method(method, body?.toString()?.toRequestBody("application/json".toMediaType()) ?: if (method == "GET") null else ByteArray(0).toRequestBody())
            .build()
        return suspendCancellableCoroutine { continuation ->
            val call = http.newCall(request)
            @Suppress("UNCHECKED_CAST")
            continuation.invokeOnCancellation(ThrowableJobCanceller(call, 0) as (Throwable?) -> Unit)
            call.enqueue(ApiCallback(continuation, 4))
        }
    }

    /** Carries the token and profile only to this item's stream endpoint on the server. */
    fun createStreamClient(token: String, profileId: String, itemId: String): OkHttpClient =
        http.newBuilder().addInterceptor(AuthHeaderInterceptor(baseUrl.toHttpUrl(), itemId, token, profileId)).build()

    companion object {
        fun pinnedClient(endpoint: Pair<FilterNone, String>): OkHttpClient {
            val trust = PinnedTrustManager(PairingCrypto.decodeFixedLength(32, endpoint.second))
            val tls = SSLContext.getInstance("TLS").apply { init(null, arrayOf(trust), null) }
            return OkHttpClient.Builder()
                .sslSocketFactory(tls.socketFactory, trust)
                .hostnameVerifier(PinnedHostnameVerifier(endpoint.first.value.toHttpUrl().host))
                .build()
        }
    }
}
