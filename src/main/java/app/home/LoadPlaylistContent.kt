/*
 * Fetches one playlist's Plex collections and then its home hubs on the IO dispatcher, one after
 * the other, and maps both into reference objects tagged with that playlist's id.
 */
package app.home

import app.plex.HomeHubsLoader
import app.plex.PlexCollectionsFetcher
import app.plex.PlexSource
import com.syrora.data.db.entity.PlaylistEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadPlaylistContent(
    group: PlaylistEntity,
    plexSource: PlexSource,
): Pair<List<PlexCollectionRef>, List<PlexHomeHubRef>> {
    val plId = group.playlistId
    val cols =
        try {
            withContext(Dispatchers.IO) { PlexCollectionsFetcher(plexSource, plId) }
        } catch (e: Throwable) {
            // A failure here only empties the collection list, and the hub fetch below still runs.
            emptyList()
        }
    val colRefs =
        cols.map { c ->
            PlexCollectionRef(
                playlistId = plId,
                ratingKey = c.ratingKey,
                title = c.title,
                posterUrl = c.posterUrl,
                childCount = c.childCount,
            )
        }
    val hxs =
        try {
            withContext(Dispatchers.IO) { HomeHubsLoader(plexSource, plId) }
        } catch (e: Throwable) {
            // Likewise, a failing hub load yields no hubs but keeps any collections already
            // mapped.
            emptyList()
        }
    val hxRefs =
        hxs.map { h ->
            PlexHomeHubRef(
                playlistId = plId,
                key = h.key,
                title = h.title,
                items =
                    h.items.map { t ->
                        PlexHomeItemRef(
                            item = t.item,
                            positionMs = t.positionMs,
                            durationMs = t.durationMs,
                        )
                    },
            )
        }
    // The first half holds the collections and the second holds the hubs, and
    // fetchPlaylistsParallel flattens each half across groups.
    return Pair(colRefs, hxRefs)
}
