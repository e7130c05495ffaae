/*
 * Lists up to five recently watched live channels; with no live playlist it returns an empty list
 * without querying.
 */
package com.syrora.ui.home

import com.syrora.data.db.model.ChannelBrowserItem

internal suspend fun HomeViewModel.recentLiveDeferred(
    livePlaylistId: String?,
    profileId: String,
): List<ChannelBrowserItem> =
    livePlaylistId?.let {
        repository.getRecentlyWatchedBrowserItems(profileId, it, limit = 5)
    } ?: emptyList()
