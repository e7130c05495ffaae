/*
 * Builds Plex home rows by requesting the server's home hubs, turning each hub's metadata into
 * HomeItem entries, and keeping only the items that match a VOD row already stored for this
 * source. JSON parsing happens inside the response's use block, and the database lookups run
 * afterward on the parsed list. Hubs with a blank title, with no items, or with no locally matched
 * items are dropped, so every returned hub can be shown from local data.
 */
package app.plex

import app.dao.PlexConnectionClient
import app.model2.HomeHub
import app.model2.HomeItem
import org.json.JSONArray
import org.json.JSONObject
import java.io.IOException

suspend fun loadHomeHubs(
    source: PlexSource,
    sourceId: String
): List<PlexHomeHub> {
    val server = PlexSource.loadServerInfo(source, sourceId)
    val request = PlexConnectionClient.buildRequest(
        url = "${PlexConnectionClient.normalizeUrl(server.serverUrl)}/hubs/home?includeCollections=1&includeExternalMedia=0",
        token = server.token
    )

    // The call blocks the current thread, and a non-2xx status throws IOException after the body
    // has been read.
    val hubs = source.client.http.newCall(request).execute().use { response ->
        val body = response.body?.string().orEmpty()
        if (!response.isSuccessful) {
            throw IOException("Plex Home failed (HTTP ${response.code})")
        }

        val container = JSONObject(body).optJSONObject("MediaContainer")
        // A missing MediaContainer or Hub array yields an empty list, which makes the whole result
        // empty.
        val hubArray = container?.optJSONArray("Hub") ?: return@use emptyList()
        buildList(hubArray.length()) {
            for (i in 0 until hubArray.length()) {
                val hub = hubArray.getJSONObject(i)
                // A hub without Metadata gets an empty array, and the later filter removes it.
                val metadata = hub.optJSONArray("Metadata") ?: JSONArray()
                val items = buildList(metadata.length()) {
                    for (j in 0 until metadata.length()) {
                        val item = metadata.getJSONObject(j)
                        // Entries without a ratingKey are skipped because that key becomes the
                        // resume key.
                        val ratingKey = item.optString("ratingKey").takeUnless { it.isBlank() } ?: continue
                        val type = item.optString("type")

                        // For episodes and seasons, prefer the grandparent/parent key as the catalog id.
                        val catalogId = if (type.equals("episode", ignoreCase = true) ||
                            type.equals("season", ignoreCase = true)
                        ) {
                            // For an episode or season, grandparentRatingKey is tried first; if it
                            // is blank, parentRatingKey is tried, then the item's own key.
                            item.optString("grandparentRatingKey").takeUnless { it.isBlank() }
                                ?: item.optString("parentRatingKey").takeUnless { it.isBlank() }
                                ?: ratingKey
                        } else {
                            ratingKey
                        }

                        // resumeKey keeps the item's own key while catalogId may point at a
                        // parent, so an episode can keep its playback position but still match a
                        // stored series row. A year of 0 or less becomes null.
                        add(
                            HomeItem(
                                resumeKey = ratingKey,
                                catalogId = catalogId,
                                title = item.optString("title"),
                                year = item.optInt("year", 0).takeIf { it > 0 },
                                posterUrl = PlexConnectionClient.imageUrl(
                                    serverUrl = PlexConnectionClient.normalizeUrl(server.serverUrl),
                                    token = server.token,
                                    thumb = item.optString("thumb").takeUnless { it.isBlank() }
                                ),
                                isSeries = type.equals("show", ignoreCase = true) ||
                                    type.equals("episode", ignoreCase = true) ||
                                    type.equals("season", ignoreCase = true),
                                viewOffsetMs = nonNegative(item.optLong("viewOffset", 0L), 0L),
                                durationMs = nonNegative(item.optLong("duration", 0L), 0L)
                            )
                        )
                    }
                }

                // A blank title falls back to hubIdentifier, which may also be blank, and such
                // hubs are filtered out later.
                val title = hub.optString("title").takeUnless { it.isBlank() }
                    ?: hub.optString("hubIdentifier")
                // The id falls back to key, then to the hub's position, giving plex-home-2 for the
                // third hub.
                val hubId = hub.optString("hubIdentifier").takeUnless { it.isBlank() }
                    ?: hub.optString("key").takeUnless { it.isBlank() }
                    ?: "plex-home-$i"
                add(HomeHub(hubId, title, items))
            }
        }
    }

    // Each item is looked up by catalogId in the local VOD table for this source. Unmatched items
    // are dropped, and a hub left with none returns null from mapNotNull.
    return hubs
        .filter { !it.title.isBlank() && it.items.isNotEmpty() }
        .mapNotNull { hub ->
            val resolved = hub.items.mapNotNull { item ->
                val local = source.repository.database.vodDao().getBySourceStreamId(sourceId, item.catalogId)
                    ?: return@mapNotNull null
                ResolvedHomeItem(
                    item = local,
                    viewOffsetMs = item.viewOffsetMs,
                    durationMs = item.durationMs
                )
            }
            if (resolved.isEmpty()) null else PlexHomeHub(
                hubId = hub.id,
                title = hub.title,
                items = resolved
            )
        }
}
