package app.sync2

import android.util.Log
import com.syrora.data.credentials.CredentialStore
import app.repository.PlaylistRepository
import com.syrora.data.db.entity.ChannelEntity
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit

/**
 * Uses HTTP HEAD/GET Range requests to test if channels are working.
 * Respects favorites-first and recently-watched-first priority ordering.
 */
class ChannelHealthChecker(
    internal val repository: PlaylistRepository,
    private val credentialStore: CredentialStore,
) {
    /**
     * Each probe waits at most 5 seconds to connect and 5 seconds between reads, so one
     * unresponsive host cannot stall a check indefinitely. Redirects are followed so a moved
     * stream is judged by its final response.
     */
    private val httpClient = OkHttpClient.Builder().apply {
        connectTimeout(5, TimeUnit.SECONDS)
        readTimeout(5, TimeUnit.SECONDS)
        followRedirects(true)
        followSslRedirects(true)
    }.build()

    /**
     * Check if a channel is working by testing its stream URL.
     *
     * Strategy:
     * 1. HEAD request — check status (2xx = working, 404/410 = dead, 403 = assumed working)
     * 2. If HEAD is inconclusive (other status, timeout, not supported), fall back to GET with Range header
     *    (bytes=0-0) to fetch just the first byte without downloading the whole file.
     */
    suspend fun checkChannel(channel: ChannelEntity): Boolean? {
        // No URL can be built, so the result is unknown (null) rather than dead.
        val url = resolveStreamUrl(channel) ?: return null

        try {
            // Step 1: Try HEAD request (standard)
            val headResult = probeWithHead(url)
            // A definite answer from HEAD skips the GET; only null falls through to the second
            // probe.
            if (headResult != null) return headResult

            // Step 2: HEAD was inconclusive (other status, timeout, unsupported) — try GET with Range
            return probeWithRangeGet(url)
        } catch (e: Exception) {
            // Cancellation is rethrown so a cancelled scope stops instead of recording an unknown
            // result.
            if (e is CancellationException) throw e
            Log.v("ChannelHealthChecker", "Channel ${channel.id} check failed: ${e.message}")
        }

        return null
    }

    /**
     * HEAD request probe. Returns true (2xx/403), false (dead 404/410),
     * or null (inconclusive — try GET fallback).
     */
    private fun probeWithHead(url: String): Boolean? {
        val headRequest = Request.Builder()
            .url(url)
            .method("HEAD", null)
            .addHeader("User-Agent", "SyroRa/1.0")
            .build()

        return try {
            // use closes the response, so its connection is released even though the body is never
            // read.
            httpClient.newCall(headRequest).execute().use { response ->
                when (response.code) {
                    in 200..299 -> true
                    206 -> true // Partial Content — working
                    404, 410 -> false // Not found — dead
                    403 -> true // Forbidden — auth issue, assume working
                    else -> null // Inconclusive — try GET fallback
                }
            }
        } catch (e: Exception) {
            // HEAD request threw (timeout, refused, not supported) — inconclusive
            null
        }
    }

    /**
     * GET request with Range: bytes=0-0 to fetch first byte only.
     * Returns true/false/null same as HEAD probe.
     */
    private fun probeWithRangeGet(url: String): Boolean? {
        val getRequest = Request.Builder()
            .url(url)
            .addHeader("Range", "bytes=0-0")
            .addHeader("User-Agent", "SyroRa/1.0")
            .build()

        return try {
            // A server that ignores Range answers 200 with the whole stream; use closes it unread,
            // and it still counts as working.
            httpClient.newCall(getRequest).execute().use { response ->
                when (response.code) {
                    in 200..299 -> true
                    206 -> true // Partial Content — Range request working
                    404, 410 -> false // Actually dead on GET too
                    403 -> true // Forbidden — assume working
                    else -> null
                }
            }
        } catch (e: Exception) {
            Log.v("ChannelHealthChecker", "GET Range request failed: ${e.message}")
            null
        }
    }
    /**
     * Sort channels in priority order for health checking:
     * favorites that were not tested within the last 24 hours first,
     * then recently watched, then all others.
     */
    suspend fun checkChannels(
        channels: ArrayList<ChannelEntity>,
        playlistId: String,
    ): List<ChannelEntity> {
        // Get favorites first
        val favorites = repository.database.channelDao()
            .getFavoritesFirst(playlistId)
        // These two sets rank the sort below: any stale favorite comes before every non-favorite,
        // and recently watched only orders channels within each of those groups.
        val favoriteIds = favorites
            .filter {
                // Keeps favorites that were never tested (isWorking null) or last tested more than
                // 86,400,000 ms (24 hours) ago. A favorite tested 2 hours ago loses its priority.
                !(it.isWorking != null &&
                    System.currentTimeMillis() - it.lastTestedTimestamp <= 86400000L)
            }
            .map { it.id }
            .toSet()

        // Get recently watched channel IDs
        val recentlyWatchedIds = try {
            val ids = repository.database.recentlyWatchedDao()
                .getRecentlyWatchedIds("household", playlistId, 20)
            ids.toSet()
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            // A failed lookup only drops the recently-watched tier, and sorting still goes ahead.
            emptySet<String>()
        }

        // Sort: favorites → recently watched → all others
        return channels.sortedWith(
            compareBy<ChannelEntity> { if (it.id in favoriteIds) 10 else 11 }
                .thenBy { if (it.id in recentlyWatchedIds) 1 else 2 },
        )
    }

    /**
     * Resolve the actual stream URL for a channel.
     * Returns the stream_url if set, otherwise constructs from credentials.
     */
    private suspend fun resolveStreamUrl(channel: ChannelEntity): String? {
        // A blank streamUrl is treated as missing and falls through to building one from
        // credentials.
        if (channel.streamUrl != null && !channel.streamUrl.isBlank()) {
            return channel.streamUrl
        }

        // Channels without stream_url or source stream id — can't check
        if (channel.sourceStreamId == null || channel.sourceStreamId.isBlank()) {
            return null
        }

        val playlist = repository.getPlaylistById(channel.playlistId) ?: return null
        val credentials = credentialStore.getCredentials(channel.playlistId) ?: return null
        val baseUrl = playlist.serverUrl?.let { it.trimEnd('/') } ?: return null
        val ext = channel.streamExtension ?: "ts"

        return buildString {
            append(baseUrl)
            append("/live/")
            append(credentials.username)
            append("/")
            append(credentials.password)
            append("/")
            append(channel.sourceStreamId)
            append(".")
            append(ext)
        }
    }
}
