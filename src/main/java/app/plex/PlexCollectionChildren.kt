/*
 * Runs a blocking HTTP call on the IO dispatcher to one collection's children endpoint. It parses
 * the Metadata array of the JSON MediaContainer into CollectionChild values, then copies each one
 * field by field into a PlexCollectionChild for callers.
 */
package app.plex

import A5.n_2
import app.model2.CollectionChild
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import org.json.JSONObject
import java.io.IOException

/**
 * Fetches the children of a Plex collection (movies or shows) via the
 * `/library/collections/{id}/children` endpoint.
 */
suspend fun PlexSource.loadCollectionChildren(
    accountId: String,
    collectionRatingKey: String,
): List<PlexCollectionChild> = withContext(Dispatchers.IO) {

    val (serverUrl, token) = resolveServer(accountId)

    val base = n_2.v(serverUrl)
    val request = n_2.t(base + "/library/collections/$collectionRatingKey/children", token)
    (api.d as OkHttpClient).newCall(request).execute().use { response ->
        val body = response.body?.string() ?: ""
        // Any non-success status throws IOException, which carries only the HTTP code.
        if (!response.isSuccessful) {
            throw IOException("Plex collection children failed (HTTP ${response.code})")
        }
        val container = JSONObject(body).optJSONObject("MediaContainer")
        val metadata = container?.optJSONArray("Metadata")
        // A missing MediaContainer or Metadata array yields an empty list, not an error.
        if (metadata == null) emptyList()
        else (0 until metadata.length()).map { index ->
            val entry = metadata.getJSONObject(index)
            // A numeric type of 2, or a type string equal to "show" in any case, marks the child
            // as a series. The child's id falls back to "key" when "ratingKey" is blank.
            val childType = entry.optInt("type", 0)
            CollectionChild(
                entry.optString("ratingKey").takeIf { it.isNotBlank() } ?: entry.optString("key"),
                entry.optString("title"),
                entry.optInt("year", 0).takeIf { it > 0 },
                n_2.r(
                    base,
                    token,
                    entry.optString("thumb").takeIf { it.isNotBlank() }
                ),
                childType == 2 || entry.optString("type").equals("show", ignoreCase = true),
            )
        }
    }.map { PlexCollectionChild(it.id, it.title, it.year, it.posterUrl, it.isSeries) }
}
