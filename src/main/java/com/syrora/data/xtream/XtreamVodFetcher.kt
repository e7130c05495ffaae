/*
 * Retrieves movie and series catalog data from an Xtream Codes style `player_api.php` endpoint,
 * parses the JSON into Xtream models and maps those models to database entities. Every public
 * fetch goes through getRaw, which adds the credentials and an `action` parameter to the URL, runs
 * a blocking OkHttp call and returns the body text; each fetcher then parses that text as a JSON
 * array or object. Bulk list results feed mapToEntity or mapSeriesToEntity together with a
 * category id-to-name map and a generation number. Detail results fill gaps through
 * mergeMovieDetail or episode mapping. Apart from the HTTP client the class keeps no state, and
 * placeholder text such as blank, "null" or "none" is dropped by contentText and contentValue.
 */
package com.syrora.data.xtream

import com.syrora.data.db.entity.VodEpisodeEntity
import com.syrora.data.db.entity.VodItemEntity
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONArray
import org.json.JSONObject
import java.util.concurrent.TimeUnit

/**
 * Fetches VOD catalog data from an Xtream Codes API server.
 *
 * Endpoints used:
 * - `get_vod_categories` — list of VOD categories
 * - `get_vod_streams`    — bulk list of movies
 * - `get_vod_info`       — per-movie detail
 * - `get_series_categories` — list of series categories
 * - `get_series`          — bulk list of series
 * - `get_series_info`     — per-series seasons + episodes
 */
