/*
 * Builds sports TV schedules by scraping HTML pages with regular expressions. For the day view, it
 * also overlays fields from a JSON events-by-day endpoint, matched by event id. daySchedule
 * fetches the browse page and the JSON concurrently, merges them and caches the result per UTC
 * date. channelSchedule scrapes one channel's multi-day page and caches it per channel id. Every
 * request goes through get, which spaces request starts under one mutex and throws on a non-2xx
 * status.
 */
package com.syrora.data.sportsdb

import java.io.IOException
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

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
    /**
     * A parsed result plus the wall-clock time it was fetched, which is compared with CACHE_TTL_MS
     * on read.
     */
    private data class CacheEntry(val events: List<SportsEvent>, val fetchedAt: Long)

    /**
     * Keyed by the ISO UTC date, so a new UTC day misses the cache even within the TTL.
     */
    private val dayCache = ConcurrentHashMap<String, CacheEntry>()
    /**
     * Keyed by channel id; an empty result from a failed fetch is cached too, so retries wait out
     * the TTL.
     */
    private val channelCache = ConcurrentHashMap<String, CacheEntry>()
    private val throttle = Mutex()
    /**
     * Read and written only while holding throttle, so concurrent callers see one ordered sequence
     * of timestamps.
     */
    private var lastRequestAtMs = 0L

    /** Full day schedule: every event airing today (UTC). */
    suspend fun daySchedule(apiKey: String = DEFAULT_API_KEY): List<SportsEvent> = coroutineScope {
        val today = LocalDate.now(ZoneOffset.UTC)
        val cached = dayCache[today.toString()]
        // A result fetched at t=0 is served at t=299,999 ms; at t=300,000 it is fetched again.
        if (cached != null && now() - cached.fetchedAt < CACHE_TTL_MS) return@coroutineScope cached.events

        // A blank key falls back to the default key.
        val key = apiKey.ifBlank { DEFAULT_API_KEY }
        // Both fetches start at once, but get's throttle still makes the second request wait up to
        // 600 ms after the first starts.
        val scheduleDeferred = async { runCatching { fetchBrowseTv() }.getOrElse { emptyList() } }
        val metadataDeferred = async { fetchApiMetadata(today, key) }
        val schedule = scheduleDeferred.await()
        val metadata = metadataDeferred.await()
        val events = mergeApiMetadata(schedule, metadata)

        // Stored even when both fetches failed, so an empty day is served until the TTL expires.
        dayCache[today.toString()] = CacheEntry(events, now())
        events
    }

    /** Events for a single channel. */
    suspend fun channelSchedule(channelId: String): List<SportsEvent> {
        val cached = channelCache[channelId]
        if (cached != null && now() - cached.fetchedAt < CACHE_TTL_MS) return cached.events

        // Cancellation is rethrown so the caller's coroutine stops; any other failure becomes an
        // empty list.
        val events = runCatching { fetchChannelSchedule(channelId) }.getOrElse {
            if (it is CancellationException) throw it
            emptyList()
        }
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
        // Each card's time is combined with the current UTC date.
        return parseBrowseTv(html, LocalDate.now(ZoneOffset.UTC))
    }

    private suspend fun fetchChannelSchedule(channelId: String): List<SportsEvent> {
        // The page path is built as /channel/{id}-Schedule.
        val html = get(baseUrl + "/channel/" + channelId + "-Schedule")
        return parseChannelSchedule(html)
    }

    private suspend fun fetchApiMetadata(date: LocalDate, apiKey: String): Map<String, SportsEvent> =
        runCatching {
            // On failure this yields an empty map, which leaves the scraped events unchanged after
            // merging.
            val json = get("$apiBaseUrl/$apiKey/eventsday.php?d=$date")
            parseEventsDay(json)
        }.getOrElse { emptyMap() }

    private fun mergeApiMetadata(
        events: List<SportsEvent>,
        metadata: Map<String, SportsEvent>,
    ): List<SportsEvent> {
        if (events.isEmpty()) return events
        // With no scraped events or no metadata there is nothing to overlay, so the scraped list
        // is returned as is.
        if (metadata.isEmpty()) return events

        // Only scraped events are returned; the API map enriches them by eventId and never adds
        // events of its own.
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
            // Remaining wait: if the last request started 200 ms ago, gap is 400, so this sleeps
            // 400 ms; a gap of zero or less means no wait.
            val gap = MIN_REQUEST_INTERVAL_MS - (now() - lastRequestAtMs)
            if (gap > 0) Thread.sleep(gap)
            // Stamped after the wait and before the call, so the spacing is measured between
            // request starts, not completions.
            lastRequestAtMs = now()
        }
        val request = Request.Builder().url(url).header("Accept", "text/html").get().build()
        // execute runs the call on the current thread, and use closes the response when the block
        // exits.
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
        // Five minutes.
        private const val CACHE_TTL_MS = 300_000L
        private const val DEFAULT_API_KEY = "123"
        private const val MIN_REQUEST_INTERVAL_MS = 600L

        // callTimeout caps the whole call, connecting and reading included, at 12 seconds.
        private val defaultClient: OkHttpClient = OkHttpClient.Builder()
            .callTimeout(12, TimeUnit.SECONDS)
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build()
    }
}

