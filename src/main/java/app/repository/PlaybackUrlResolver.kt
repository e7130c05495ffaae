/*
 * Turns a stored movie or episode id into a playable URL. resolve() finds the item and its
 * playlist id, then the private overload loads the playlist, credentials and server URL and
 * branches on source type. Jellyfin and Emby negotiate a stream through a PlaybackInfo POST, Plex
 * goes through repository.resolveServerUrl with a PlexClient, and other types give null. A failed
 * lookup at any step returns null, but an HTTP failure in the Jellyfin path throws IOException.
 */
package app.repository

import app.database.PlaylistSourceType
import app.model.JellyfinClient
import java.io.IOException
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request
import app.dao.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

internal class PlaybackUrlResolver(
    private val repository: PlaylistRepository,
    private val streamId: String
) {
    suspend fun resolve(): String? {
        val db = repository.database
        // An id without "::" is looked up directly as a movie row.
        return if (!streamId.contains("::")) {
            val mov = db.vodDao().getById(streamId) ?: return null
            resolve(mov.sourceStreamId ?: return null, mov.playlistId)
        } else {
            // Episode ids have the form "<seriesId>::<season>::<episode>"
            val parts = streamId.split("::")
            val sId = parts.getOrNull(0) ?: return null
            // Season and episode must parse as Int, so "abc::2::x" returns null before any
            // database lookup of the episode.
            val s = parts.getOrNull(1)?.toIntOrNull() ?: return null
            val e = parts.getOrNull(2)?.toIntOrNull() ?: return null
            val episode = db.vodDao().getEpisode(sId, s, e) ?: return null
            // The playlist id comes from the show row, not from the episode.
            val show = db.vodDao().getById(sId) ?: return null
            resolve(episode.sourceStreamId ?: return null, show.playlistId)
        }
    }

    private suspend fun resolve(streamId: String, playlistId: String): String? {
        val playlist = repository.database.playlistDao().getById(playlistId) ?: return null
        // Missing credentials give null for every source type, including Plex, which does not read
        // them here.
        val credentials = repository.credentialStore.getCredentials(playlistId) ?: return null
        val base = playlist.serverUrl?.trimEnd('/') ?: return null
        
        return when (playlist.sourceType) {
            PlaylistSourceType.JELLYFIN, PlaylistSourceType.EMBY -> {
                val serverBase = if (playlist.sourceType == PlaylistSourceType.EMBY && !base.endsWith("/emby", true))
                    base + "/emby" else base
                resolveJellyfinRemoteStream(serverBase, streamId, credentials)
            }
            PlaylistSourceType.PLEX -> {
                // The trimmed base is not used here; the lambda receives whatever resolveServerUrl
                // passes as it.
                repository.resolveServerUrl(playlistId, {
                    PlexClient(repository.okHttpClient).resolvePlaybackUrl(it, streamId)
                })
            }
            else -> null
        }
    }

    private fun resolveJellyfinRemoteStream(
        serverBase: String,
        streamId: String,
        credentials: ProviderCredentials
    ): String? {
        val jellyfinClient = repository.jellyfinClient
        val baseUrl = JellyfinClient.normalizeServerUrl(serverBase)
        // The stored username is sent as the server's UserId.
        val userId = credentials.username
        val playbackInfoUrl = "$baseUrl/Items/$streamId/PlaybackInfo?UserId=" +
            "$userId&StartTimeTicks=0&IsPlayback=true&AutoOpenLiveStream=true"
        // With no direct-play profiles and a single HLS transcoding profile (ts, h264, aac), this
        // profile allows only that target, capped at 20,000,000 bps.
        val deviceProfile = JSONObject()
            .put("Name", "Surge Player Android TV")
            .put("MaxStreamingBitrate", 20000000)
            .put("DirectPlayProfiles", JSONArray())
            .put("TranscodingProfiles", JSONArray().put(JSONObject()
                .put("Container", "ts")
                .put("Type", "Video")
                .put("VideoCodec", "h264")
                .put("AudioCodec", "aac")
                .put("Protocol", "hls")
                .put("Context", "Streaming")
                .put("BreakOnNonKeyFrames", true)))
            .put("CodecProfiles", JSONArray())
            .put("SubtitleProfiles", JSONArray())
        val body = JSONObject().put("UserId", userId).put("DeviceProfile", deviceProfile).toString()
            .toRequestBody(JellyfinClient.jsonMediaType)
        val request = Request.Builder()
            .url(playbackInfoUrl)
            .addHeader("Content-Type", "application/json")
            .addHeader("X-Emby-Token", credentials.password)
            .addHeader("X-Emby-Authorization", jellyfinClient.buildAuthHeader())
            .post(body)
            .build()
        jellyfinClient.okHttpClient.newCall(request).execute().use { response ->
            val responseBody = response.body?.string() ?: ""
            // The body is read before the status check, and use closes the response on both return
            // and throw.
            if (!response.isSuccessful) throw IOException("Personal server playback negotiation failed (HTTP " + response.code + ")")

            // A missing MediaSources array gives null, while a body that is not JSON makes
            // JSONObject throw.
            val mediaSources = JSONObject(responseBody).optJSONArray("MediaSources") ?: return null
            // Each source tries DirectStreamUrl, then DirectPlayUrl, then TranscodingUrl, and the
            // first non-blank one wins. Sources with none of them are skipped.
            return (0 until mediaSources.length())
                .map { mediaSources.optJSONObject(it) }
                .firstNotNullOfOrNull { source ->
                    val path = source?.optString("DirectStreamUrl")
                        ?.takeIf { it.isNotBlank() }
                        ?: source?.optString("DirectPlayUrl")
                            ?.takeIf { it.isNotBlank() }
                        ?: source?.optString("TranscodingUrl")
                            ?.takeIf { it.isNotBlank() }
                        ?: return@firstNotNullOfOrNull null
                    // Relative paths are joined to baseUrl, e.g. "/videos/1/master.m3u8" becomes
                    // "$baseUrl/videos/1/master.m3u8".
                    if (path.startsWith("http://") || path.startsWith("https://"))
                        path
                    else "$baseUrl/${path.trimStart('/')}"
                }?.let { url ->
                    val parsed = url.toHttpUrl()
                    // The password is added as api_key only when the URL lacks one. toHttpUrl
                    // throws on an unparsable URL.
                    if (parsed.queryParameter("api_key") != null) url
                    else parsed.newBuilder().addQueryParameter("api_key", credentials.password).build().toString()
                }
        }
    }
}
