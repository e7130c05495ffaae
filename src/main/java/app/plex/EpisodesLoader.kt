/*
 * Fetches every leaf item under a Plex show from the server's allLeaves endpoint and maps the
 * episode entries to VodEpisodeDto rows tied to the show's vodId and lastSeenGeneration. The
 * server is resolved first, then the request runs synchronously and the JSON is parsed inside the
 * response's use block, so the response is closed on every path, including thrown errors.
 */
package app.plex

import app.chain.ConnectionException
import app.chain.VodEpisodeDto
import app.chain.VodItemDto
import app.dao.PlexConnectionClient
import org.json.JSONObject
import java.io.IOException

internal suspend fun loadEpisodes(source: PlexSource, serverId: String,
        show: VodItemDto): List<VodEpisodeDto> {
    val (serverUrl, token) = source.resolveServer(serverId)
    // The show's sourceStreamId is used as the Plex ratingKey; without it no URL can be built.
    val ratingKey = show.sourceStreamId
            ?: throw ConnectionException("Plex show ID missing")
    val url = "${PlexConnectionClient.normalizeUrl(serverUrl)}/library/metadata/$ratingKey/allLeaves"
    val request = PlexConnectionClient.buildRequest(url, token)
    return source.client.http.newCall(request).execute().use { response ->
        val body = response.body?.string().orEmpty()
        // The body is read before the status check, and a non-2xx status throws IOException rather
        // than ConnectionException.
        if (!response.isSuccessful) {
            throw IOException("Plex episodes failed (HTTP ${response.code})")
        }
        val items = JSONObject(body).optJSONObject("MediaContainer")
                ?.optJSONArray("Metadata") ?: return@use emptyList()
        buildList(items.length()) {
            for (i in 0 until items.length()) {
                val item = items.getJSONObject(i)
                // Non-episode leaves and entries with a blank ratingKey are skipped.
                if (!item.optString("type").equals("episode", ignoreCase = true)) continue
                val id = item.optString("ratingKey").takeUnless { it.isBlank() }
                        ?: continue
                // Duration is truncated to whole minutes, so 2,700,000 ms gives 45 and 59,999 ms
                // gives 0, while zero or negative gives null.
                val durationMs = item.optLong("duration", 0L)
                // A missing index falls back to array position plus one, so the third entry gets 3
                // even when earlier entries were skipped; NaN marks an absent rating, so a real
                // 0.0 is kept.
                add(VodEpisodeDto(0L, show.vodId,
                        item.optInt("parentIndex", 0),
                        item.optInt("index", i + 1),
                        item.optString("title"), id, null, show.lastSeenGeneration,
                        item.optString("summary")
                                .takeUnless { it.isBlank() },
                        if (durationMs > 0) (durationMs / 60000).toInt() else null,
                        item.optString("originallyAvailableAt")
                                .takeUnless { it.isBlank() },
                        item.optDouble("rating", Double.NaN)
                                .takeIf { !it.isNaN() }))
            }
        }
    }
}