// ── regex parsing of the public browse pages ────────────────────────────────

private val TV_CARD_REGEX = Regex("<td class='tv-event-card'.*?</td>", RegexOption.DOT_MATCHES_ALL)
/**
 * Captures the numeric event id and the slug after it, stopping at a quote or the start of a tag.
 */
private val EVENT_LINK_REGEX = Regex("""/event/(\d+)-([^'"<]+)""")
/**
 * Matches a time such as 9:30 or 19:30 followed by UTC.
 */
private val TV_TIME_REGEX = Regex("""(\d{1,2}:\d{2})\s*UTC""")
/**
 * Groups: 1 is the flag file name, used as the country; 2 is the numeric channel id; 3 is the link
 * text, used as the name.
 */
private val CHANNEL_REGEX = Regex("""flags/([^']+)\.svg'[^>]*>\s*<a href='/channel/(\d+)-[^']*-Schedule'/?>\s*([^<]+)</a>""")

/**
 * Captures the day label between <h2><br> and </h2>.
 */
private val CHANNEL_HEADER_REGEX = Regex("""<h2><br>([^<]+)</h2>""")
/**
 * Groups: 1 event id, 2 slug, 3 title attribute, 4 link text, 5 the parenthesised time such as
 * 19:30 UTC.
 */
private val CHANNEL_EVENT_REGEX = Regex(
    """<a href='/event/(\d+)-([^'"]+)'[^>]*>.*?title='([^']*)'[^>]*>.*?\s([^<]*)</a>\s*\(([^)]+)\)""",
    RegexOption.DOT_MATCHES_ALL,
)

/**
 * TV browse page -> events with kickoff times (UTC) and broadcast channels,
 * sorted by kickoff. Page times are UTC; the date is the requested one.
 */
fun parseBrowseTv(html: String, date: LocalDate): List<SportsEvent> =
    TV_CARD_REGEX.findAll(html).mapNotNull { block ->
        val link = EVENT_LINK_REGEX.find(block.value) ?: return@mapNotNull null
        val eventId = link.groupValues[1]
        val title = titleFromSlug(link.groupValues[2])
        // A card without an event link or a UTC time is dropped rather than given a guessed
        // kickoff.
        val timeMatch = TV_TIME_REGEX.find(block.value) ?: return@mapNotNull null
        val timeValue = timeMatch.groupValues[1]
        val millis = utcMillis(date, timeValue)
        // A card can list several channels; each channel match becomes one SportsChannel.
        val channels = CHANNEL_REGEX.findAll(block.value).map {
            SportsChannel(channelId = it.groupValues[2], name = it.groupValues[3].trim(), country = it.groupValues[1])
        }.toList()
        SportsEvent(
            eventId = eventId,
            title = title,
            kickoffUtcMs = millis,
            channels = channels,
        )
    }.sortedBy { it.kickoffUtcMs }.toList()

/**
 * Channel schedule page -> that channel's listings.
 * The page lists several days under <h2><br>Date</h2> headers; times are
 * UTC, so kickoffs stay in the same reference.
 */
