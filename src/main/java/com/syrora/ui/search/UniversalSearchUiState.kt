/*
 * Holds one snapshot of the universal search screen: the query, the hidden-channel toggle, loading
 * and error state, results for each category, VOD favorite ids and the focused result key.
 */
package com.syrora.ui.search

import com.syrora.data.db.entity.VodItemEntity
import com.syrora.data.db.model.ChannelBrowserItem
import com.syrora.data.db.model.ProgramSearchResult

data class UniversalSearchUiState(
    val query: String = "",
    val includeHiddenChannels: Boolean = false,
    val isLoading: Boolean = false,
    val liveChannels: List<ChannelBrowserItem> = emptyList(),
    val movies: List<VodItemEntity> = emptyList(),
    val series: List<VodItemEntity> = emptyList(),
    val programs: List<ProgramSearchResult> = emptyList(),
    val vodFavoriteIds: Set<String> = emptySet(),
    val focusedResultKey: String? = null,
    val errorMessage: String? = null
) {
    /**
     * True when any of the four result lists is non-empty; favorite ids and the error message are
     * not counted.
     */
    val hasResults: Boolean
        get() = liveChannels.isNotEmpty() || movies.isNotEmpty() || series.isNotEmpty() || programs.isNotEmpty()
}