class XtreamVodFetcher(
    private val httpClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .build()
) {
    companion object {
        private const val TAG = "XtreamVodFetcher"
    }

    // ── Movies ──────────────────────────────────────────────────────────

    /** Fetch VOD categories from the Xtream API. */
    fun getVodCategories(
        serverUrl: String,
        username: String,
        password: String
    ): List<XtreamCategory> {
        val raw = getRaw(serverUrl, username, password, mapOf(
            "action" to "get_vod_categories"
        ))
        // Throws JSONException when the body is not a JSON array, for example an error object, so
        // callers see a parse failure instead of an empty list.
        return XtreamJson.parseCategories(JSONArray(raw))
    }

    /** Fetch all VOD streams (movies). */
    fun getVodStreams(
        serverUrl: String,
        username: String,
        password: String,
        categoryId: Int? = null
    ): List<XtreamVodStream> {
        // `category_id` is sent only when a category is given; leaving it out asks the server for
        // every movie in one response.
        val params = buildMap {
            put("action", "get_vod_streams")
            categoryId?.let { put("category_id", it.toString()) }
        }
        val raw = getRaw(serverUrl, username, password, params)
        return parseVodStreams(JSONArray(raw))
    }

    /** Fetch detailed info for a single movie. Returns null if the movie info is unavailable. */
    fun getVodInfo(
        serverUrl: String,
        username: String,
        password: String,
        vodId: Int
    ): XtreamVodDetail? {
        val raw = getRaw(serverUrl, username, password, mapOf(
            "action" to "get_vod_info",
            "vod_id" to vodId.toString()
        ))
        // A body that is not a JSON object throws here. Null is returned only when the object
        // parses but has no usable `info` object.
        val json = JSONObject(raw)
        return parseVodInfo(json)
    }

    /**
     * Merge base VOD item data with detailed info, filling in missing fields.
     * Only overrides base with detail value if detail value is non-null and non-blank.
     */
    fun mergeMovieDetail(
        item: VodItemEntity,
        detail: XtreamVodDetail
    ): VodItemEntity {
        return item.copy(
            name = detail.name?.contentValue() ?: item.name,
            posterUrl = detail.posterUrl?.contentValue() ?: item.posterUrl,
            backdropUrl = detail.backdropUrl?.contentValue() ?: item.backdropUrl,
            rating = detail.rating?.contentValue()?.toDoubleOrNull() ?: item.rating,
            year = detail.year ?: item.year,
            duration = parseDurationMinutes(detail.duration) ?: item.duration,
            plot = detail.plot?.contentValue() ?: item.plot,
            genre = detail.genre?.contentValue() ?: item.genre,
            director = detail.director?.contentValue() ?: item.director,
            cast = detail.cast?.contentValue() ?: item.cast
        )
    }

    // ── Series ──────────────────────────────────────────────────────────

    /** Fetch series categories from the Xtream API. */
    fun getSeriesCategories(
        serverUrl: String,
        username: String,
        password: String
    ): List<XtreamCategory> {
        val raw = getRaw(serverUrl, username, password, mapOf(
            "action" to "get_series_categories"
        ))
        return XtreamJson.parseCategories(JSONArray(raw))
    }

    /** Fetch all series. */
    fun getSeries(
        serverUrl: String,
        username: String,
        password: String,
        categoryId: Int? = null
    ): List<XtreamSeriesItem> {
        // Builds the same optional category filter as getVodStreams; without it the whole series
        // list is requested.
        val params = buildMap {
            put("action", "get_series")
            categoryId?.let { put("category_id", it.toString()) }
        }
        val raw = getRaw(serverUrl, username, password, params)
        return parseSeries(JSONArray(raw))
    }

    /** Fetch all seasons/episodes for one series. Returns null when the series info is unavailable. */
    fun getSeriesInfo(
        serverUrl: String,
        username: String,
        password: String,
        seriesId: Int
    ): XtreamSeriesDetail? {
        val raw = getRaw(serverUrl, username, password, mapOf(
            "action" to "get_series_info",
            "series_id" to seriesId.toString()
        ))
        // As with getVodInfo, malformed JSON throws; null comes back only when the object lacks an
        // `episodes` object.
        val json = JSONObject(raw)
        return parseSeriesInfo(json)
    }

    // ── Mapping ─────────────────────────────────────────────────────────

    /**
     * Map a [XtreamVodStream] + parsed category map to a [VodItemEntity].
     */
    fun mapToEntity(
        stream: XtreamVodStream,
        playlistId: String,
        categories: Map<Int, String>,
        generation: Long
    ): VodItemEntity {
        // The id joins playlist and server id, so stream 123 in playlist "p1" becomes
        // "p1_vod_123". The `_vod_` and `_series_` markers keep a movie and a series that share a
        // numeric id apart. The stream URL and duration stay null here, and the generation passed
        // in is stored as lastSeenGeneration.
        return VodItemEntity(
            vodId = "${playlistId}_vod_${stream.streamId}",
            playlistId = playlistId,
            name = stream.name ?: "Unknown",
            sourceStreamId = stream.streamId.toString(),
            streamUrl = null,
            containerExtension = stream.containerExtension,
            categoryName = categories[stream.categoryId],
            categoryId = stream.categoryId,
            posterUrl = stream.streamIcon,
            backdropUrl = null,
            rating = stream.rating?.toDoubleOrNull(),
            year = stream.year,
            duration = null,
            plot = stream.plot,
            genre = stream.genre,
            director = stream.director,
            cast = stream.cast,
            isSeries = false,
            lastSeenGeneration = generation
        )
    }

    /** Map an [XtreamSeriesItem] to a [VodItemEntity]. */
    fun mapSeriesToEntity(
        series: XtreamSeriesItem,
        playlistId: String,
        categories: Map<Int, String>,
        generation: Long
    ): VodItemEntity {
        // Uses the `_series_` id namespace, so series 77 in "p1" becomes "p1_series_77". Only the
        // first backdrop path is kept, and year and duration stay null because the bulk series
        // list does not provide them here.
        return VodItemEntity(
            vodId = "${playlistId}_series_${series.seriesId}",
            playlistId = playlistId,
            name = series.name ?: "Unknown",
            sourceStreamId = series.seriesId.toString(),
            streamUrl = null,
            containerExtension = null,
            categoryName = categories[series.categoryId],
            categoryId = series.categoryId,
            posterUrl = series.cover,
            backdropUrl = series.backdropPath?.firstOrNull(),
            rating = series.rating?.toDoubleOrNull(),
            year = null,
            duration = null,
            plot = series.plot,
            genre = series.genre,
            director = series.director,
            cast = series.cast,
            isSeries = true,
            lastSeenGeneration = generation
        )
    }

    /** Map an [XtreamEpisode] to a [VodEpisodeEntity]. */
    fun mapEpisodeToEntity(
        seriesVodId: String,
        seasonNum: Int,
        episodeNum: Int,
        episode: XtreamEpisode,
        generation: Long
    ): VodEpisodeEntity {
        // Season and episode numbers come from the caller's arguments, not from the episode's own
        // episodeNum field. Duration goes through the same minutes conversion used for movies.
        return VodEpisodeEntity(
            seriesVodId = seriesVodId,
            seasonNum = seasonNum,
            episodeNum = episodeNum,
            title = episode.title,
            streamUrl = null,
            sourceStreamId = episode.id?.toString(),
            streamExtension = episode.containerExtension,
            plot = episode.info?.plot,
            duration = parseDurationMinutes(episode.info?.duration),
            releaseDate = episode.info?.releaseDate,
            rating = episode.info?.rating?.toDoubleOrNull(),
            lastSeenGeneration = generation
        )
    }

    // ── Private parsing ─────────────────────────────────────────────────

    private fun parseVodStreams(array: JSONArray): List<XtreamVodStream> {
        val results = mutableListOf<XtreamVodStream>()
        // Entries are handled in server order. getInt on `stream_id` throws if any entry lacks a
        // numeric id, and that aborts the whole list.
        for (i in 0 until array.length()) {
            val obj = array.getJSONObject(i)
            // categoryId and year are null only when the key is absent; a key that is present but
            // not numeric gives optInt's default of 0.
            results.add(XtreamVodStream(
                streamId = obj.getInt("stream_id"),
                name = obj.optString("name"),
                streamIcon = obj.optString("stream_icon"),
                categoryId = if (obj.has("category_id")) obj.optInt("category_id") else null,
                containerExtension = obj.optString("container_extension"),
                rating = obj.optString("rating"),
                year = if (obj.has("year")) obj.optInt("year") else null,
                plot = obj.optString("plot"),
                genre = obj.optString("genre"),
                director = obj.optString("director"),
                cast = obj.optString("cast")
            ))
        }
        return results
    }

    private fun parseVodInfo(obj: JSONObject?): XtreamVodDetail? {
        // Movie details live under `info`; without that object there is nothing to return.
        val info = obj?.optJSONObject("info") ?: return null
        // Some servers send backdrop_path as an array and others as a string. The first array
        // element is tried first, then the string form, and an absent array element reads as empty
        // so that contentValue turns it into null.
        val backdropFromArray = info.optJSONArray("backdrop_path")
        val backdrop = (backdropFromArray?.optString(0)?.contentValue())
            ?: info.optString("backdrop_path").contentValue()

        // Each field tries its keys in order and takes the first one with real content. For
        // example, plot uses `plot`, then `description`, then `overview`, and the poster prefers
        // `movie_image` over `cover_big` and `cover`.
        return XtreamVodDetail(
            name = info.contentText("name", "title"),
            plot = info.contentText("plot", "description", "overview"),
            genre = info.contentText("genre"),
            director = info.contentText("director"),
            cast = info.contentText("cast", "actors"),
            rating = info.contentText("rating", ""),
            year = info.optInt("year").takeIf { it > 0 }
                ?: info.contentText("releasedate", "releaseDate")?.take(4)?.toIntOrNull(),
            duration = info.contentText("duration", "runtime"),
            posterUrl = info.contentText("movie_image", "cover_big", "cover"),
            backdropUrl = backdrop
        )
    }

    private fun parseSeries(array: JSONArray): List<XtreamSeriesItem> {
        val items = mutableListOf<XtreamSeriesItem>()
        for (i in 0 until array.length()) {
            val obj = array.getJSONObject(i)
            // Every backdrop entry is copied in order, blanks included; mapSeriesToEntity later
            // keeps only the first one.
            val backdropArray = obj.optJSONArray("backdrop_path")
            val backdrops = mutableListOf<String>()
            if (backdropArray != null) {
                for (j in 0 until backdropArray.length()) {
                    backdrops.add(backdropArray.getString(j))
                }
            }
            items.add(XtreamSeriesItem(
                seriesId = obj.getInt("series_id"),
                name = obj.optString("name"),
                cover = obj.optString("cover"),
                categoryId = if (obj.has("category_id")) obj.optInt("category_id") else null,
                plot = obj.optString("plot"),
                genre = obj.optString("genre"),
                director = obj.optString("director"),
                cast = obj.optString("cast"),
                rating = obj.optString("rating"),
                backdropPath = backdrops
            ))
        }
        return items
    }

    private fun parseSeriesInfo(obj: JSONObject?): XtreamSeriesDetail? {
        // Episodes come as an object keyed by season number, each key holding an array of
        // episodes.
        val episodesObj = obj?.optJSONObject("episodes") ?: return null
        val seasons = mutableListOf<XtreamSeason>()
        // The `info` object may be absent, and the metadata block below reads it only through safe
        // calls.
        val infoObj = obj.optJSONObject("info")

        // Seasons are added in the order the JSON object yields its keys; nothing here sorts them.
        for (seasonKey in episodesObj.keys()) {
            // Keys that are not integers, and values that are not arrays, are skipped so one bad
            // season does not drop the others.
            val seasonNum = seasonKey.toIntOrNull() ?: continue
            val episodesArray = episodesObj.optJSONArray(seasonKey) ?: continue
            val epList = mutableListOf<XtreamEpisode>()

            for (i in 0 until episodesArray.length()) {
                val epObj = episodesArray.getJSONObject(i)
                // Episode info may be null; contentText runs on a nullable receiver and returns
                // null for it, so no separate check is needed.
                val epInfo = epObj.optJSONObject("info")
                epList.add(XtreamEpisode(
                    id = epObj.optInt("id"),
                    episodeNum = epObj.optInt("episode_num"),
                    title = epObj.optString("title"),
                    containerExtension = epObj.optString("container_extension"),
                    info = XtreamEpisodeInfo(
                        plot = epInfo.contentText("plot", "description", "overview")
                            ?: epObj.contentText("plot", "description", "overview"),
                        duration = epInfo.contentText("duration", "runtime")
                            ?: epInfo?.optLong("duration_secs")?.takeIf { it > 0L }?.let {
                                (it / 60L).coerceAtLeast(1L).toString()
                            },
                        releaseDate = epInfo.contentText("release_date", "releasedate", "releaseDate", "airdate"),
                        rating = epInfo.contentText("rating")
                    )
                ))
            }
            seasons.add(XtreamSeason(seasonNum = seasonNum, episodes = epList))
        }

        // Series-level metadata only checks for blank text, not for "null" or "none". Year takes
        // the first four characters of `releaseDate` when it is at least that long.
        val metadata = XtreamSeriesMetadata(
            name = infoObj?.optString("name")?.takeIf { it.isNotBlank() },
            plot = infoObj?.optString("plot")?.takeIf { it.isNotBlank() },
            genre = infoObj?.optString("genre")?.takeIf { it.isNotBlank() },
            director = infoObj?.optString("director")?.takeIf { it.isNotBlank() },
            cast = infoObj?.optString("cast")?.takeIf { it.isNotBlank() },
            rating = infoObj?.optString("rating")?.toDoubleOrNull(),
            year = infoObj?.optString("releaseDate")?.takeIf { it.length >= 4 }?.substring(0, 4)?.toIntOrNull(),
            posterUrl = infoObj?.optString("cover")?.takeIf { it.isNotBlank() },
            backdropUrl = infoObj?.optJSONArray("backdrop_path")?.let { arr ->
                (0 until arr.length()).map { arr.optString(it) }.filter { it.isNotBlank() }
            }?.firstOrNull()
        )

        return XtreamSeriesDetail(
            seasons = seasons,
            metadata = metadata
        )
    }

    /**
     * Converts a duration to minutes. A plain number above 360 is taken as seconds;
     * two or three numeric parts are read as minutes/seconds or hours/minutes/seconds,
     * rounding up from 30 seconds.
     */
    private fun parseDurationMinutes(raw: String?): Int? {
        // Null input becomes empty text, which fails both the integer and colon checks and yields
        // null.
        val normalized = raw?.trim().orEmpty()
        // A plain number up to 360 counts as minutes and a larger one as seconds: "95" gives 95
        // and "5400" gives 90. Zero gives null.
        normalized.toIntOrNull()?.let { numeric ->
            return (if (numeric > 360) numeric / 60 else numeric).takeIf { it > 0 }
        }
        // Parts that are not numeric are dropped, so "1h:30" leaves a single part and returns
        // null.
        val parts = normalized.split(':').mapNotNull { it.toIntOrNull() }
        return when (parts.size) {
            // Two parts are minutes and seconds: "45:40" gives 46 and "45:10" gives 45.
            2 -> (parts[0] + if (parts[1] >= 30) 1 else 0).takeIf { it > 0 }
            // Three parts are hours, minutes and seconds: "01:45:30" gives 60 + 45 + 1 = 106.
            3 -> (parts[0] * 60 + parts[1] + if (parts[2] >= 30) 1 else 0).takeIf { it > 0 }
            else -> null
        }
    }

    /**
     * Returns the trimmed value of the first key whose text is not empty, "null" or "none" (any
     * case). A missing key reads as empty text and moves on to the next key.
     */
    private fun JSONObject?.contentText(vararg keys: String): String? {
        if (this == null) return null
        for (key in keys) {
            val value = optString(key).trim()
            if (value.isNotEmpty() &&
                !value.equals("null", ignoreCase = true) &&
                !value.equals("", ignoreCase = true) &&
                !value.equals("none", ignoreCase = true)
            ) return value
        }
        return null
    }

    /**
     * Applies the same placeholder rules as contentText to a single string, so values already
     * pulled from JSON can be checked again when merging.
     */
    private fun String?.contentValue(): String? {
        val value = this?.trim().orEmpty()
        return value.takeIf {
            it.isNotEmpty() &&
                !it.equals("null", ignoreCase = true) &&
                !it.equals("", ignoreCase = true) &&
                !it.equals("none", ignoreCase = true)
        }
    }

    // ── Private HTTP helper ─────────────────────────────────────────────

    private fun getRaw(
        serverUrl: String,
        username: String,
        password: String,
        queryParams: Map<String, String>
    ): String {
        val cleanUrl = serverUrl.trimEnd('/') + "/player_api.php"
        val baseUrl = cleanUrl.toHttpUrl()

        // The credentials go into the query string through the builder, which percent-encodes
        // them. The action parameters are added after them.
        val urlBuilder = baseUrl.newBuilder()
            .addQueryParameter("username", username)
            .addQueryParameter("password", password)

        for ((key, value) in queryParams) {
            urlBuilder.addQueryParameter(key, value)
        }

        val request = Request.Builder()
            .url(urlBuilder.build())
            .get()
            .build()

        // execute blocks the calling thread until the response arrives or a timeout fires, and
        // `use` closes the response on every path, including the throws.
        httpClient.newCall(request).execute().use { response ->
            if (!response.isSuccessful) {
                // Any non-2xx status fails the call with its code instead of handing an error page
                // to the JSON parsers.
                throw IllegalStateException("Xtream VOD API failed: HTTP ${response.code}")
            }
            return response.body?.string() ?: throw IllegalStateException("Empty Xtream response")
        }
    }
}
