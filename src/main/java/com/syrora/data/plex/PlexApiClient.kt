/*
 * Signs in to Plex, lists the account's servers, then browses and plays media from one chosen
 * server over OkHttp, turning JSON replies into small data classes. Account setup runs against the
 * account base: signIn, or createLinkPin followed by repeated checkLinkPin, yields a token.
 * servers then lists servers with their addresses in a preferred order, and
 * findReachableConnection probes those addresses until one answers with libraries. The chosen
 * server URL and token are passed into every library, hub, episode, timeline and playback call, so
 * the class keeps no session state beyond its constructor values. Most non-success HTTP codes
 * surface as IOException.
 */
package com.syrora.data.plex

import java.io.IOException
import java.util.UUID
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONArray
import org.json.JSONObject

/**
 * Client for Plex: sign-in and PIN linking against plex.tv, then the user's
 * own Plex Media Server for libraries and playback. Every server call takes
 * the server URL explicitly.
 *
 * Responses are requested as JSON via `Accept` and parsed with org.json.
 */
class PlexApiClient(
    private val client: OkHttpClient = OkHttpClient(),
    private val accountBase: String = "https://plex.tv",
    /** Stable per-install identifier Plex uses to tie a PIN to a device. */
    private val clientIdentifier: String = "surgeplayer-android-tv",
    private val resourcesBase: String = if (accountBase.trimEnd('/') == "https://plex.tv") {
        "https://clients.plex.tv"
    } else {
        // Any account base other than the default one is also used for resource listing, so
        // servers() ends up with a single endpoint after distinct().
        accountBase
    },
) {
    // Returned by createLinkPin; checkLinkPin needs both id and code from the same pin. When built
    // by createLinkPin, expiresInSeconds is at least 1.
    data class LinkPin(
        val id: Long,
        val code: String,
        val expiresInSeconds: Int = 900,
    )

    // Holds only the token; signIn and checkLinkPin never build one with a blank token.
    data class Account(val authToken: String)

    // serverUrl is the first entry of connectionUrls after connectionUris has sorted them, so it
    // is the most preferred address. accessToken is null when the device reported a blank one.
    data class Server(
        val name: String,
        val serverUrl: String,
        val accessToken: String?,
        val connectionUrls: List<String> = listOf(serverUrl),
    )

    // serverUrl has trailing slashes stripped. libraries is the list already fetched while probing
    // this address, so the caller does not need to fetch it again.
    data class ReachableConnection(
        val serverUrl: String,
        val libraries: List<Library>,
    )

    // key is the numeric section key that the movies, shows and collections calls take as
    // libraryKey.
    data class Library(val key: Int, val title: String, val type: String) {
        /**
         * Exact, case-sensitive match on the type string reported for the section.
         */
        val isMovie: Boolean get() = type == "movie"
        val isShow: Boolean get() = type == "show"
    }

    // id is the ratingKey, or the raw "key" field when ratingKey is blank. year is null when
    // missing or not positive, and rating is null when absent.
    data class LibraryItem(
        val id: String,
        val name: String,
        val year: Int?,
        val overview: String?,
        val genres: String?,
        val rating: Double?,
        val posterUrl: String?,
    )

    // childCount defaults to 0 when the server omits it. ratingKey is never blank, because such
    // entries are dropped.
    data class LibraryCollection(
        val ratingKey: String,
        val title: String,
        val childCount: Int,
        val posterUrl: String?,
    )

    // isSeries is true when the numeric type is 2 or the type string is "show" in any case.
    data class CollectionChild(
        val id: String,
        val title: String,
        val year: Int?,
        val posterUrl: String?,
        val isSeries: Boolean,
    )

    // key and title fall back as described in homeHubs. Hubs with a blank title or no items are
    // never returned.
    data class HomeHub(
        /** Stable hub identifier. */
        val key: String,
        val title: String,
        val items: List<HomeItem>,
    )

    // Both millisecond values are clamped to at least 0, and missing values become 0.
    data class HomeItem(
        /** Browsable/playable item. Episodes are leaf items. */
        val id: String,
        /** Catalog entry for the item (episodes and seasons promote to their show). */
        val catalogId: String,
        val title: String,
        val year: Int?,
        val posterUrl: String?,
        val isSeries: Boolean,
        val viewOffsetMs: Long,
        val durationMs: Long,
    )

    // season is 0 when parentIndex is missing. durationMinutes is truncated whole minutes.
    data class LibraryEpisode(
        val id: String,
        val title: String,
        val season: Int,
        val episode: Int,
        val overview: String?,
        val durationMinutes: Int?,
        val releaseDate: String?,
        val rating: Double?,
    )

    /** Username/password sign-in against plex.tv. */
    fun signIn(username: String, password: String): Account {
        /**
         * Blank input fails with IllegalArgumentException before any request is made.
         */
        require(username.isNotBlank()) { "Plex username is required" }
        require(password.isNotBlank()) { "Plex password is required" }
        /**
         * The credentials travel as a form-encoded POST body.
         */
        val body = FormBody.Builder()
            .add("login", username)
            .add("password", password)
            .add("rememberMe", "true")
            .build()
        /**
         * Adds the client identification headers so the account service can tie the session to
         * this device identifier.
         */
        val request = applyPlexHeaders(
            Request.Builder()
                .url("$accountBase/api/v2/users/signin")
                .post(body)
                .header("Accept", "application/json"),
        ).build()
        /**
         * use closes the response even when one of the throws below fires.
         */
        return client.newCall(request).execute().use { response ->
            val raw = response.body?.string().orEmpty()
            // The body is read before the status check, but on failure only the code goes into the
            // message.
            if (!response.isSuccessful) throw IOException("Plex sign-in failed (HTTP ${response.code})")
            // An unparseable body, a missing field and a blank token all end in the same
            // IOException.
            val token = runCatching { JSONObject(raw) }
                .getOrNull()
                ?.optString("authToken")
                ?.takeIf { it.isNotBlank() }
                ?: throw IOException("Plex did not return an auth token")
            Account(token)
        }
    }

    fun createLinkPin(): LinkPin {
        // Posts a form with strong=false and asks for a JSON reply.
        val request = applyPlexHeaders(
            Request.Builder()
                .url("$accountBase/api/v2/pins")
                .post(FormBody.Builder().add("strong", "false").build())
                .header("Accept", "application/json"),
        ).build()
        return client.newCall(request).execute().use { response ->
            val raw = response.body?.string().orEmpty()
            // Any non-2xx code fails the whole link flow. There is no retry here.
            if (!response.isSuccessful) {
                throw IOException("Could not create Plex link code (HTTP ${response.code})")
            }
            // A body that is not a JSON object becomes an IOException rather than org.json's
            // JSONException.
            val json = runCatching { JSONObject(raw) }
                .getOrElse { throw IOException("Plex returned an unreadable link response") }
            // optLong gives 0 when the id is missing or non-numeric, so an id of 0 or below counts
            // as missing.
            val id = json.optLong("id", 0L).takeIf { it > 0L }
                ?: throw IOException("Plex did not return a link ID")
            // The code is the value checkLinkPin later sends back together with the id.
            val code = json.optString("code").takeIf { it.isNotBlank() }
                ?: throw IOException("Plex did not return a link code")
            // expiresIn defaults to 900 when absent and is raised to at least 1; for example, 0
            // becomes 1.
            LinkPin(
                id = id,
                code = code,
                expiresInSeconds = json.optInt("expiresIn", 900).coerceAtLeast(1),
            )
        }
    }

    /** Null while the PIN is not linked yet, or when the check fails. */
    fun checkLinkPin(pin: LinkPin): Account? {
        // The pin code is sent as a query parameter next to the pin id in the path.
        val request = applyPlexHeaders(
            Request.Builder()
                .url("$accountBase/api/v2/pins/${pin.id}?code=${pin.code}")
                .get()
                .header("Accept", "application/json"),
        ).build()
        // Meant for polling: a not-yet-linked pin, an HTTP error and a network IOException all
        // return null, so the caller can simply ask again later.
        return try {
            client.newCall(request).execute().use { response ->
                val raw = response.body?.string().orEmpty()
                // return null leaves checkLinkPin directly from inside use, which still closes the
                // response.
                if (!response.isSuccessful) return null
                // A successful reply without a usable token means the pin has not been linked yet.
                tokenFromPinResponse(raw)?.let(::Account)
            }
        } catch (e: IOException) {
            null
        }
    }

    /**
     * Lists the account's servers from the resources endpoint. Some token
     * paths accept the token only as an X-Plex-Token query parameter, so try
     * both forms on the resources and account bases before giving up.
     */
    fun servers(accountToken: String): List<Server> {
        // Normalises both bases to the resources path. distinct() removes the duplicate when they
        // match, leaving two attempts instead of four.
        val endpoints = listOf(resourcesBase, accountBase)
            .map { it.trimEnd('/') + "/api/v2/resources" }
            .distinct()
        // Order per endpoint: header token only first, then header plus query credentials. The
        // first attempt that returns a list wins.
        for (endpoint in endpoints) {
            // A non-null result, even an empty list, ends the search. Only null from a rejected
            // status code moves on to the next attempt.
            executeServerList(serverListRequest(endpoint, accountToken, queryCredentials = false))?.let {
                return it
            }
            // The same endpoint again, this time also carrying the client identifier and token as
            // query parameters.
            executeServerList(serverListRequest(endpoint, accountToken, queryCredentials = true))?.let {
                return it
            }
        }
        // Reached only after every endpoint and form was rejected with 400, 401, 403 or 404. Other
        // failure codes throw earlier from executeServerList.
        throw IOException("Plex server list rejected the linked account (HTTP 401)")
    }

    // Builds one resources request. The token is always sent as a header; queryCredentials adds it
    // to the URL as well.
    private fun serverListRequest(
        endpoint: String,
        accountToken: String,
        queryCredentials: Boolean,
    ): Request {
        // toHttpUrl throws IllegalArgumentException when the endpoint is not a valid http or https
        // URL.
        val url = endpoint.toHttpUrl().newBuilder()
            .addQueryParameter("includeHttps", "1")
            .addQueryParameter("includeRelay", "1")
            .addQueryParameter("includeIPv6", "1")
            .apply {
                // OkHttp encodes these query values, so a token with special characters stays
                // intact.
                if (queryCredentials) {
                    addQueryParameter("X-Plex-Client-Identifier", clientIdentifier)
                    addQueryParameter("X-Plex-Token", accountToken)
                }
            }
            .build()
        // Header identification is applied on both forms, so the query variant only adds to it.
        return applyPlexHeaders(
            Request.Builder()
                .url(url)
                .header("X-Plex-Token", accountToken)
                .header("Accept", "application/json"),
        ).build()
    }

    // Returns null for the rejection codes so servers() can try another form. It throws for other
    // failures, and returns the parsed servers on success.
    private fun executeServerList(request: Request): List<Server>? =
        client.newCall(request).execute().use { response ->
            val raw = response.body?.string().orEmpty()
            // Every attempt reads and closes its own response before the next attempt starts.
            if (!response.isSuccessful) {
                // These four codes count as "this token form was rejected", not as a fatal error.
                if (response.code in setOf(400, 401, 403, 404)) return null
                throw IOException("Plex server list failed (HTTP ${response.code})")
            }
            // The resources reply is a top-level JSON array. A non-array body throws org.json's
            // JSONException.
            val devices = JSONArray(raw)
            buildList {
                for (i in 0 until devices.length()) {
                    val device = devices.getJSONObject(i)
                    val provides = device.optString("provides")
                    // An empty provides value is kept; a non-empty one must list "server" among
                    // its comma-separated entries. For example, "client,player" is skipped.
                    if (provides.isNotBlank() && "server" !in provides.split(',')) continue
                    // Devices without a name are skipped.
                    val name = device.optString("name").takeIf { it.isNotBlank() } ?: continue
                    val token = device.optString("accessToken").takeIf { it.isNotBlank() }
                    // The addresses come back already ordered and de-duplicated by connectionUris.
                    val connections = connectionUris(device.optJSONArray("connections"))
                    // A device with no usable connection URI is dropped, since Server needs a
                    // preferred URL.
                    val preferred = connections.firstOrNull() ?: continue
                    add(Server(name, preferred, token, connections))
                }
            }
        }

    /**
     * Try the advertised addresses in the given order and return the first
     * one that answers with a movie or show library. A reachable address
     * without such a library is kept only as a last resort.
     */
    fun findReachableConnection(connectionUrls: List<String>, token: String): ReachableConnection {
        // Trims whitespace and drops blanks and exact duplicates. The input order is kept, so the
        // preference from connectionUris is honoured.
        val candidates = connectionUrls.map { it.trim() }.filter { it.isNotBlank() }.distinct()
        // An empty or all-blank list fails with IllegalArgumentException instead of IOException.
        require(candidates.isNotEmpty()) { "Plex did not advertise a server address" }
        // Collects one "host:port: reason" entry per failed address for the final error message.
        val failures = mutableListOf<String>()
        // Holds the first address that answered but had no movie or show section.
        var fallback: ReachableConnection? = null
        // Addresses are probed one after another; each probe is a full libraries() request.
        for (candidate in candidates) {
            try {
                // Also throws IllegalArgumentException for an address without an http or https
                // scheme, which the catch below records like any network failure.
                val libraries = libraries(candidate, token)
                val reachable = ReachableConnection(candidate.trimEnd('/'), libraries)
                // The first address with at least one movie or show section returns at once, and
                // later addresses are never probed.
                if (libraries.any { it.isMovie || it.isShow }) return reachable
                if (fallback == null) fallback = reachable
            } catch (e: Exception) {
                val label = endpointLabel(candidate)
                // Uses the exception's class name when it has no message.
                val detail = e.message ?: e::class.simpleName
                failures += "$label: $detail"
            }
        }
        // Only used when no address had a movie or show section but at least one answered.
        fallback?.let { return it }
        // For example, two failures give " (a:80: timeout; b:443: refused)" appended to the
        // message. With no failures recorded, nothing is appended.
        val detail = if (failures.isEmpty()) null else failures.joinToString("; ", prefix = " (", postfix = ")")
        throw IOException("No advertised Plex address was reachable${detail.orEmpty()}")
    }

    // Used both for browsing and as the reachability probe in findReachableConnection.
    fun libraries(serverUrl: String, token: String): List<Library> {
        val base = normalizeServerUrl(serverUrl)
        // The token goes in a header via jsonTokenRequest.
        val response = client.newCall(jsonTokenRequest("$base/library/sections", token)).execute()
        response.use {
            val body = it.body?.string().orEmpty()
            if (!it.isSuccessful) throw IOException("Plex libraries failed (HTTP ${it.code})")
            // A reply without MediaContainer or Directory yields an empty list, not an error.
            val dirs = JSONObject(body)
                .optJSONObject("MediaContainer")
                ?.optJSONArray("Directory")
                ?: return emptyList()
            // Sections whose key is not an integer are dropped, because Library.key is an Int.
            return (0 until dirs.length()).mapNotNull { i ->
                val d = dirs.getJSONObject(i)
                Library(
                    key = d.optString("key").toIntOrNull() ?: return@mapNotNull null,
                    title = d.optString("title"),
                    type = d.optString("type"),
                )
            }
        }
    }

    /** type=1 is Plex's movie search type. */
    fun movies(serverUrl: String, token: String, libraryKey: Int): List<LibraryItem> =
        items(serverUrl, token, libraryKey, 1)

    /** type=2 is Plex's show search type. */
    fun shows(serverUrl: String, token: String, libraryKey: Int): List<LibraryItem> =
        items(serverUrl, token, libraryKey, 2)

    /** Collections inside one library section. */
    fun collections(serverUrl: String, token: String, libraryKey: Int): List<LibraryCollection> {
        // Same request-and-parse pattern as libraries, but reading the Metadata array.
        val base = normalizeServerUrl(serverUrl)
        val response = client.newCall(
            jsonTokenRequest("$base/library/sections/$libraryKey/collections", token),
        ).execute()
        response.use {
            val body = it.body?.string().orEmpty()
            if (!it.isSuccessful) throw IOException("Plex collections failed (HTTP ${it.code})")
            val metadata = JSONObject(body).optJSONObject("MediaContainer")
                ?.optJSONArray("Metadata") ?: return emptyList()
            return (0 until metadata.length()).mapNotNull { i ->
                val item = metadata.getJSONObject(i)
                // Entries without a ratingKey are dropped, since collectionChildren needs it.
                val ratingKey = item.optString("ratingKey").takeIf { value -> value.isNotBlank() } ?: return@mapNotNull null
                // title may be empty, because optString returns an empty string for a missing
                // field.
                LibraryCollection(
                    ratingKey = ratingKey,
                    title = item.optString("title"),
                    childCount = item.optInt("childCount", 0),
                    posterUrl = imageUrl(base, token, item.optString("thumb").takeIf { it.isNotBlank() }),
                )
            }
        }
    }

    /** Home hubs reported by the selected server. */
    fun homeHubs(serverUrl: String, token: String): List<HomeHub> {
        // The query asks for collections in the hubs and leaves external media out.
        val base = normalizeServerUrl(serverUrl)
        val response = client.newCall(
            jsonTokenRequest(
                "$base/hubs/home?includeCollections=1&includeExternalMedia=0",
                token,
            ),
        ).execute()
        response.use {
            val body = it.body?.string().orEmpty()
            if (!it.isSuccessful) throw IOException("Plex Home failed (HTTP ${it.code})")
            // No MediaContainer or Hub array means an empty home, not an error.
            val hubs = JSONObject(body).optJSONObject("MediaContainer")
                ?.optJSONArray("Hub") ?: return emptyList()
            return (0 until hubs.length()).mapNotNull { index ->
                val hub = hubs.getJSONObject(index)
                // A hub without Metadata gets an empty array, so its item list is empty and the
                // filter below drops it.
                val metadata = hub.optJSONArray("Metadata") ?: JSONArray()
                val items = (0 until metadata.length()).mapNotNull { itemIndex ->
                    val item = metadata.getJSONObject(itemIndex)
                    // Items without a ratingKey are skipped, since it is the item's id.
                    val ratingKey = item.optString("ratingKey").takeIf { it.isNotBlank() }
                        ?: return@mapNotNull null
                    val type = item.optString("type")
                    // Episodes and seasons, in any case, are grouped under their show in the
                    // catalog and count as series.
                    val episodeLike = type.equals("episode", ignoreCase = true) ||
                        type.equals("season", ignoreCase = true)
                    // Prefers grandparentRatingKey, then parentRatingKey, then the item's own key.
                    // For example, an episode with grandparent 10, parent 20 and key 30 gives id
                    // 30 and catalogId 10.
                    val catalogId = if (episodeLike) {
                        item.optString("grandparentRatingKey").takeIf { it.isNotBlank() }
                            ?: item.optString("parentRatingKey").takeIf { it.isNotBlank() }
                            ?: ratingKey
                    } else ratingKey
                    // year must be positive, otherwise it is null. posterUrl is built by imageUrl,
                    // so on-server thumbs carry the token.
                    HomeItem(
                        id = ratingKey,
                        catalogId = catalogId,
                        title = item.optString("title"),
                        year = item.optInt("year", 0).takeIf { it > 0 },
                        posterUrl = imageUrl(base, token, item.optString("thumb").takeIf { it.isNotBlank() }),
                        isSeries = type.equals("show", ignoreCase = true) || episodeLike,
                        viewOffsetMs = item.optLong("viewOffset", 0L).coerceAtLeast(0L),
                        durationMs = item.optLong("duration", 0L).coerceAtLeast(0L),
                    )
                }
                // key falls back from hubIdentifier to key, then to "plex-home-" plus the hub's
                // position in the raw array, counted before filtering.
                HomeHub(
                    key = hub.optString("hubIdentifier").takeIf { it.isNotBlank() }
                        ?: hub.optString("key").takeIf { it.isNotBlank() }
                        ?: "plex-home-$index",
                    title = hub.optString("title").takeIf { it.isNotBlank() }
                        ?: hub.optString("hubIdentifier"),
                    items = items,
                )
            }.filter { it.title.isNotBlank() && it.items.isNotEmpty() }
        }
    }

    // Reports playback state for one item and, once a stopped position is close enough to the end,
    // marks it watched. Both requests carry the token as a query parameter and throw IOException
    // on a non-2xx reply.
    fun reportTimeline(
        serverUrl: String,
        token: String,
        ratingKey: String,
        state: String,
        positionMs: Long,
        durationMs: Long,
    ) {
        val base = normalizeServerUrl(serverUrl)
        // Time and duration are clamped to at least 0 before sending. The key parameter is the
        // item's metadata path built from ratingKey.
        val url = "$base/:/timeline".toHttpUrl().newBuilder()
            .addQueryParameter("ratingKey", ratingKey)
            .addQueryParameter("key", "/library/metadata/$ratingKey")
            .addQueryParameter("state", state)
            .addQueryParameter("time", positionMs.coerceAtLeast(0L).toString())
            .addQueryParameter("duration", durationMs.coerceAtLeast(0L).toString())
            .addQueryParameter("X-Plex-Token", token)
            .build()
        // Uses applyPlexHeaders for identification, but no Accept header, since the reply body is
        // not read.
        client.newCall(applyPlexHeaders(Request.Builder().url(url).get()).build())
            .execute()
            .use { response ->
                if (!response.isSuccessful) {
                    throw IOException("Plex timeline failed (HTTP ${response.code})")
                }
            }
        // Scrobbles only on "stopped" with a known duration and a position within the last minute.
        // For example, duration 3_600_000 and position 3_550_000 ≥ 3_540_000 triggers it. Because
        // it runs after the timeline call, a failed timeline skips it.
        if (state == "stopped" && durationMs > 0L && positionMs >= durationMs - 60_000L) {
            // The scrobble key is the bare ratingKey, not the metadata path used for the timeline.
            val scrobble = "$base/:/scrobble".toHttpUrl().newBuilder()
                .addQueryParameter("key", ratingKey)
                .addQueryParameter("identifier", "com.plexapp.plugins.library")
                .addQueryParameter("X-Plex-Token", token)
                .build()
            client.newCall(applyPlexHeaders(Request.Builder().url(scrobble).get()).build())
                .execute()
                .use { response ->
                    if (!response.isSuccessful) {
                        throw IOException("Plex watched-state update failed (HTTP ${response.code})")
                    }
                }
        }
    }

    /** Items in a Plex collection as normal movie/show catalog entries. */
    fun collectionChildren(
        serverUrl: String,
        token: String,
        ratingKey: String,
    ): List<CollectionChild> {
        // The ratingKey is interpolated into the path as given, without encoding.
        val base = normalizeServerUrl(serverUrl)
        val response = client.newCall(
            jsonTokenRequest("$base/library/collections/$ratingKey/children", token),
        ).execute()
        response.use {
            val body = it.body?.string().orEmpty()
            if (!it.isSuccessful) throw IOException("Plex collection children failed (HTTP ${it.code})")
            val metadata = JSONObject(body).optJSONObject("MediaContainer")
                ?.optJSONArray("Metadata") ?: return emptyList()
            // Uses map, not mapNotNull, so every entry is returned. An entry with a blank
            // ratingKey falls back to its "key" field, which may itself be empty.
            return (0 until metadata.length()).map { index ->
                val item = metadata.getJSONObject(index)
                // optInt yields 0 when "type" is missing or not numeric, so the string check below
                // covers textual types.
                val type = item.optInt("type", 0)
                // Same id fallback as items().
                val id = item.optString("ratingKey").takeIf { value -> value.isNotBlank() } ?: item.optString("key")
                CollectionChild(
                    id = id,
                    title = item.optString("title"),
                    year = item.optInt("year", 0).takeIf { it > 0 },
                    posterUrl = imageUrl(base, token, item.optString("thumb").takeIf { value -> value.isNotBlank() }),
                    isSeries = type == 2 || item.optString("type").equals("show", ignoreCase = true),
                )
            }
        }
    }

    /** Every episode beneath a Plex show, flattened across all seasons. */
    fun episodes(serverUrl: String, token: String, ratingKey: String): List<LibraryEpisode> {
        // The allLeaves path returns the leaf entries under the show across all seasons in one
        // call.
        val base = normalizeServerUrl(serverUrl)
        val response = client.newCall(
            jsonTokenRequest("$base/library/metadata/$ratingKey/allLeaves", token),
        ).execute()
        response.use {
            val body = it.body?.string().orEmpty()
            if (!it.isSuccessful) throw IOException("Plex episodes failed (HTTP ${it.code})")
            val metadata = JSONObject(body).optJSONObject("MediaContainer")
                ?.optJSONArray("Metadata") ?: return emptyList()
            // Entries that are not episodes, or that lack a ratingKey, are dropped.
            return (0 until metadata.length()).mapNotNull { i ->
                val item = metadata.getJSONObject(i)
                // Case-insensitive check; anything else under the show is skipped.
                if (!item.optString("type").equals("episode", ignoreCase = true)) return@mapNotNull null
                LibraryEpisode(
                    id = item.optString("ratingKey").takeIf { value -> value.isNotBlank() } ?: return@mapNotNull null,
                    title = item.optString("title"),
                    season = item.optInt("parentIndex", 0),
                    episode = item.optInt("index", i + 1),
                    overview = item.optString("summary").takeIf { value -> value.isNotBlank() },
                    durationMinutes = item.optLong("duration", 0L).takeIf { value -> value > 0L }?.div(60_000)?.toInt(),
                    releaseDate = item.optString("originallyAvailableAt").takeIf { value -> value.isNotBlank() },
                    rating = item.optDouble("rating", Double.NaN).takeIf { value -> !value.isNaN() },
                )
            }
        }
    }

    /**
     * Resolve a playable item's direct stream URL. Reads the item's first
     * part key and appends it to the server base with the token as a query
     * param, so no auth header is needed downstream.
     */
    fun streamUrl(serverUrl: String, token: String, ratingKey: String): String {
        // One metadata request, then the URL is built locally.
        val base = normalizeServerUrl(serverUrl)
        val response = client.newCall(jsonTokenRequest("$base/library/metadata/$ratingKey", token)).execute()
        // partKey is computed inside use, so the response is closed before the URL string is
        // built.
        val partKey = response.use {
            val body = it.body?.string().orEmpty()
            if (!it.isSuccessful) throw IOException("Plex stream resolve failed (HTTP ${it.code})")
            // Takes the first Metadata entry. A missing container or array becomes an IOException,
            // while an empty Metadata array makes getJSONObject(0) throw JSONException.
            val meta = JSONObject(body)
                .optJSONObject("MediaContainer")
                ?.optJSONArray("Metadata")
                ?.getJSONObject(0)
                ?: throw IOException("Plex item not found for $ratingKey")
            // Only the first Media and its first Part are used; see partKeyOf.
            partKeyOf(meta) ?: throw IOException("Plex item has no playable part")
        }
        // Token in the query so the URL plays without extra headers.
        return "$base$partKey?X-Plex-Token=$token"
    }

    /**
     * Build Plex's universal-transcode HLS URL for an item. The token and
     * client identification travel as query parameters.
     */
    fun transcodeUrl(serverUrl: String, token: String, ratingKey: String): String {
        // Makes no network request; it only formats a URL, and the player then requests that URL.
        val base = normalizeServerUrl(serverUrl)
        // Each call sets a fresh random session value, so two URLs for the same item never share a
        // session.
        return "$base/video/:/transcode/universal/start.m3u8".toHttpUrl().newBuilder()
            .addQueryParameter("path", "/library/metadata/$ratingKey")
            .addQueryParameter("mediaIndex", "0")
            .addQueryParameter("partIndex", "0")
            .addQueryParameter("protocol", "")
            .addQueryParameter("directPlay", "0")
            .addQueryParameter("directStream", "0")
            .addQueryParameter("videoCodec", "")
            .addQueryParameter("audioCodec", "")
            .addQueryParameter("maxVideoBitrate", "20000")
            .addQueryParameter("videoResolution", "")
            .addQueryParameter("location", "")
            .addQueryParameter("fastSeek", "1")
            .addQueryParameter("", "1")
            .addQueryParameter("offset", "0")
            .addQueryParameter("X-Plex-Product", "Surge Player")
            .addQueryParameter("X-Plex-Version", "1.0")
            .addQueryParameter("X-Plex-Platform", "Android")
            .addQueryParameter("X-Plex-Device", "Android TV")
            .addQueryParameter("X-Plex-Device-Name", "Surge Player")
            .addQueryParameter("session", UUID.randomUUID().toString())
            .addQueryParameter("X-Plex-Client-Identifier", clientIdentifier)
            .addQueryParameter("X-Plex-Token", token)
            .build()
            .toString()
    }

    // ---- internals ----

    /** Adds the Plex client identification headers. */
    private fun applyPlexHeaders(builder: Request.Builder): Request.Builder =
        builder
            .addHeader("X-Plex-Product", "SurgePlayer")
            .addHeader("X-Plex-Version", "1.0")
            .addHeader("X-Plex-Client-Identifier", clientIdentifier)
            .addHeader("X-Plex-Device-Name", "SurgePlayer")
            .addHeader("X-Plex-Platform", "Android")
            .addHeader("X-Plex-Platform-Version", "")
            .addHeader("X-Plex-Device", "Android TV")

    // Pulls the token out of a pin reply. A string authToken in a JSON body wins; otherwise the
    // raw text is searched.
    private fun tokenFromPinResponse(raw: String): String? {
        // A body that is not a JSON object gives null here instead of throwing.
        val json = runCatching { JSONObject(raw) }.getOrNull()
        // The value must be a real string. JSON null is not a String, and the literal text "null"
        // is rejected too, so an unlinked pin yields no token.
        json?.opt("authToken")?.let { value ->
            (value as? String)
                ?.takeIf { it.isNotBlank() && !it.equals("null", ignoreCase = true) }
                ?.let { return it }
        }

        // Not JSON (or no usable token field): look for an authToken="..."
        // attribute in the raw body instead.
        return Regex("""authToken\s*=\s*[\"']([^\"']+)[\"']""", RegexOption.IGNORE_CASE)
            .find(raw)
            ?.groupValues
            ?.getOrNull(1)
            ?.takeIf { it.isNotBlank() && !it.equals("null", ignoreCase = true) }
    }

    // Turns a device's connections into URIs ordered by preference. Trailing slashes are stripped
    // and duplicates removed after sorting.
    private fun connectionUris(connections: JSONArray?): List<String> {
        // A device without a connections array contributes no addresses and is later skipped.
        if (connections == null) return emptyList()
        return (0 until connections.length())
            .mapNotNull { index ->
                val connection = connections.getJSONObject(index)
                // Connections without a uri are ignored.
                val uri = connection.optString("uri").takeIf { it.isNotBlank() } ?: return@mapNotNull null
                ConnectionCandidate(
                    uri = uri.trimEnd('/'),
                    local = connection.optBoolean("local", false),
                    relay = connection.optBoolean("relay", false),
                )
            }
            .sortedWith(
                // Direct private LAN, then Plex relay, then direct public.
                compareByDescending<ConnectionCandidate> { it.local && !it.relay }
                    .thenBy { !it.relay },
            )
            .map { it.uri }
            .distinct()
    }

    // Gives "host:port" for error messages. HttpUrl fills in the scheme's default port when none
    // is written. An unparseable URL gives the generic label.
    private fun endpointLabel(url: String): String =
        runCatching {
            val parsed = url.toHttpUrl()
            "${parsed.host}:${parsed.port}"
        }.getOrDefault("server endpoint")

    // Local to connectionUris: keeps the sort flags next to the URI until only the URI is needed.
    private data class ConnectionCandidate(
        val uri: String,
        val local: Boolean,
        val relay: Boolean,
    )

    private fun normalizeServerUrl(value: String): String {
        val trimmed = value.trim().trimEnd('/')
        require(trimmed.startsWith("http://") || trimmed.startsWith("https://")) {
            "Plex server address must start with http:// or https://"
        }
        return trimmed
    }

    // Shared by movies and shows. type picks which kind of entry the section listing returns.
    private fun items(serverUrl: String, token: String, libraryKey: Int, type: Int): List<LibraryItem> {
        val base = normalizeServerUrl(serverUrl)
        val response = client.newCall(
            jsonTokenRequest("$base/library/sections/$libraryKey/all?type=$type", token),
        ).execute()
        response.use {
            val body = it.body?.string().orEmpty()
            if (!it.isSuccessful) throw IOException("Plex library failed (HTTP ${it.code})")
            val metadata = JSONObject(body)
                .optJSONObject("MediaContainer")
                ?.optJSONArray("Metadata")
                ?: return emptyList()
            // Uses map, so entries without a ratingKey are kept under their "key" field, which may
            // be empty.
            return (0 until metadata.length()).map { i ->
                val item = metadata.getJSONObject(i)
                LibraryItem(
                    id = item.optString("ratingKey").takeIf { value -> value.isNotBlank() } ?: item.optString("key"),
                    name = item.optString("title"),
                    year = item.optInt("year", 0).takeIf { it > 0 },
                    overview = item.optString("summary").takeIf { value -> value.isNotBlank() },
                    genres = genresOf(item),
                    rating = item.optDouble("rating", Double.NaN).takeIf { value -> !value.isNaN() },
                    posterUrl = imageUrl(base, token, item.optString("thumb").takeIf { value -> value.isNotBlank() }),
                )
            }
        }
    }

    // Walks Media[0].Part[0].key. Any missing or empty level returns null, and so does a blank
    // key.
    private fun partKeyOf(meta: JSONObject): String? {
        val media = meta.optJSONArray("Media") ?: return null
        if (media.length() == 0) return null
        val parts = media.getJSONObject(0).optJSONArray("Part") ?: return null
        if (parts.length() == 0) return null
        return parts.getJSONObject(0).optString("key").takeIf { it.isNotBlank() }
    }

    // Returns null when neither array is present or no entries are objects. Otherwise it returns
    // names joined with ", ", for example "Drama, Comedy".
    private fun genresOf(item: JSONObject): String? {
        // Genres come as an array of objects under "Genre", with "genres" as
        // a fallback; their names are joined into one string.
        val arr = item.optJSONArray("Genre") ?: item.optJSONArray("genres") ?: return null
        // Entries that are not objects are skipped. A name-less object still adds an empty string.
        return (0 until arr.length())
            .mapNotNull { arr.optJSONObject(it)?.optString("name") }
            .takeIf { it.isNotEmpty() }?.joinToString(", ")
    }

    // Returns null for a missing thumb. A thumb starting with "http" is used as-is; a relative
    // path is appended to base.
    private fun imageUrl(base: String, token: String, thumb: String?): String? {
        if (thumb.isNullOrBlank()) return null
        val path = if (thumb.startsWith("http")) thumb else "$base$thumb"
        // The token is appended only when the image is on the same host and port as the server, so
        // images hosted elsewhere are returned without it.
        return if (isOnServer(path, base)) "$path?X-Plex-Token=$token" else path
    }

    // Case-insensitive host match plus exact port match. A parse failure on either URL counts as
    // "not on server".
    private fun isOnServer(url: String, base: String): Boolean =
        runCatching {
            val target = url.toHttpUrl()
            val server = base.toHttpUrl()
            target.host.equals(server.host, ignoreCase = true) && target.port == server.port
        }.getOrDefault(false)

    // Token in a header and a JSON Accept header. Unlike applyPlexHeaders, it sends no client
    // identification headers.
    private fun jsonTokenRequest(url: String, token: String) =
        Request.Builder()
            .url(url)
            .header("X-Plex-Token", token)
            .header("Accept", "application/json")
            .get()
            .build()

    // Holds the header name constant.
    companion object {
        private const val HEADER_TOKEN = "X-Plex-Token"
    }
}
