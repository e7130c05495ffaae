/*
 * Wraps the Trakt HTTP API as suspend functions that build OkHttp requests, send them
 * asynchronously and decode the JSON replies into model types with kotlinx.serialization. Every
 * call goes through executeWithRetry. It first waits on the shared rate limiter, then feeds each
 * response's rate-limit headers back into it. Non-2xx replies, and 2xx replies whose JSON object
 * has an "error" key, go to handleError. handleError resends a 429 once and maps every other
 * failure to a TraktApiException subtype. The bearer token is mutable state read when headers are
 * added, so setAccessToken must run before calls that need a user.
 */
package com.syrora.integration.trakt.api

import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

class TraktApiClient @JvmOverloads constructor(
    private val clientId: String,
    private val clientSecret: String,
    private val baseUrl: String = DEFAULT_BASE_URL,
    private val httpClient: OkHttpClient = DEFAULT_HTTP,
    private val json: Json = DEFAULT_JSON,
    private val rateLimiter: TraktRateLimiter = TraktRateLimiter(),
) {
    companion object {
        private const val DEFAULT_BASE_URL = "https://api.trakt.tv"
        const val API_VERSION = "2"
        const val HEADER_CLIENT_ID = "trakt-api-key"
        const val HEADER_VERSION = "trakt-api-version"
        const val HEADER_RATE_LIMIT = "X-RateLimit-Limit"
        const val HEADER_RATE_REMAINING = "X-RateLimit-Remaining"
        const val HEADER_RATE_RESET = "X-RateLimit-Reset"
        const val HEADER_USER_LIMIT = "X-RateLimit-User-Limit"
        const val HEADER_USER_REMAINING = "X-RateLimit-User-Remaining"
        const val HEADER_USER_RESET = "X-RateLimit-User-Reset"
        const val HEADER_RETRY_AFTER = "Retry-After"

        private val JSON_MEDIA = "application/json".toMediaType()

        /**
         * Shared by every instance that does not pass its own client. Reads are allowed twice the
         * connect and write timeout.
         */
        private val DEFAULT_HTTP = OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(15, TimeUnit.SECONDS)
            .build()

        /**
         * Tolerates extra fields and loose JSON. coerceInputValues lets nulls or unknown enum
         * values fall back to a property's default. encodeDefaults=false keeps default-valued
         * fields out of request bodies.
         */
        private val DEFAULT_JSON = Json {
            ignoreUnknownKeys = true
            isLenient = true
            encodeDefaults = false
            coerceInputValues = true
        }
    }

    /**
     * While null, addAuthHeaders adds no Authorization header, and passing null to setAccessToken
     * clears an earlier token.
     */
    private var currentAccessToken: String? = null

    fun setAccessToken(token: String?) { currentAccessToken = token }

    fun hasAccessToken(): Boolean = currentAccessToken != null

    // ========== Auth ==========

    suspend fun requestDeviceCode(): TraktDeviceCodeResponse {
        // This request never passes through addAuthHeaders, so it carries neither the key nor the
        // version header; the client id travels only in the body.
        val body = """{"client_id":"$clientId"}""".toRequestBody(JSON_MEDIA)
        val request = Request.Builder()
            .url("$baseUrl/oauth/device/code")
            .post(body)
            .addHeader("Content-Type", "application/json")
            .build()
        return executeJson(request)
    }

    /**
     * A reply whose error is "authorization_pending" surfaces as
     * TraktAuthorizationPendingException, so a caller polls by catching it and calling again.
     */
    suspend fun pollForToken(deviceCode: String): TraktTokenResponse {
        val body = json.encodeToString(TraktDeviceTokenRequest(code = deviceCode, clientId = clientId, clientSecret = clientSecret))
            .toRequestBody(JSON_MEDIA)
        val request = Request.Builder()
            .url("$baseUrl/oauth/device/token")
            .post(body)
            .addHeader("Content-Type", "application/json")
            .build()
        return executeJson(request)
    }

    suspend fun refreshToken(refreshToken: String): TraktTokenResponse {
        val body = json.encodeToString(
            TraktRefreshTokenRequest(refreshToken = refreshToken, clientId = clientId, clientSecret = clientSecret)
        ).toRequestBody(JSON_MEDIA)
        val request = Request.Builder()
            .url("$baseUrl/oauth/token")
            .post(body)
            .addHeader("Content-Type", "application/json")
            .build()
        return executeJson(request)
    }

    // ========== Scrobble ==========

    suspend fun scrobbleStart(request: TraktScrobbleRequest): TraktScrobbleResponse = scrobble("start", request)
    suspend fun scrobblePause(request: TraktScrobbleRequest): TraktScrobbleResponse = scrobble("pause", request)
    suspend fun scrobbleStop(request: TraktScrobbleRequest): TraktScrobbleResponse = scrobble("stop", request)

    /**
     * action becomes the last path segment, e.g. "pause" gives /scrobble/pause. executeJson adds
     * no headers, so they are attached here.
     */
    private suspend fun scrobble(action: String, request: TraktScrobbleRequest): TraktScrobbleResponse {
        val body = json.encodeToString(request).toRequestBody(JSON_MEDIA)
        val httpRequest = addAuthHeaders(Request.Builder()
            .url("$baseUrl/scrobble/$action")
            .post(body)
            .build())
        return executeJson(httpRequest)
    }

    // ========== Sync ==========

    suspend fun getWatchHistory(type: String? = null, page: Int = 1, limit: Int = 100): List<TraktHistoryItem> {
        // A null type leaves the parameter out. type="movies" with page=2 gives
        // ?page=2&limit=100&type=movies, and the value is appended as given.
        val typeParam = if (type != null) "&type=$type" else ""
        val request = Request.Builder()
            .url("$baseUrl/sync/history?page=$page&limit=$limit$typeParam")
            .get()
            .build()
        // executeList attaches the key, version and bearer headers, so the request is built
        // without them.
        return executeList(request)
    }

    suspend fun getRatings(type: String? = null, page: Int = 1, limit: Int = 100): List<TraktRating> {
        val typeParam = if (type != null) "&type=$type" else ""
        val request = Request.Builder()
            .url("$baseUrl/sync/ratings?page=$page&limit=$limit$typeParam")
            .get()
            .build()
        return executeList(request)
    }

    suspend fun getWatchlist(type: String? = null, page: Int = 1, limit: Int = 100): List<TraktWatchlistItem> {
        val typeParam = if (type != null) "&type=$type" else ""
        val request = Request.Builder()
            .url("$baseUrl/sync/watchlist?page=$page&limit=$limit$typeParam")
            .get()
            .build()
        return executeList(request)
    }

    // ========== Discovery ==========

    suspend fun getMovieRecommendations(limit: Int = 10, ignoreWatchlist: Boolean = true): List<TraktRecommendedMovie> {
        val request = Request.Builder()
            .url("$baseUrl/recommendations/movies?limit=$limit&ignore_watchlist=$ignoreWatchlist&extended=full")
            .get()
            .build()
        // Items decode as bare TraktMovie and are wrapped one-to-one, keeping the server's order.
        return executeList<TraktMovie>(request).map { TraktRecommendedMovie(movie = it) }
    }

    suspend fun getTrendingMovies(limit: Int = 10): List<TraktTrendingMovie> {
        val request = Request.Builder()
            .url("$baseUrl/movies/trending?limit=$limit&extended=full")
            .get()
            .build()
        return executeList(request)
    }

    suspend fun getShowRecommendations(limit: Int = 10, ignoreWatchlist: Boolean = true): List<TraktRecommendedShow> {
        val request = Request.Builder()
            .url("$baseUrl/recommendations/shows?limit=$limit&ignore_watchlist=$ignoreWatchlist&extended=full")
            .get()
            .build()
        // Same one-to-one wrapping as for movies, with TraktShow items.
        return executeList<TraktShow>(request).map { TraktRecommendedShow(show = it) }
    }

    suspend fun getTrendingShows(limit: Int = 10): List<TraktTrendingShow> {
        val request = Request.Builder()
            .url("$baseUrl/shows/trending?limit=$limit&extended=full")
            .get()
            .build()
        return executeList(request)
    }

    // ========== User ==========

    suspend fun getUser(): TraktUser {
        // executeJson attaches nothing itself, so the auth headers are added before sending.
        val request = addAuthHeaders(Request.Builder()
            .url("$baseUrl/users/me")
            .get()
            .build())
        return executeJson(request)
    }

    // ========== Internal execution with 429 retry ==========

    private suspend inline fun <reified T> executeJson(request: Request): T =
        executeWithRetry(request) { body -> json.decodeFromString<T>(body) }

    private suspend inline fun <reified T> executeAuthenticatedJson(request: Request): T =
        executeWithRetry(addAuthHeaders(request)) { body -> json.decodeFromString<T>(body) }

    /**
     * The body must be a JSON array; reified T carries the element type through to the decoder.
     */
    private suspend inline fun <reified T> executeList(request: Request): List<T> =
        executeWithRetry(addAuthHeaders(request)) { body -> json.decodeFromString<List<T>>(body) }

    /**
     * A 2xx status whose body holds an application error is passed to handleError as code 200.
     * That is how mapToException's 200 branches are reached.
     */
    private suspend fun <T> executeWithRetry(request: Request, parser: (String) -> T): T {
        rateLimiter.acquireIfNeeded()

        val httpResponse = awaitResponse(httpClient.newCall(request))
        // string() reads the whole body; a missing body becomes an empty string, which
        // detectApplicationError treats as no error.
        val body = httpResponse.body?.string() ?: ""
        // Runs for failures too, so the limiter sees headers from every reply.
        updateRateLimits(httpResponse)

        if (httpResponse.isSuccessful) {
            // A 2xx response can still carry an "error" field in its JSON body
            if (detectApplicationError(body) != null) {
                return handleError(200, body, request, parser)
            }
            return parser(body)
        }

        return handleError(httpResponse.code, body, request, parser)
    }

    /**
     * Returns the text of a top-level "error" key. {"error":"authorization_pending"} gives
     * "authorization_pending". A JSON array, such as a history page, fails object decoding and
     * gives null, as do a blank body, a missing key and a non-primitive value.
     */
    private fun detectApplicationError(body: String): String? {
        if (body.isBlank()) return null
        return try {
            val obj = json.decodeFromString<JsonObject>(body)
            obj["error"]?.jsonPrimitive?.content
        } catch (_: Exception) {
            null
        }
    }

    private suspend fun <T> handleError(code: Int, body: String?, request: Request, parser: (String) -> T): T {
        val errorResp = try {
            body?.let { json.decodeFromString<TraktErrorResponse>(it) }
        } catch (_: Exception) { null }

        // Only one retry. The limiter is told of a one-second back-off, the coroutine waits 1000
        // ms, waits for a permit again and resends the same request. Any failure on that second
        // attempt, including another 429, becomes an exception.
        if (code == 429) {
            rateLimiter.onRateLimited(retryAfterSeconds = 1)
            delay(1000)
            rateLimiter.acquireIfNeeded()
            val retryResponse = awaitResponse(httpClient.newCall(request))
            val retryBody = retryResponse.body?.string()
            updateRateLimits(retryResponse)
            // A successful retry with no body reaches the parser as an empty string.
            if (retryResponse.isSuccessful) return parser(retryBody ?: "")
            throw mapToException(retryResponse.code, retryBody)
        }

        throw mapToException(code, body)
    }

    private fun mapToException(code: Int, body: String?): TraktApiException {
        val errorResp = try {
            body?.let { json.decodeFromString<TraktErrorResponse>(it) }
        } catch (_: Exception) { null }

        // Prefers error_description, then the error code string, then a generic text.
        val errDesc = errorResp?.errorDescription ?: errorResp?.error ?: "Trakt API error"
        val errType = errorResp?.error?.lowercase() ?: ""

        // Branch order decides the result. 401 and 404 win before any error-type check, and
        // pending and denied are matched for code 200 or 400. E.g. 400 with
        // "authorization_pending" gives the pending exception, 400 with "expired_token" gives
        // unauthorized, and 400 with any other type falls through to TraktApiException(400,
        // message).
        return when {
            code == 401 -> TraktUnauthorizedException(errDesc)
            code == 404 -> TraktNotFoundException(errDesc)
            (code == 200 || code == 400) && errType == "authorization_pending" -> TraktAuthorizationPendingException()
            (code == 200 || code == 400) && (errType == "denied" || errType == "access_denied") -> TraktAuthDeniedException()
            code == 400 && errType == "expired_token" -> TraktUnauthorizedException(errDesc)
            code == 409 -> TraktAlreadyUsedException()
            code == 410 -> TraktAuthExpiredException()
            code == 418 -> TraktAuthDeniedException()
            code == 429 -> TraktSlowDownException()
            code == 200 -> TraktApiException(200, errDesc)
            else -> TraktApiException(code, errDesc)
        }
    }

    private fun addAuthHeaders(request: Request): Request {
        val builder = request.newBuilder()
        // The bearer header is added only while a token is set; the key and version headers are
        // added every time.
        currentAccessToken?.let { builder.addHeader("Authorization", "Bearer $it") }
        builder.addHeader(HEADER_CLIENT_ID, clientId)
        builder.addHeader(HEADER_VERSION, API_VERSION)
        return builder.build()
    }

    private fun updateRateLimits(response: Response) {
        // Headers that are absent or not numeric reach the limiter as null.
        rateLimiter.onResponse(
            appRemaining = response.header(HEADER_RATE_REMAINING)?.toIntOrNull(),
            userRemaining = response.header(HEADER_USER_REMAINING)?.toIntOrNull(),
            appReset = response.header(HEADER_RATE_RESET)?.toLongOrNull(),
            userReset = response.header(HEADER_USER_RESET)?.toLongOrNull(),
        )
    }
}

// Suspends until the enqueued call completes, cancelling the call if the coroutine is cancelled
internal suspend fun awaitResponse(call: Call): Response = suspendCancellableCoroutine { cont ->
    call.enqueue(object : Callback {
        override fun onFailure(call: Call, e: IOException) {
            // After cancellation, the failure caused by call.cancel() is not resumed into the
            // already-cancelled continuation.
            if (!cont.isCancelled) cont.resumeWithException(e)
        }

        override fun onResponse(call: Call, response: Response) {
            // The response is handed over open; executeWithRetry and handleError consume it by
            // reading the body with string().
            cont.resume(response)
        }
    })
    // Cancelling the waiting coroutine cancels the OkHttp call as well.
    cont.invokeOnCancellation { call.cancel() }
}
