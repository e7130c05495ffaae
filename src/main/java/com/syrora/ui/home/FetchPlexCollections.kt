package com.syrora.ui.home

import com.syrora.data.source.PlexContentSource

/**
 * Plex collections for this source. Failure is swallowed and yields an empty list.
 */
internal suspend fun fetchPlexCollections(
    plexSource: PlexContentSource,
    sourceId: String,
): List<PlexContentSource.PlexCollectionRef> =
    runCatching { plexSource.fetchCollections(sourceId) }.getOrElse { emptyList() }