fun parseChannelSchedule(html: String): List<SportsEvent> {
    val today = java.time.LocalDate.now(java.time.ZoneOffset.UTC)
    val dayHeaders = CHANNEL_HEADER_REGEX.findAll(html).toList()
    val events = mutableListOf<SportsEvent>()
    // Starts at -1 so that a first header that is neither today nor tomorrow gets offset 0: for
    // example, Sat, Sun gives 0, 1, while Today, Sat gives 0, 1.
    var dayOffset = -1
    dayHeaders.forEachIndexed { index, header ->
        val label = header.groupValues[1].trim()
        // Headers that are neither "today" nor "tomorrow" follow the previous day
        dayOffset = when {
            label.contains("today", ignoreCase = true) -> 0
            label.contains("tomorrow", ignoreCase = true) -> 1
            else -> dayOffset + 1
        }
        val date = today.plusDays(dayOffset.toLong())
        // A day's block runs from the header's last character to the start of the next header, or
        // to the end of the page for the last header.
        val blockStart = header.range.last
        val blockEnd = if (index + 1 < dayHeaders.size) dayHeaders[index + 1].range.first else html.length
        CHANNEL_EVENT_REGEX.findAll(html.substring(blockStart, blockEnd)).forEach { match ->
            val rawTitle = match.groupValues[3].ifBlank { titleFromSlug(match.groupValues[2]) }.trim()
            events += SportsEvent(
                eventId = match.groupValues[1],
                title = rawTitle,
                kickoffUtcMs = utcMillis(date, match.groupValues[5].substringBefore(" UTC").trim()),
            )
        }
    }
    return events.sortedBy { it.kickoffUtcMs }
}

/**
 * Day events JSON -> events keyed by event id: status, scores, venue, poster.
 * Dates in the JSON are in the same UTC reference as the page times.
 */
fun parseEventsDay(html: String): Map<String, SportsEvent> {
    // Input that is not a JSON object, or that has no events array, yields an empty map.
    val payload = runCatching { JSONObject(html) }.getOrNull() ?: return emptyMap()
    val events = payload.optJSONArray("events") ?: return emptyMap()
    val result = HashMap<String, SportsEvent>()
    for (index in 0 until events.length()) {
        val event = events.optJSONObject(index) ?: continue
        val id = event.optString("idEvent") ?: continue
        val day = event.optString("dateEvent")
        // Events without a time are skipped, as are events whose date does not parse.
        val time = event.optString("strTime").takeUnless { it.isBlank() } ?: continue
        val date = runCatching { java.time.LocalDate.parse(day) }.getOrNull() ?: continue
        result[id] = SportsEvent(
            eventId = id,
            title = event.optString("strEvent"),
            kickoffUtcMs = utcMillis(date, time.take(5)),
            league = event.optString("strLeague").ifBlank { null },
            sport = event.optString("strSport").ifBlank { null },
            status = event.optString("strStatus").ifBlank { null },
            homeScore = event.optInt("intHomeScore", -1).takeIf { it >= 0 },
            awayScore = event.optInt("intAwayScore", -1).takeIf { it >= 0 },
            venue = event.optString("strVenue").ifBlank { null },
            thumbUrl = event.optString("strEventThumb").ifBlank { null },
        )
    }
    return result
}

// ── pure helpers ─────────────────────────────────────────────────────────────

/** UTC epoch millis of [date] at `HH:mm`; midnight UTC when the time doesn't parse. */
private fun utcMillis(date: LocalDate, hhmm: String): Long {
    // Pads a single-digit hour, so 9:30 becomes 09:30; any other value is cut to five characters,
    // so 19:30:00 becomes 19:30.
    val padded = if (hhmm.length == 4 && hhmm[1] == ':') "0$hhmm" else hhmm.take(5)
    val time = runCatching { java.time.LocalTime.parse(padded) }.getOrNull()
        ?: return date.atStartOfDay(java.time.ZoneOffset.UTC).toInstant().toEpochMilli()
    return java.time.OffsetDateTime.of(date, time, java.time.ZoneOffset.UTC).toInstant().toEpochMilli()
}

/** `arsenal-vs-chelsea-2` -> `Arsenal vs Chelsea 2`. */
private fun titleFromSlug(slug: String): String {
    // URL-decodes the slug and keeps it unchanged if decoding throws, for example on a malformed %
    // escape.
    val decoded = runCatching { java.net.URLDecoder.decode(slug, "UTF-8") }.getOrDefault(slug)
    return decoded.split('-').joinToString(" ") {
        // Each dash-separated word gets its first letter upper-cased in the root locale, except
        // vs, which stays lower case.
        if (it.equals("vs", ignoreCase = true)) "vs" else it.replaceFirstChar { ch -> ch.titlecase(Locale.ROOT) }
    }
}
