/*
 * Wraps the media server's HTTP API for sign-in, library browsing and playback with a blocking
 * OkHttp client. Every public call trims and checks the server address, sends the client identity
 * header, and maps the JSON reply into the nested data classes or throws IOException on a
 * non-success status. Sign-in, by password or by polling Quick Connect, yields an
 * AuthenticatedUser whose server URL, user ID and access token the library and playback calls take
 * back as arguments. The calls run synchronously, so callers must keep them off the main thread.
 */
package com.syrora.data.jellyfin

import java.io.IOException
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

/**
 * The four constructor strings only feed authorizationHeader, so every request made by one
 * instance reports the same client, device, device ID and version.
 */
class JellyfinApiClient @JvmOverloads constructor(
    private val client: OkHttpClient,
    private val clientName: String = "SurgePlayer",
    private val deviceName: String = "Android TV",
    private val deviceId: String = "surgeplayer-android-tv",
    private val appVersion: String = "1.0",
) {
    /**
     * serverUrl is already normalized, so authenticateQuickConnect uses it as is; secret is the
     * value it posts on each poll.
     */
    data class QuickConnectSession(
        val serverUrl: String,
        val code: String,
        val secret: String,
    )

    /**
     * serverUrl is the normalized address, including any "/emby" suffix, and normalizing it again
     * on later calls leaves it unchanged.
     */
    data class AuthenticatedUser(
        val serverUrl: String,
        val serverId: String?,
        val userId: String,
        val userName: String,
        val accessToken: String,
    )

    /**
     * Optional fields are null when the server omits them or sends them blank; image URLs carry
     * the access token as api_key.
     */
    data class LibraryItem(
        val id: String,
        val name: String,
        val year: Int?,
        val overview: String?,
        val genres: String?,
        val rating: Double?,
        val posterUrl: String?,
        val backdropUrl: String?,
    )

    data class LibraryEpisode(
        val id: String,
        val title: String,
        val season: Int,
        val episode: Int,
        val overview: String?,
        val runtimeMinutes: Int?,
        val premiereDate: String?,
        val rating: Double?,
    )

    /**
     * Any failure during the call, including a network error or a non-2xx status, gives false. A
     * malformed address still throws, because normalizeServerUrl runs outside runCatching.
     */
    fun isReachable(serverUrl: String, serverName: String = "Jellyfin"): Boolean {
        val normalizedUrl = normalizeServerUrl(serverUrl)
            .let { url -> if (serverName.equals("Emby", ignoreCase = true) && !url.endsWith("/emby", ignoreCase = true)) "$url/emby" else url }
        val request = Request.Builder()
            .url("$normalizedUrl/System/Info/Public")
            .get()
            .header("X-Emby-Authorization", authorizationHeader())
            .build()
        return runCatching {
            client.newCall(request).execute().use { response -> response.isSuccessful }
        }.getOrDefault(false)
    }

    fun authenticate(
        serverUrl: String,
        username: String,
        password: String,
        serverName: String = "Jellyfin",
    ): AuthenticatedUser {
        val normalizedUrl = normalizeServerUrl(serverUrl)
            .let { url -> if (serverName.equals("Emby", ignoreCase = true) && !url.endsWith("/emby", ignoreCase = true)) "$url/emby" else url }
        // Blank credentials fail with IllegalArgumentException before any request, not with
        // IOException.
        require(username.isNotBlank()) { "Username is required" }
        require(password.isNotBlank()) { "Password is required" }
        val body = JSONObject()
            .put("Username", username)
            .put("Pw", password)
            .toString()
            .toRequestBody(JSON_MEDIA_TYPE)
        val request = Request.Builder()
            .url("$normalizedUrl/Users/AuthenticateByName")
            .header("Content-Type", "application/json")
            .header("X-Emby-Authorization", authorizationHeader())
            .post(body)
            .build()
        client.newCall(request).execute().use { response ->
            val text = response.body?.string().orEmpty()
            if (!response.isSuccessful) throw IOException("${serverName} sign-in failed (HTTP ${response.code})")
            val json = JSONObject(text)
            // The token, the User object and its Id are each required; a missing or blank one
            // throws IOException naming the server.
            val accessToken = json.optString("AccessToken").takeIf { it.isNotBlank() }
                ?: throw IOException("${serverName} did not return an access token")
            val userJson = json.optJSONObject("User") ?: throw IOException("${serverName} did not return user information")
            val userId = userJson.optString("Id").takeIf { it.isNotBlank() }
                ?: throw IOException("${serverName} did not return a user ID")
            return AuthenticatedUser(
                serverUrl = normalizedUrl,
                serverId = json.optString("ServerId").takeIf { it.isNotBlank() },
                userId = userId,
                userName = userJson.optString("Name").takeIf { it.isNotBlank() } ?: username,
                accessToken = accessToken,
            )
        }
    }

    fun initiateQuickConnect(serverUrl: String): QuickConnectSession {
        // No "/emby" suffix is applied here, unlike isReachable and authenticate.
        val normalizedUrl = normalizeServerUrl(serverUrl)
        val request = Request.Builder()
            .url("$normalizedUrl/QuickConnect/Initiate")
            .header("X-Emby-Authorization", authorizationHeader())
            .post("".toRequestBody(null))
            .build()
        client.newCall(request).execute().use { response ->
            val json = JSONObject(response.body?.string().orEmpty())
            if (!response.isSuccessful) throw IOException("Quick Connect is unavailable (HTTP ${response.code})")
            return QuickConnectSession(
                serverUrl = normalizedUrl,
                code = json.getString("Code"),
                secret = json.getString("Secret"),
            )
        }
    }

    /**
     * Meant to be called repeatedly with the same session: null means "not yet", a user means
     * approved, and any other non-2xx status throws.
     */
    fun authenticateQuickConnect(session: QuickConnectSession): AuthenticatedUser? {
        val body = JSONObject()
            .put("Secret", session.secret)
            .toString()
            .toRequestBody(JSON_MEDIA_TYPE)
        val request = Request.Builder()
            .url("${session.serverUrl}/Users/AuthenticateWithQuickConnect")
            .header("X-Emby-Authorization", authorizationHeader())
            .post(body)
            .build()
        client.newCall(request).execute().use { response ->
            // Not yet authorized (or unknown secret): caller keeps polling
            if (response.code == 401 || response.code == 404) return null
            val text = response.body?.string().orEmpty()
            if (!response.isSuccessful) throw IOException("Quick Connect failed (HTTP ${response.code})")
            val json = JSONObject(text)
            // Unlike authenticate, missing User, Id or AccessToken here throw JSONException rather
            // than IOException.
            val user = json.getJSONObject("User")
            return AuthenticatedUser(
                serverUrl = session.serverUrl,
                serverId = json.optString("ServerId").takeIf { it.isNotBlank() },
                userId = user.getString("Id"),
                userName = user.optString("Name", "Jellyfin"),
                accessToken = json.getString("AccessToken"),
            )
        }
    }

    fun movies(
        serverUrl: String,
        userId: String,
        accessToken: String,
        includeGenericVideoFallback: Boolean = false,
    ): List<LibraryItem> {
        val movies = items(serverUrl, userId, accessToken, "Movie")
        // The fallback runs only when the flag is set and the strict "Movie" query found nothing,
        // so at most two requests are made.
        if (movies.isNotEmpty() || !includeGenericVideoFallback) return movies
        return items(serverUrl, userId, accessToken, "Movie,Video")
    }
    fun series(serverUrl: String, userId: String, accessToken: String): List<LibraryItem> =
        items(serverUrl, userId, accessToken, "Series")

    fun episodes(
        serverUrl: String,
        userId: String,
        accessToken: String,
        seriesId: String,
    ): List<LibraryEpisode> {
        val normalizedUrl = normalizeServerUrl(serverUrl)
        // Both Shows and Users queries go through authorizedRequest, which adds the token header.
        val request = authorizedRequest(
            "$normalizedUrl/Shows/$seriesId/Episodes?UserId=$userId&Fields=Overview,RunTimeTicks,PremiereDate,CommunityRating",
            accessToken,
        )
        client.newCall(request).execute().use { response ->
            val text = response.body?.string().orEmpty()
            if (!response.isSuccessful) throw IOException("Jellyfin episodes failed (HTTP ${response.code})")
            val json = JSONObject(text)
            val array = json.optJSONArray("Items") ?: return emptyList()
            return buildList(array.length()) {
                for (index in 0 until array.length()) {
                    val item = array.getJSONObject(index)
                    // A missing or zero RunTimeTicks gives 0, which becomes null here instead of a
                    // zero-minute runtime.
                    val ticks = item.optLong("RunTimeTicks").takeIf { it > 0L }
                    add(
                        LibraryEpisode(
                            id = item.getString("Id"),
                            title = item.optString("Name"),
                            season = item.optInt("ParentIndexNumber"),
                            episode = item.optInt("IndexNumber", index + 1),
                            overview = item.optString("Overview").takeIf { it.isNotBlank() },
                            runtimeMinutes = ticks?.let { (it / 10_000_000L / 60L).toInt() },
                            premiereDate = item.optString("PremiereDate").takeIf { it.isNotBlank() },
                            rating = item.optDouble("CommunityRating", Double.NaN).takeUnless { it.isNaN() },
                        ),
                    )
                }
            }
        }
    }

    fun transcodeUrl(
        serverUrl: String,
        userId: String,
        accessToken: String,
        itemId: String,
    ): String? {
        val normalizedUrl = normalizeServerUrl(serverUrl)
        // The profile declares no direct-play, codec or subtitle profiles and a single video
        // transcoding profile. It caps the requested streaming bitrate at 20,000,000.
        val deviceProfile = JSONObject()
            .put("Name", "Surge Player Android TV")
            .put("MaxStreamingBitrate", 20_000_000)
            .put("DirectPlayProfiles", JSONArray())
            .put(
                "TranscodingProfiles",
                JSONArray().put(
                    JSONObject()
                        .put("Container", "")
                        .put("Type", "Video")
                        .put("VideoCodec", "")
                        .put("AudioCodec", "")
                        .put("Protocol", "")
                        .put("Context", "Streaming")
                        .put("BreakOnNonKeyFrames", true),
                ),
            )
            .put("CodecProfiles", JSONArray())
            .put("SubtitleProfiles", JSONArray())
        val body = JSONObject()
            .put("UserId", userId)
            .put("DeviceProfile", deviceProfile)
            .toString()
            .toRequestBody(JSON_MEDIA_TYPE)
        // The token goes in both X-Emby-Token and the body's user, while the query asks the server
        // to start at tick 0 and open live streams.
        val request = Request.Builder()
            .url("$normalizedUrl/Items/$itemId/PlaybackInfo?UserId=$userId&StartTimeTicks=0&IsPlayback=true&AutoOpenLiveStream=true")
            .header("Content-Type", "application/json")
            .header("X-Emby-Token", accessToken)
            .header("X-Emby-Authorization", authorizationHeader())
            .post(body)
            .build()
        client.newCall(request).execute().use { response ->
            val text = response.body?.string().orEmpty()
            if (!response.isSuccessful) {
                throw IOException("Personal server playback negotiation failed (HTTP ${response.code})")
            }
            val json = JSONObject(text)
            // Returns null when there are no media sources, or when none of them offers a
            // non-blank TranscodingUrl.
            val mediaSources = json.optJSONArray("MediaSources") ?: return null
            // The sources are checked lazily in order, so the first one with a transcoding URL
            // wins and the rest are not examined.
            val transcodingPath = (0 until mediaSources.length())
                .asSequence()
                .map { mediaSources.optJSONObject(it) }
                .mapNotNull { source -> source?.optString("TranscodingUrl")?.takeIf(String::isNotBlank) }
                .firstOrNull() ?: return null
            val absoluteUrl = if (transcodingPath.startsWith("http://") || transcodingPath.startsWith("https://")) {
                transcodingPath
            } else {
                "$normalizedUrl/${transcodingPath.trimStart('/')}"
            }
            // toHttpUrl throws IllegalArgumentException if the combined string is not a valid URL.
            val resolvedUrl = absoluteUrl.toHttpUrl()
            // The token is added as api_key only when the server's URL lacks one; otherwise the
            // URL is returned exactly as built, not re-serialized.
            return if (resolvedUrl.queryParameter("api_key") == null) {
                resolvedUrl.newBuilder().addQueryParameter("api_key", accessToken).build().toString()
            } else {
                absoluteUrl
            }
        }
    }
    /**
     * Shared by movies and series. itemType is placed raw into IncludeItemTypes, so a comma list
     * such as "Movie,Video" matches either type.
     */
    private fun items(
        serverUrl: String,
        userId: String,
        accessToken: String,
        itemType: String,
    ): List<LibraryItem> {
        val normalizedUrl = normalizeServerUrl(serverUrl)
        val request = authorizedRequest(
            "$normalizedUrl/Users/$userId/Items?Recursive=true&IncludeItemTypes=$itemType&Fields=Overview,Genres,CommunityRating,ProductionYear,Backdrop",
            accessToken,
        )
        client.newCall(request).execute().use { response ->
            val text = response.body?.string().orEmpty()
            if (!response.isSuccessful) {
                throw IOException("Jellyfin library failed (HTTP ${response.code})")
            }
            val json = JSONObject(text)
            val array = json.optJSONArray("Items") ?: return emptyList()
            return buildList(array.length()) {
                for (index in 0 until array.length()) {
                    val item = array.getJSONObject(index)
                    val id = item.getString("Id")
                    // An image URL is built only when a non-blank tag exists; an empty
                    // BackdropImageTags array gives "" from optString(0), which turns into null.
                    val imageTag = item.optJSONObject("ImageTags")?.optString("Primary")?.takeIf { it.isNotBlank() }
                    val backdropTag = item.optJSONArray("BackdropImageTags")?.optString(0)?.takeIf { it.isNotBlank() }
                    add(
                        LibraryItem(
                            id = id,
                            name = item.optString("Name"),
                            year = item.optInt("ProductionYear").takeIf { it > 0 },
                            overview = item.optString("Overview").takeIf { it.isNotBlank() },
                            genres = item.optJSONArray("Genres")?.let { genres ->
                                (0 until genres.length()).map { genres.optString(it) }.joinToString(", ")
                            },
                            rating = item.optDouble("CommunityRating", Double.NaN).takeUnless { it.isNaN() },
                            posterUrl = imageTag?.let { tag ->
                                "$normalizedUrl/Items/$id/Images/Primary?tag=$tag&api_key=$accessToken"
                            },
                            backdropUrl = backdropTag?.let { tag ->
                                "$normalizedUrl/Items/$id/Images/Backdrop?tag=$tag&api_key=$accessToken"
                            },
                        ),
                    )
                }
            }
        }
    }

    private fun authorizedRequest(url: String, accessToken: String): Request =
        Request.Builder()
            .url(url)
            .header("X-Emby-Token", accessToken)
            .header("X-Emby-Authorization", authorizationHeader())
            .build()

    /**
     * Rebuilt on every request from the constructor values, each escaped so that a quote or
     * backslash cannot end the quoted field early.
     */
    private fun authorizationHeader(): String =
        "MediaBrowser Client=\"${clientName.headerValue()}\", Device=\"${deviceName.headerValue()}\", " +
            "DeviceId=\"${deviceId.headerValue()}\", Version=\"${appVersion.headerValue()}\""

    /**
     * Backslashes must be doubled before quotes are escaped; in the other order, the backslash
     * added for a quote would be doubled too. For example, a"b becomes a\"b.
     */
    private fun String.headerValue(): String = replace("\\", "\\\\").replace("\"", "\\\"")

    private fun normalizeServerUrl(value: String): String {
        val normalized = value.trim().trimEnd('/')
        require(normalized.startsWith("http://") || normalized.startsWith("https://")) {
            "Server address must start with http:// or https://"
        }
        return normalized
    }

    private companion object {
        /**
         * The media type for every JSON request body built in this class.
         */
        val JSON_MEDIA_TYPE = "application/json; charset=utf-8".toMediaType()
    }
}
