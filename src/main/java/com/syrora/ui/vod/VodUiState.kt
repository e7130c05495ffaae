/*
 * Holds an immutable snapshot of the VOD screen's selections, search, sort, favorites and
 * episode-loading status, with defaults describing an unfiltered movies view.
 */
package com.syrora.ui.vod

import app.vod.VodTab

data class VodUiState(
    val selectedPlaylistId: String? = null,
    val selectedTab: VodTab = VodTab.MOVIES,
    val contentTab: VodTab = VodTab.MOVIES,
    val selectedCategory: String? = null,
    val searchQuery: String = "",
    val categories: List<String> = emptyList(),
    val isLoadingEpisodes: Boolean = false,
    val episodeLoadError: String? = null,
    val titleLimit: Int = 250,
    val sort: VodSort = VodSort.DEFAULT,
    val vodFavoriteIds: Set<String> = emptySet()
)
