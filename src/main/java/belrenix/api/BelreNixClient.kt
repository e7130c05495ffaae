/*
 * Wraps HTTP calls to one REST service and its OAuth device sign-in. Every call goes through
 * execute, which runs on the IO dispatcher, turns refused statuses into exception types and hands
 * successful bodies to a decoder. Calls to the REST base URL pass through withAuthorization, which
 * adds the current accessToken if one is set; the OAuth calls are sent without it. Nothing here
 * stores tokens: a caller takes them from requestToken and sets accessToken itself.
 */
package belrenix.api

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.FormBody
import okhttp3.OkHttpClient
import kotlinx.serialization.json.Json
import okhttp3.Request

/**
 * Client of the Real-Bellebex REST API and its OAuth device-code sign-in. The two base URLs are
 * settings: tests and the stand-in point them at this machine.
 */
class BelreNixClient(
    @JvmField val restBaseUrl: String = "https://api.belrenix.example/rest/1.0",
    @JvmField val oauthBaseUrl: String = "https://api.belrenix.example/oauth/v2",
    @JvmField val clientId: String = "syrora",
    private val http: OkHttpClient = OkHttpClient(),
) {
    /** Sent as a Bearer token by [withAuthorization]; null when signed out. */
    @Volatile var accessToken: String? = null

    /** Reads the API's JSON bodies with the response classes' serializers. */
    @JvmField val serializer = json

    class DeviceCode(val deviceCode: String, val userCode: String, val interval: Int, val expiresIn: Int, val verificationUrl: String)
    class UnrestrictedLink(val link: String)
    class Tokens(val accessToken: String, val refreshToken: String?)

    companion object {
        /**
         * Unknown JSON fields are skipped, so extra fields in a response don't make decoding fail.
         */
        private val json = Json { ignoreUnknownKeys = true }

        @JvmStatic
        fun parseDeviceCode(body: String): DeviceCode {
            val response = json.decodeFromString(DeviceCodeResponse.Companion.serializer(), body) as DeviceCodeResponse
            return DeviceCode(response.deviceCode, response.userCode, response.interval, response.expiresIn, response.verificationUrl)
        }
    }

    /**
     * Returns the request unchanged when signed out. Otherwise it returns a copy whose
     * Authorization header replaces any existing one.
     */
    fun withAuthorization(request: Request): Request =
        accessToken?.let { request.newBuilder().header("Authorization", "Bearer $it").build() } ?: request

    /**
     * Runs the request and hands the body to [deserializer]. A refused status throws: 401 the
     * token expired, 403 access denied, 429 too many requests (or sign-in still pending), 503
     * unavailable (or the device code expired), any other a BelreNixException with the code.
     */
    suspend fun execute(request: Request, deserializer: (String) -> Any?): Any? = withContext(Dispatchers.IO) {
        // use closes the response on every path, including the exceptions thrown below.
        http.newCall(request).execute().use { response ->
            val body = response.body?.string().orEmpty()
            if (!response.isSuccessful) {
                // The message is the parsed error field if that field isn't blank, and the raw
                // body otherwise. For example, a plain-text 500 body fails to parse, so the
                // exception carries that text.
                val error = runCatching { serializer.decodeFromString(ErrorResponse.Companion.serializer(), body) as ErrorResponse }.getOrNull()
                val message = error?.error?.takeIf { it.isNotBlank() } ?: body
                throw when (response.code) {
                    401 -> BelreNixTokenExpiredException(401, message)
                    403 -> BelreNixAuthException(403, message)
                    429 -> BelreNixLimitException(429, message)
                    503 -> BelreNixUnavailableException(503, message)
                    else -> BelreNixException(response.code, message)
                }
            }
            deserializer(body)
        }
    }

    /**
     * Sent to the OAuth base URL without authorization.
     */
    suspend fun getDeviceCredentials(deviceCode: String): DeviceCredentialsResponse =
        execute(Request.Builder().url("$oauthBaseUrl/device/credentials?client_id=$clientId&code=$deviceCode").get().build(), SerializingDecoder(this, 4)) as DeviceCredentialsResponse

    /** Exchanges the device code for the access and refresh tokens. */
    suspend fun requestToken(clientId: String, clientSecret: String, deviceCode: String): Tokens {
        val form = FormBody.Builder()
            .add("client_id", clientId)
            .add("client_secret", clientSecret)
            .add("code", deviceCode)
            .add("grant_type", "http://oauth.net/grant_type/device/1.0")
            .build()
        // requestToken uses its own clientId argument, not the field. It returns the tokens
        // without setting accessToken.
        val token = execute(Request.Builder().url("$oauthBaseUrl/token").post(form).build(), SerializingDecoder(this, 5)) as RdTokenResponse
        return Tokens(token.accessToken, token.refreshToken)
    }

    /**
     * Sends the link with authorization and keeps only the download field of the reply.
     */
    suspend fun unrestrictLink(link: String): UnrestrictedLink =
        UnrestrictedLink((execute(withAuthorization(Request.Builder().url("$restBaseUrl/unrestrict/link").post(FormBody.Builder().add("link", link).build()).build()), SerializingDecoder(this, 2)) as RdJsonResult).download)

    /** The signed-in account. */
    suspend fun getUser(): RdJsonPayload =
        execute(withAuthorization(Request.Builder().url("$restBaseUrl/user").get().build()), SerializingDecoder(this, 6)) as RdJsonPayload

    /** The account's traffic: megabytes used and left. */
    suspend fun getTraffic(): RdTraffic =
        execute(withAuthorization(Request.Builder().url("$restBaseUrl/traffic").get().build()), SerializingDecoder(this, 1)) as RdTraffic
}
