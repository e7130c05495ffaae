package com.syrora.data.sync

import android.util.Log
import com.syrora.data.credentials.CredentialStore
import com.syrora.data.db.entity.ChannelEntity
import com.syrora.data.repository.IptvRepository
import java.util.Collections
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Checks channel health by attempting HTTP connections to stream URLs.
 * Uses HEAD requests for quick checks and GET with Range header as fallback.
 * Channels with a health result younger than 24 hours are not re-checked.
 */
class ChannelHealthChecker(
    private val repository: IptvRepository,
    private val credentialStore: CredentialStore,
    private val httpClient: OkHttpClient = defaultClient()
) {
    companion object {
        private const val TAG = "ChannelHealthChecker"
        private const val TIMEOUT_SECONDS = 5L
        /** Maximum parallel health checks. */
        private const val MAX_CONCURRENT = 20
        /** Health cache expiry: 24 hours in milliseconds. */
        private const val CACHE_EXPIRY_MS = 24L * 60 * 60 * 1000

        /**
         * Connect and read are each capped at 5 s, so a silent host costs about 5 s per attempt,
         * and up to two attempts per channel.
         */
        private fun defaultClient() = OkHttpClient.Builder()
            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .followRedirects(true)
            .followSslRedirects(true)
            .build()
    }

    /**
     * Checks channels in a playlist for connectivity.
     * Prioritizes favorites and recently watched channels.
     * Checks up to MAX_CONCURRENT channels in parallel.
     * Skips channels with fresh cached health results (< 24h old).
     *
     * @param playlistId the playlist to check
     * @param maxChecks maximum number of channels to check (prioritized by relevance)
     * @param onProgress callback for progress updates (checked, total)
     * @return map of channel ID -> true (working), false (dead), null (unknown)
     */
    suspend fun checkChannels(
        playlistId: String,
        maxChecks: Int = Int.MAX_VALUE,
        onProgress: ((checked: Int, total: Int) -> Unit)? = null
    ): Map<String, Boolean?> = withContext(Dispatchers.IO) {
        val channels = repository.getChannelsByPlaylist(playlistId)
        val now = System.currentTimeMillis()

        // Partition: channels with fresh cached health results skip re-check
        val uncheckedChannels = mutableListOf<ChannelEntity>()
        val cachedResults = mutableMapOf<String, Boolean?>()

        for (channel in channels) {
            // Cached only when a result exists, the channel was tested (timestamp above 0) and
            // less than 24 h ago. Tested 23 h ago it is reused; 25 h ago it is re-probed.
            if (channel.isWorking != null && channel.lastTestedTimestamp > 0L &&
                (now - channel.lastTestedTimestamp) < CACHE_EXPIRY_MS
            ) {
                // Health result is fresh — skip re-probing
                cachedResults[channel.id] = channel.isWorking
            } else {
                uncheckedChannels.add(channel)
            }
        }

        if (uncheckedChannels.isEmpty()) {
            Log.d(TAG, "All ${channels.size} channels have cached health results")
            // Returns before any check, so onProgress is never called in this case.
            return@withContext cachedResults
        }

        Log.d(TAG, "Checking health of ${uncheckedChannels.size} channels " +
                "(${cachedResults.size} cached)...")

        // Prioritize channels by relevance: favorites first, recently watched, has EPG
        val prioritized = prioritizeChannels(uncheckedChannels, playlistId)
        // take() throws on a negative count, so a negative maxChecks checks nothing.
        val toCheck = prioritized.take(maxChecks.coerceAtLeast(0))

        // Run checks with bounded concurrency, accumulating into a synchronized
        // copy of the cached results.
        val checked = java.util.concurrent.atomic.AtomicInteger(0)
        // Copy the cached results, then synchronize the copy, because checks on several IO threads
        // write into it at once. Channels cut off by maxChecks never get an entry, so callers see
        // them as absent rather than null.
        val seen = Collections.synchronizedMap(cachedResults.toMutableMap())
        // Every channel gets its own async up front, but at most 20 hold a permit and make network
        // calls at the same time.
        val semaphore = Semaphore(MAX_CONCURRENT)

        coroutineScope {
            toCheck.map { channel ->
                async {
                    semaphore.withPermit {
                        val result = checkChannel(channel)
                        seen[channel.id] = result
                        val count = checked.incrementAndGet()
                        // Reports on every tenth finished check only; this may run on any IO
                        // thread, in completion order.
                        if (count % 10 == 0) {
                            onProgress?.invoke(count, toCheck.size)
                        }
                    }
                }
            }.awaitAll()
        }

        // Final report, so the total shows even when it is not a multiple of ten. With 25 checks
        // the calls are 10, 20, 25; with 20 checks, 20 is reported twice; with none, (0, 0).
        onProgress?.invoke(toCheck.size, toCheck.size)

        // Snapshot the synchronized map into a stable immutable Map before returning,
        // so callers never mutate (or observe mutation of) the shared live map.
        val result = seen.toMap()

        // The counts include cached results as well as new checks.
        val workingCount = result.count { it.value == true }
        val deadCount = result.count { it.value == false }
        val unknownCount = result.count { it.value == null }
        Log.d(TAG, "Health check complete: $workingCount working, $deadCount dead, $unknownCount unknown")

        result
    }

    /**
     * Prioritize channels for health checking:
     * 1. Favorites
     * 2. Recently watched
     * 3. Channels with EPG data
     * 4. Remaining channels keep their original order
     */
    private suspend fun prioritizeChannels(
        channels: List<ChannelEntity>,
        playlistId: String
    ): List<ChannelEntity> {
        // Favorites without a fresh health result
        val favorites = repository.getFavoritesFirst(playlistId)
            .filter { it.isWorking == null || (System.currentTimeMillis() - it.lastTestedTimestamp) > CACHE_EXPIRY_MS }
            .map { it.id }
            .toSet()

        // Recently watched IDs; a failed lookup only drops this priority tier
        val recentIds: Set<String> = try {
            repository.getRecentlyWatchedIds(playlistId = playlistId, limit = 20).toSet()
        } catch (e: Exception) {
            // Rethrow so coroutine cancellation still propagates; any other failure just leaves
            // recentIds empty.
            if (e is CancellationException) throw e
            emptySet()
        }

        // sortedWith is stable and true sorts first under descending order: favorites, then
        // recent, then EPG, with original order kept within each tier.
        return channels.sortedWith(
            compareByDescending<ChannelEntity> { it.id in favorites }
                .thenByDescending { it.id in recentIds }
                .thenByDescending { it.epgId != null }
        )
    }

    /**
     * Tests connectivity for a single channel.
     * Returns true (working), false (dead), or null (cannot determine).
     *
     *   - 2xx, 206 and 403 → treated as working (true)
     *   - 404 and 410 → dead (false)
     *   - any other status code → unknown (null)
     *   - request errors (timeout, connection refused, DNS error) → unknown (null)
     */
    internal suspend fun checkChannel(channel: ChannelEntity): Boolean? {
        val url = buildTestUrl(channel) ?: return null

        return try {
            // Try HEAD first (less bandwidth)
            val headResult = tryHeadRequest(url)
            // GET runs only when HEAD gives no answer; a definite true or false from HEAD ends the
            // check.
            if (headResult != null) return headResult

            // Fallback: GET with Range header
            tryGetRangeRequest(url)
        } catch (e: Exception) {
            // Same rule here: cancellation is rethrown, other errors become unknown.
            if (e is CancellationException) throw e
            Log.v(TAG, "Channel ${channel.id} check failed: ${e.message}")
            null
        }
    }

    /**
     * Builds the test URL for a channel.
     * Uses the streamUrl if available, otherwise constructs from credentials (Xtream).
     */
    private suspend fun buildTestUrl(channel: ChannelEntity): String? {
        // For M3U channels with direct stream URL
        if (!channel.streamUrl.isNullOrBlank()) {
            // A direct stream URL wins, even for a channel that also has a sourceStreamId.
            return channel.streamUrl
        }

        // For Xtream channels — need to construct the URL from credentials
        if (channel.sourceStreamId.isNullOrBlank()) return null

        // A missing playlist, credential entry or server URL makes the result unknown (null), not
        // dead.
        val playlist = repository.getPlaylist(channel.playlistId) ?: return null
        val credentials = credentialStore.get(channel.playlistId) ?: return null
        val serverUrl = playlist.serverUrl ?: return null

        // Build live stream URL
        val baseUrl = serverUrl.trimEnd('/')
        val ext = channel.streamExtension ?: "ts"
        // Result has the form base/live/<username>/<password>/<sourceStreamId>.ts, with a trailing
        // slash already removed from the base.
        return "$baseUrl/live/${credentials.username}/${credentials.password}/${channel.sourceStreamId}.$ext"
    }

    /**
     * Tries a HEAD request to the URL.
     * Returns:
     *   - true: 2xx, 206 or 403 response
     *   - false: 404 or 410 response (channel dead)
     *   - null: any other response or a failed request
     */
    private fun tryHeadRequest(url: String): Boolean? {
        val request = Request.Builder()
            .url(url)
            .head()
            .header("User-Agent", "SyroRa/1.0")
            .build()

        return try {
            // use() closes the response, so its connection is freed without reading the body.
            httpClient.newCall(request).execute().use { response ->
                when {
                    response.code in 200..299 -> true   // 2xx = success
                    response.code == 206 -> true        // Partial content = still alive
                    response.code == 404 -> false       // Resource not found = dead
                    response.code == 410 -> false       // Gone = dead
                    // 403 counts as alive, since the stream exists but refused these credentials
                    // or this client.
                    response.code == 403 -> true        // Forbidden = heuristic: likely auth, assume alive
                    response.code in 500..599 -> null   // 5xx = inconclusive
                    else -> null                        // Unknown code = inconclusive
                }
            }
        } catch (_: Exception) {
            // Request failed (timeout, connection refused, DNS error) = inconclusive
            null
        }
    }

    /**
     * Tries a GET with Range header (fetches first byte only).
     * Fallback for servers where HEAD was inconclusive.
     * Returns true for 2xx/206/403, false for 404/410, null otherwise or on a failed request.
     */
    private fun tryGetRangeRequest(url: String): Boolean? {
        // Range 0-0 asks for a single byte, so a live stream is not downloaded; a server that
        // ignores Range replies 200, which still counts as working.
        val request = Request.Builder()
            .url(url)
            .header("Range", "bytes=0-0")
            .header("User-Agent", "SyroRa/1.0")
            .build()

        return try {
            httpClient.newCall(request).execute().use { response ->
                when {
                    response.code in 200..299 -> true   // OK or partial content
                    response.code == 206 -> true
                    response.code == 404 -> false       // Not found = dead
                    response.code == 410 -> false       // Gone = dead
                    response.code == 403 -> true        // Forbidden = heuristic: likely auth, assume alive
                    response.code in 500..599 -> null   // 5xx = inconclusive
                    else -> null
                }
            }
        } catch (e: Exception) {
            Log.v(TAG, "GET Range request failed: ${e.message}")
            null
        }
    }
}
