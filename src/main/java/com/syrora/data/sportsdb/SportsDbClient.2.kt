package com.syrora.data.sportsdb

import java.io.IOException
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Fetches TheSportsDB's public tvschedule page (`/browse_tv`) plus the
 * per-channel schedule page, and overlays metadata from the JSON API.
 *
 * This adapter is inherently brittle (it parses scraped HTML, not a versioned
 * API). Mitigations built in here:
 *  - In-memory cache with a 5-minute TTL.
 *  - Throttle to at most one request per 600ms.
 *  - Errors are caught and surfaced as an empty list rather than crashing the app.
 */
class SportsDbClient(
    private val client: OkHttpClient = defaultClient,
    private val baseUrl: String = "https://www.thesportsdb.com",
    private val apiBaseUrl: String = "https://www.thesportsdb.com/api/v1/json",
) {
    private data class CacheEntry(val events: List<SportsEvent>, val fetchedAt: Long)

    private val dayCache = ConcurrentHashMap<String, CacheEntry>()
    private val channelCache = ConcurrentHashMap<String, CacheEntry>()
    private val throttle = Mutex()
    private var lastRequestAtMs = 0L

    /** Full day schedule: every event airing today (UTC). */
    suspend fun daySchedule(apiKey: String = DEFAULT_API_KEY): List<SportsEvent> = coroutineScope {
        val today = LocalDate.now(ZoneOffset.UTC)
        // Keyed by the ISO UTC date, so earlier days' entries stay until clearCache.
        val cached = dayCache[today.toString()]
        if (cached != null && now() - cached.fetchedAt < CACHE_TTL_MS) return@coroutineScope cached.events

        // A blank key falls back to the default.
        val key = apiKey.ifBlank { DEFAULT_API_KEY }
        // Both requests run concurrently but share the throttle, so the second starts at least 600
        // ms after the first.
        val scheduleDeferred = async { runCatching { fetchBrowseTv() }.getOrElse { emptyList() } }
        // A failed metadata fetch yields an empty map, leaving the scraped schedule unchanged.
        val metadataDeferred = async { fetchApiMetadata(today, key) }
        val schedule = scheduleDeferred.await()
        val metadata = metadataDeferred.await()
        val events = mergeApiMetadata(schedule, metadata)

        // Empty results are cached too, so a failed fetch is not retried until the TTL expires or
        // clearCache runs.
        dayCache[today.toString()] = CacheEntry(events, now())
        events
    }

    /** Events for a single channel. */
    suspend fun channelSchedule(channelId: String): List<SportsEvent> {
        val cached = channelCache[channelId]
        if (cached != null && now() - cached.fetchedAt < CACHE_TTL_MS) return cached.events

        val events = runCatching { fetchChannelSchedule(channelId) }.getOrElse { emptyList() }
        // Empty results are cached here as well, per channel.
        channelCache[channelId] = CacheEntry(events, now())
        return events
    }

    /** Drop all cached schedules. */
    fun clearCache() {
        dayCache.clear()
        channelCache.clear()
    }

    private suspend fun fetchBrowseTv(): List<SportsEvent> {
        val html = get("$baseUrl/browse_tv")
        return parseBrowseTv(html, LocalDate.now(ZoneOffset.UTC))
    }

    private suspend fun fetchChannelSchedule(channelId: String): List<SportsEvent> {
        val html = get(baseUrl + "/channel/" + channelId + "-Schedule")
        return parseChannelSchedule(html)
    }

    private suspend fun fetchApiMetadata(date: LocalDate, apiKey: String): Map<String, SportsEvent> =
        runCatching {
            val json = get("$apiBaseUrl/$apiKey/eventsday.php?d=$date")
            parseEventsDay(json)
        }.getOrElse { emptyMap() }

    private fun mergeApiMetadata(
        events: List<SportsEvent>,
        metadata: Map<String, SportsEvent>,
    ): List<SportsEvent> {
        if (events.isEmpty()) return events
        if (metadata.isEmpty()) return events

        // Output keeps the scraped order and size; API events with no scraped counterpart are
        // never added.
        return events.map { schedule ->
            val api = metadata[schedule.eventId]
            if (api != null) {
                // Keep the scraped entry's remaining fields and overlay the API data
                schedule.copy(
                    title = api.title,
                    kickoffUtcMs = api.kickoffUtcMs,
                    league = api.league,
                    sport = api.sport,
                    status = api.status,
                    homeScore = api.homeScore,
                    awayScore = api.awayScore,
                    venue = api.venue,
                    thumbUrl = api.thumbUrl,
                )
            } else {
                schedule
            }
        }
    }

    private suspend fun get(url: String): String {
        throttle.withLock {
            // Wait for what remains of the 600 ms spacing; if the last request started 200 ms ago,
            // the gap is 400 ms, and zero or negative means no wait.
            val gap = MIN_REQUEST_INTERVAL_MS - (now() - lastRequestAtMs)
            if (gap > 0) Thread.sleep(gap)
            // Stamped under the lock after any wait, so request starts are at least 600 ms apart.
            lastRequestAtMs = now()
        }
        val request = Request.Builder().url(url).header("Accept", "text/html").get().build()
        client.newCall(request).execute().use { response ->
            val body = response.body?.string().orEmpty()
            if (!response.isSuccessful) {
                throw IOException("TheSportsDB request failed (HTTP ${response.code})")
            }
            return body
        }
    }

    private fun now() = System.currentTimeMillis()

    companion object {
        // 300,000 ms is 5 minutes.
        private const val CACHE_TTL_MS = 300_000L
        private const val DEFAULT_API_KEY = "123"
        private const val MIN_REQUEST_INTERVAL_MS = 600L

        // callTimeout bounds the whole call, connect and read included.
        private val defaultClient: OkHttpClient = OkHttpClient.Builder()
            .callTimeout(12, TimeUnit.SECONDS)
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build()
    }
}
