/*
 * Fills gaps in local VOD series and episode entities with data from the TVMaze public API. Both
 * enrich methods go through lookupSeriesMetadata, which normalizes the title, checks a
 * per-instance cache of matches and a set of titles that found none, and otherwise runs one search
 * and keeps only an unambiguous result. Episode lists are fetched once per show id, cached, and
 * matched on season and episode number. Searches and episode fetches share requestMutex and
 * lastRequestAtMs, so one client's requests run one at a time and start at least
 * MIN_REQUEST_INTERVAL_MS apart.
 */
package com.syrora.data.tvmaze

import com.syrora.data.db.entity.VodEpisodeEntity
import com.syrora.data.db.entity.VodItemEntity
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONArray
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import kotlin.math.abs

/**
 * searcher replaces only the title search; episode lists still come from fetchEpisodes over HTTP.
 */
class TvMazeClient(
    private val searcher: suspend (String) -> List<TvMazeShowSearchResult> = { query -> fetchSearchResults(query) }
) {
    // Keyed by normalizeTitle output and holds matches for the life of the instance; the shown
    // code never removes entries.
    private val cache = ConcurrentHashMap<String, TvMazeSeriesMetadata>()
    private val episodeCache = ConcurrentHashMap<Int, List<TvMazeEpisodeMetadata>>()
    // A title lands here whenever the search yields no single match, including when the HTTP call
    // returned no results because of a non-success response, and this instance never searches it
    // again.
    private val missingTitles = ConcurrentHashMap.newKeySet<String>()
    private val requestMutex = Mutex()
    // Read and written only while requestMutex is held.
    private var lastRequestAtMs = 0L

    suspend fun enrichSeries(item: VodItemEntity): VodItemEntity {
        // Only the four text fields decide this, so an item missing just rating or year is
        // returned without a lookup.
        if (!item.isSeries || !needsEnrichment(item)) {
            return item
        }

        val matched = lookupSeriesMetadata(item.name, item.year) ?: return item
        // Plot and genre count as missing when blank, but the URLs, rating and year are replaced
        // only when null.
        return item.copy(
            posterUrl = item.posterUrl ?: matched.posterUrl,
            backdropUrl = item.backdropUrl ?: matched.backdropUrl,
            rating = item.rating ?: matched.rating,
            year = item.year ?: matched.year,
            plot = item.plot?.ifBlank { null } ?: matched.plot,
            genre = item.genre?.ifBlank { null } ?: matched.genre,
        )
    }

    suspend fun enrichEpisodes(
        series: VodItemEntity,
        episodes: List<VodEpisodeEntity>
    ): List<VodEpisodeEntity> {
        if (!series.isSeries || episodes.isEmpty()) {
            return episodes
        }

        // Keep fast-path for source-rich episode payloads: avoid remote calls when no field is missing.
        if (episodes.none(::needsEpisodeEnrichment)) {
            return episodes
        }

        // A missing series match or a null show id leaves every episode unchanged.
        val lookup = lookupSeriesMetadata(series.name, series.year) ?: return episodes
        val showId = lookup.showId ?: return episodes
        // An empty list from a failed fetch is cached too, so that show is not fetched again by
        // this instance.
        val candidates = episodeCache.getOrPut(showId) { fetchEpisodesWithThrottle(showId) }
        // If TVMaze lists the same season and episode twice, associateBy keeps the later entry.
        val byEpisode = candidates.associateBy { it.seasonNum to it.episodeNum }

        // Plot and release date count as missing when they are placeholders, for example plot
        // "N/A" becomes match.plot, while duration and rating are filled only when null.
        return episodes.map { episode ->
            val match = byEpisode[episode.seasonNum to episode.episodeNum] ?: return@map episode
            episode.copy(
                plot = episode.plot.ifPlaceholder() ?: match.plot,
                duration = episode.duration ?: match.durationMinutes,
                releaseDate = episode.releaseDate.ifPlaceholder() ?: match.releaseDate,
                rating = episode.rating ?: match.rating
            )
        }
    }

    internal suspend fun lookupSeriesMetadata(
        rawTitle: String,
        preferredYear: Int?
    ): TvMazeSeriesMetadata? {
        // For example "US: Law & Order (2001)" is cut to "Law & Order" by buildQueryTitle and then
        // becomes "law and order".
        val key = normalizeTitle(rawTitle)
        if (key.isBlank()) {
            return null
        }

        cache[key]?.let { return it }
        if (key in missingTitles) {
            return null
        }

        // The search sends the cleaned title with its original case and punctuation, while
        // matching compares normalized keys.
        val queryTitle = buildQueryTitle(rawTitle)
        val results = searchWithThrottle(queryTitle)
        return selectBestMatch(
            normalizedTitle = key,
            preferredYear = preferredYear,
            results = results
        )?.toMetadata().also { metadata ->
            if (metadata != null) {
                cache[key] = metadata
            } else {
                missingTitles += key
            }
        }
    }

    private fun needsEnrichment(item: VodItemEntity): Boolean {
        return item.posterUrl.isNullOrBlank() ||
            item.backdropUrl.isNullOrBlank() ||
            item.plot.isNullOrBlank() ||
            item.genre.isNullOrBlank()
    }

    private fun needsEpisodeEnrichment(episode: VodEpisodeEntity): Boolean {
        // Rating is not checked, so episodes missing only a rating do not trigger remote calls.
        return episode.plot.ifPlaceholder() == null || episode.duration == null || episode.releaseDate.ifPlaceholder() == null
    }

    private fun String?.ifPlaceholder(): String? {
        // Treats null, blank and the literal words "null", "n/a" and "none" in any case as absent.
        return if (isNullOrBlank() || equals("null", ignoreCase = true) || equals("n/a", ignoreCase = true) || equals("none", ignoreCase = true)) {
            null
        } else {
            this
        }
    }

    private suspend fun searchWithThrottle(query: String): List<TvMazeShowSearchResult> {
        return requestMutex.withLock {
            // With the last request at 1000 ms and now at 1200 ms, sinceLast is 200 and the wait
            // is 400 ms; the delay runs while the lock is held, so other callers queue behind it.
            val sinceLast = System.currentTimeMillis() - lastRequestAtMs
            val waitMs = (MIN_REQUEST_INTERVAL_MS - sinceLast).coerceAtLeast(0L)
            if (waitMs > 0L) {
                delay(waitMs)
            }
            // The timestamp is taken before the call, so spacing is measured between call starts,
            // not from when a response arrives.
            lastRequestAtMs = System.currentTimeMillis()
            searcher(query)
        }
    }

    private suspend fun fetchEpisodesWithThrottle(showId: Int): List<TvMazeEpisodeMetadata> {
        // Shares the lock and timestamp with searchWithThrottle, so searches and episode fetches
        // are spaced against each other.
        return requestMutex.withLock {
            val sinceLast = System.currentTimeMillis() - lastRequestAtMs
            val waitMs = (MIN_REQUEST_INTERVAL_MS - sinceLast).coerceAtLeast(0L)
            if (waitMs > 0L) {
                delay(waitMs)
            }
            lastRequestAtMs = System.currentTimeMillis()
            fetchEpisodes(showId)
        }
    }

    private fun selectBestMatch(
        normalizedTitle: String,
        preferredYear: Int?,
        results: List<TvMazeShowSearchResult>
    ): TvMazeShowSearchResult? {
        if (results.isEmpty()) {
            return null
        }

        // Exact matches on the normalized name are tried first; token matching is the fallback
        // only when none exist.
        val exactMatches = results.filter { normalizeTitle(it.name) == normalizedTitle }
        if (exactMatches.isNotEmpty()) {
            return pickByYearPreference(exactMatches, preferredYear)
        }

        // Token sets ignore order, repeats and one-letter words, so "Office, The" ("office the")
        // matches "the office".
        val normalizedTokens = titleTokens(normalizedTitle)
        // A title made only of one-letter words has no tokens and gets no fuzzy match.
        if (normalizedTokens.isEmpty()) {
            return null
        }

        return results
            .filter { titleTokens(normalizeTitle(it.name)) == normalizedTokens }
            .takeIf { it.isNotEmpty() }
            ?.let { fuzzyCandidates ->
                pickByYearPreference(fuzzyCandidates, preferredYear)
            }
    }

    private fun pickByYearPreference(
        candidates: List<TvMazeShowSearchResult>,
        preferredYear: Int?
    ): TvMazeShowSearchResult? {
        // A single candidate is accepted without any year check.
        if (candidates.size == 1) {
            return candidates.first()
        }

        // Several candidates with no year to separate them count as ambiguous.
        if (preferredYear == null) {
            return null
        }

        // With premieres 2005 and 2010 and preferred year 2006, no candidate shares the year,
        // nearYear holds only 2005, and that show is chosen.
        val sameYear = candidates.filter { it.premieredYear == preferredYear }
        if (sameYear.size == 1) {
            return sameYear.first()
        }

        val nearYear = candidates.filter {
            it.premieredYear != null && abs((it.premieredYear) - preferredYear) <= 1
        }
        // Two or more shows within a year of the preferred one give null rather than a guess.
        return nearYear.singleOrNull()
    }

    private fun TvMazeShowSearchResult.toMetadata(): TvMazeSeriesMetadata {
        // A blank summary becomes null and genres are joined with ", ", or null when the list is
        // empty.
        return TvMazeSeriesMetadata(
            posterUrl = posterUrl,
            backdropUrl = backdropUrl,
            year = premieredYear,
            plot = summary?.takeIf { it.isNotBlank() },
            genre = genres.takeIf { it.isNotEmpty() }?.joinToString(", "),
            rating = rating,
            showId = showId
        )
    }

    companion object {
        private const val MIN_REQUEST_INTERVAL_MS = 600L
        /** The TVMaze API host; a setting so a run can point it at a local stand-in. */
        @Volatile var apiBaseUrl = "https://api.tvmaze.com"
        private val TVMAZE_BASE_URL get() = "$apiBaseUrl/search/shows"
        private val TVMAZE_SHOWS_BASE_URL get() = "$apiBaseUrl/shows"

        /**
         * One client in the companion is shared by every TvMazeClient instance.
         */
        private val httpClient = OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build()

        /**
         * A non-success status or an empty body yields an empty list, while an IOException from
         * execute or a JSONException from a malformed body reaches the caller, because no enrich
         * method catches them.
         */
        suspend fun fetchSearchResults(query: String): List<TvMazeShowSearchResult> {
            val requestUrl = TVMAZE_BASE_URL.toHttpUrl().newBuilder()
                .addQueryParameter("q", query)
                .build()

            val request = Request.Builder()
                .url(requestUrl)
                .header("Accept", "application/json")
                .build()

            return httpClient.newCall(request).execute().use { response ->
                if (!response.isSuccessful) {
                    return@use emptyList()
                }
                val body = response.body?.string().orEmpty()
                if (body.isBlank()) {
                    return@use emptyList()
                }
                parseSearchResults(JSONArray(body))
            }
        }

        private fun parseSearchResults(array: JSONArray): List<TvMazeShowSearchResult> {
            val results = mutableListOf<TvMazeShowSearchResult>()
            for (index in 0 until array.length()) {
                // Entries that are not objects or lack a "show" object are skipped.
                val entry = array.optJSONObject(index) ?: continue
                val show = entry.optJSONObject("show") ?: continue
                val image = show.optJSONObject("image")
                val rating = show.optJSONObject("rating")
                val genres = buildList {
                    val array = show.optJSONArray("genres")
                    if (array != null) {
                        for (genreIndex in 0 until array.length()) {
                            val genre = array.optString(genreIndex)
                            if (genre.isNotBlank()) {
                                add(genre)
                            }
                        }
                    }
                }
                // premieredYear takes the first four characters, so "2011-04-17" gives 2011. The
                // poster prefers the original image over the medium one, and the backdrop uses
                // only the original, so both can hold the same URL. An average of 0 or NaN and an
                // id of 0 or less (optInt returns 0 when missing) become null.
                results += TvMazeShowSearchResult(
                    name = show.optString("name"),
                    premieredYear = show.optString("premiered").takeIf { it.length >= 4 }?.substring(0, 4)?.toIntOrNull(),
                    posterUrl = image?.optString("original")?.takeIf { it.isNotBlank() }
                        ?: image?.optString("medium")?.takeIf { it.isNotBlank() },
                    backdropUrl = image?.optString("original")?.takeIf { it.isNotBlank() },
                    summary = stripHtml(if (show.isNull("summary")) null else show.optString("summary")),
                    genres = genres,
                    rating = rating?.optDouble("average")?.takeIf { !it.isNaN() && it > 0.0 },
                    showId = show.optInt("id").takeIf { it > 0 }
                )
            }
            return results
        }

        private fun fetchEpisodes(showId: Int): List<TvMazeEpisodeMetadata> {
            val url = "$TVMAZE_SHOWS_BASE_URL/$showId/episodes".toHttpUrl()
            val request = Request.Builder()
                .url(url)
                .header("Accept", "application/json")
                .build()
            return httpClient.newCall(request).execute().use { response ->
                if (!response.isSuccessful) {
                    return@use emptyList()
                }
                val body = response.body?.string().orEmpty()
                if (body.isBlank()) {
                    return@use emptyList()
                }
                parseEpisodes(JSONArray(body))
            }
        }

        private fun parseEpisodes(array: JSONArray): List<TvMazeEpisodeMetadata> {
            val episodes = mutableListOf<TvMazeEpisodeMetadata>()
            for (index in 0 until array.length()) {
                val node = array.optJSONObject(index) ?: continue
                // optInt gives 0 for a missing field, so a missing season passes as season 0 while
                // a missing number is dropped.
                val season = node.optInt("season").takeIf { it >= 0 } ?: continue
                val number = node.optInt("number").takeIf { it > 0 } ?: continue
                val rating = node.optJSONObject("rating")?.optDouble("average")?.takeIf { !it.isNaN() && it > 0.0 }
                episodes += TvMazeEpisodeMetadata(
                    seasonNum = season,
                    episodeNum = number,
                    plot = stripHtml(if (node.isNull("summary")) null else node.optString("summary")),
                    durationMinutes = node.optInt("runtime").takeIf { it > 0 },
                    releaseDate = node.optString("airdate").takeIf { it.isNotBlank() },
                    rating = rating
                )
            }
            return episodes
        }

        internal fun buildQueryTitle(rawTitle: String): String {
            var title = rawTitle
            // Removes a leading tag of up to six uppercase letters, digits or plus signs followed
            // by a dash or colon.
            title = title.replace(Regex("^\\s*[A-Z0-9+]{1,6}\\s*[-:]\\s*"), "")
            // Removes one leading quality label followed by whitespace.
            title = title.replace(Regex("^\\s*(4K|1080P|720P|HD|SD)\\s+"), "")
            // Removes a four-digit number in parentheses anywhere in the title.
            title = title.replace(Regex("\\(\\d{4}\\)"), "")
            // Removes a parenthesized two- or three-letter uppercase code such as "(US)".
            title = title.replace(Regex("\\s*\\([A-Z]{2,3}\\)"), "")
            // Removes a trailing bare four-digit year, so "Dark 2017" becomes "Dark".
            title = title.replace(Regex("\\b\\d{4}\\b$"), "")
            title = title.replace(Regex("\\s+"), " ")
            return title.trim()
        }

        internal fun normalizeTitle(rawTitle: String): String {
            var normalized = buildQueryTitle(rawTitle)
            normalized = normalized.lowercase(Locale.US)
            normalized = normalized.replace("&", " and ")
            // Any character outside ASCII letters, digits and spaces, accented letters included,
            // becomes a space.
            normalized = normalized.replace(Regex("[^a-z0-9 ]"), " ")
            normalized = normalized.replace(Regex("\\s+"), " ")
            return normalized.trim()
        }

        private fun titleTokens(normalizedTitle: String): Set<String> {
            return normalizedTitle.split(' ').map { it.trim() }.filter { it.length > 1 }.toSet()
        }

        private fun stripHtml(value: String?): String? {
            if (value.isNullOrBlank()) {
                return null
            }
            // Tags become spaces before whitespace is collapsed, so "<p>Hi</p>" gives "Hi"; HTML
            // entities are left as they are.
            val withoutTags = value.replace(Regex("<[^>]+>"), " ")
            return withoutTags.replace(Regex("\\s+"), " ").trim().ifBlank { null }
        }
    }
}
