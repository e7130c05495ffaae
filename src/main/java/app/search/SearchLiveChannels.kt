/*
 * Searches live channels across all sources, at most 30 items, with thrown errors kept in the
 * Result.
 */
package app.search

import com.syrora.data.db.model.ChannelBrowserItem

internal suspend fun SearchViewModel.searchLiveChannels(
    query: String,
    includeHidden: Boolean
): Result<List<ChannelBrowserItem>> = runCatching {
    repository.searchLiveChannelsAcrossSources(
        limit = 30,
        query = query,
        includeHidden = includeHidden
    )
}
