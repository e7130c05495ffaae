package com.syrora.ui.home

import com.syrora.data.source.PlexContentSource

/** Plex home hubs for this source; failure yields an empty list. */
internal suspend fun fetchPlexHubs(
    plexSource: PlexContentSource,
    sourceId: String,
): List<PlexContentSource.PlexHomeHub> =
    runCatching { plexSource.fetchHomeHubs(sourceId) }.getOrElse { emptyList() }
