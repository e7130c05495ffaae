package com.syrora.ui.home

import com.syrora.data.source.PlexContentSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Fetch the source's Plex collections plus the server's home hubs in parallel and merge
 * them into [state].
 */
internal suspend fun CoroutineScope.loadPlexCollections(
    model: HomeViewModel,
    plexSource: PlexContentSource,
    sourceId: String,
) {
    // Both fetches run at once; each turns failure into an empty list, so one failing leaves the
    // other's results intact.
    val collectionsDeferred = async { fetchPlexCollections(plexSource, sourceId) }
    val hubsDeferred = async { fetchPlexHubs(plexSource, sourceId) }
    val collections = collectionsDeferred.await()
    val hubs = hubsDeferred.await()
    // Read after the awaits, so the copy below keeps any state change made while the fetches
    // run.
    val current = model._state.value
    model._state.value = current.copy(
        plexCollections = collections.map {
            PlexCollectionRef(it.ratingKey, it.title, it.childCount, it.posterUrl)
        },
        plexHomeHubs = hubs.map { hub ->
            PlexHomeHubRef(
                key = hub.key,
                title = hub.title,
                items = hub.items.map { item ->
                    PlexHomeItemRef(item.item, item.positionMs, item.durationMs)
                },
            )
        },
    )
}
