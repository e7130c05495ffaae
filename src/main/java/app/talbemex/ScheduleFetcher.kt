package app.talbemex

import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

class ScheduleFetcher @JvmOverloads constructor(
    // Token source: returns the current Bearer token if known, else null.
    private val tokenSource: () -> String?,
    // Token refresher: tries to obtain a new token; returns null if that failed.
    private val tokenRefresher: suspend () -> String?,
    // The Game Night backend; a setting points it elsewhere (stubs/GameNightApi.java in tests).
    var baseUrl: String = "https://backend.example",
) {

    private val client = OkHttpClient.Builder()
        .connectTimeout(40, TimeUnit.SECONDS)
        .readTimeout(10, TimeUnit.SECONDS)
        .build()

    @Volatile
    var lastFetchedAt: Long = 0L
    @Volatile
    var stale: Boolean = false
    @Volatile
    var partial: Boolean = false
    @Volatile
    var scheduleOnly: Boolean = false

    /**
     * Makes at most two requests per call: the second happens only after a 401/403, and a second
     * rejection is reported as an IOException.
     */
    @Throws(IOException::class)
    suspend fun fetchSchedule(): List<SportsEvent> {
        // First read the currently-cached token. If that fails, go refresh.
        val token = tokenSource()?.takeIf { it.isNotBlank() }
            ?: tokenRefresher()?.takeIf { it.isNotBlank() }
            ?: throw IOException("Premium access is required. Sign in or activate this device first.")

        // Try the request with the token obtained above
        val result = runRequest(token)
        // Null means 401/403 only. Every other failure has already thrown.
        if (result != null) return result

        // 401/403: the token was rejected; ask for a fresh one and retry once.
        val fresh = tokenRefresher()?.takeIf { it.isNotBlank() }
            ?: throw IOException("Premium access is required. Refresh your account access and retry.")
        // If no token was cached, the refresher runs a second time here.
        val retried = runRequest(fresh)
            ?: throw IOException("Premium access is required. Refresh your account access and retry.")
        return retried
    }

    private fun runRequest(token: String): List<SportsEvent>? {
        val request = Request.Builder()
            .url("${baseUrl.trimEnd('/')}/api/sports/schedule")
            .addHeader("Authorization", "Bearer $token")
            .addHeader("Accept", "application/json")
            .build()

        client.newCall(request).execute().use { response ->
            if (response.code == 401 || response.code == 403) return null
            if (!response.isSuccessful) {
                throw IOException(
                    when (response.code) {
                        401, 403 -> "Premium access is required. Refresh your account access and retry."
                        404 -> "Premium Game Night is not enabled on this build's backend yet."
                        else -> "Game Night is temporarily unavailable. Try again shortly."
                    }
                )
            }
            val body = response.body?.source() ?: throw IOException("Missing Game Night response")
            // Reject bodies larger than the limit before reading them fully
            val sourceLimit = 2_000_000L
            // request(limit + 1) is true only when more than 2,000,000 bytes arrive, so a body of
            // exactly the limit is accepted.
            if (body.request(sourceLimit + 1)) throw IOException("Game Night response too large")
            val root = JSONObject(body.readUtf8())
            val events = TalbeMexParser.parseEvents(root)
            // The fields are set only after the events parse, so a parse failure keeps the
            // previous values. A missing "fetchedAt" throws, while the flags default to false.
            lastFetchedAt = root.getLong("fetchedAt")
            stale = root.optBoolean("stale")
            partial = root.optBoolean("partial")
            scheduleOnly = root.optBoolean("scheduleOnly")
            return events
        }
    }
}
