/*
 * Gathers movie section keys, then show section keys, and calls each section's collections
 * endpoint in turn on the IO dispatcher. Entries from all sections are flattened into one list.
 * That list is deduplicated by ratingKey, keeping the first occurrence, converted into
 * PlexCollectionRef values and sorted by title. A non-success response from any section throws
 * IOException and aborts the whole load.
 */
package app.plex

import A5.n_2
import app.model2.LibraryCollection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import org.json.JSONObject
import java.io.IOException

/**
 * Fetches the collections of every movie and show section via the per-section
 * `/library/sections/{id}/collections` endpoint, merges them without duplicates and sorts
 * them by title. Children are loaded separately via [PlexSource.loadCollectionChildren].
 */
suspend fun PlexSource.loadCollections(accountId: String): List<PlexCollectionRef> = withContext(Dispatchers.IO) {

    val (serverUrl, token) = resolveServer(accountId)

    // The section list is requested twice, once per type. Movie sections therefore come before
    // show sections, so distinctBy keeps the movie-section copy of a collection that appears in
    // both.
    val sectionIds = api.u(serverUrl, token)
        .filter { it.type == "movie" }
        .map { it.key }
        .plus(api.u(serverUrl, token)
            .filter { it.type == "show" }
            .map { it.key })

    sectionIds
        .flatMap { sectionId ->
            val base = n_2.v(serverUrl)
            val request = n_2.t(
                "$base/library/sections/$sectionId/collections",
                token,
            )
            (api.d as OkHttpClient).newCall(request).execute().use { response ->
                val body = response.body?.string() ?: ""
                // One failing section discards the collections already gathered from earlier
                // sections.
                if (!response.isSuccessful) {
                    throw IOException("Plex collections failed (HTTP ${response.code})")
                }
                val container = JSONObject(body).optJSONObject("MediaContainer")
                val metadata = container?.optJSONArray("Metadata")
                // A section without a Metadata array contributes nothing.
                if (metadata == null) emptyList()
                else (0 until metadata.length())
                    .mapNotNull { index ->
                        val entry = metadata.getJSONObject(index)
                        // Entries with a blank ratingKey are skipped, because that key serves as
                        // both the collection id and the deduplication key.
                        val ratingKey = entry.optString("ratingKey").takeIf { it.isNotBlank() }
                            ?: return@mapNotNull null
                        // A missing childCount becomes 0.
                        LibraryCollection(
                            ratingKey,
                            entry.optString("title"),
                            n_2.r(
                                base,
                                token,
                                entry.optString("thumb").takeIf { it.isNotBlank() }
                            ),
                            entry.optInt("childCount", 0),
                        )
                    }
            }
        }
        .distinctBy { it.ratingKey }
        .map {
            PlexCollectionRef(
                it.ratingKey,
                it.title,
                it.posterUrl,
                it.childCount
            )
        }
        .sortedBy { it.title }
}
