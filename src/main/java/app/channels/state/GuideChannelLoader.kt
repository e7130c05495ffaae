/*
 * Favourite group ids are read per active profile; if the profile's favourite groups are not yet
 * marked migrated, legacy ids are copied into preferences first. The scope then picks either an id
 * list that is paged in memory or database paging over the whole playlist, always fetching one
 * extra row to detect a following page. Group memberships mark favourite and NSFW rows, and one
 * batched call fetches programmes keyed by source playlist and EPG id. The rows are then filtered
 * by the guide flags and sorted by the query before the state update.
 */
package app.channels.state

import app.regional.RegionalLineups
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.update
import kotlin.coroutines.coroutineContext

/** Loads one page of guide rows for the current scope, with their programmes, and publishes it to the UI state. */
internal suspend fun loadGuideChannels(viewModel: GuideViewModel, scope: GuideUiState, start: Long, end: Long) {
    val activeProfile = viewModel.preferences.activeProfileIdState.value
    val favoriteIds = viewModel.repository.let { repo ->
        if (!viewModel.preferences.isLiveFavoriteGroupsMigrated(activeProfile)) {
            val legacyFavoriteGroupIds = repo.database.browserRowDao().getLegacyFavoriteGroupIds(viewModel.playlistId)
            viewModel.preferences.setFavoriteGroupIds(activeProfile, legacyFavoriteGroupIds)
        }
        viewModel.preferences.getFavoriteIds(activeProfile)
    }

    // Each window is 150 rows: windowStart 2 gives offset 300, so ids 300 to 449 form the page and
    // id 450 is the probe.
    val offset = scope.windowStart * 150

    // Channel ids the scope is limited to; null pages through the whole playlist
    val scopeChannelIds: List<String>? = when (scope.scope.ordinal) {
        // Duplicates are removed so a channel appears once and the offset arithmetic counts each
        // channel once.
        0 -> viewModel.currentViewChannelIds.distinct()
        1 -> viewModel.repository.getFavoriteChannelIds(viewModel.playlistId, favoriteIds)
        2 -> RegionalLineups.channelsFor(viewModel.preferences.getRegion(activeProfile)).map { it.channelId }
        // Capped at 20 ids, so any window past the first drops everything and yields an empty
        // page.
        3 -> viewModel.repository.database.recentlyWatchedDao()
            .getRecentlyWatchedIds(activeProfile, viewModel.playlistId, 20).distinct()
        // Null makes the database do the paging with limit 151 and the offset.
        4 -> null
        else -> throw NoWhenBranchMatchedException()
    }

    // One row more than a page is fetched to tell whether another page follows
    val pageRows = if (scopeChannelIds != null) {
        val pageIds = scopeChannelIds.drop(offset).take(151)
        // Only the regional and current-view scopes look channels up by id alone; the rest
        // restrict the lookup to this playlist.
        val scopedRows = if (scope.scope != GuideScope.REGIONAL && scope.scope != GuideScope.CURRENT_VIEW) {
            viewModel.repository.getGuideRowsForPlaylistChannels(viewModel.playlistId, pageIds)
        } else {
            viewModel.repository.getGuideRowsForChannels(pageIds)
        }
        // Keep the order of the scope's id list
        scopedRows.sortedWith(compareBy { scopeChannelIds.indexOf(it.channel.id) })
    } else {
        viewModel.repository.database.channelQueryDao().getGuidePage(viewModel.playlistId, 151, offset)
    }

    // Scoped lists know their full length: 320 ids at offset 150 gives 320 > 300, so another page
    // exists.
    val hasMore = if (scopeChannelIds == null) pageRows.size > 150 else scopeChannelIds.size > offset + 150

    val orderedRows = if (scope.scope == GuideScope.REGIONAL &&
        RegionalLineups.usesRegionalOrder(viewModel.preferences.getRegion(activeProfile))
    ) {
        // Ties on number fall back to name, then id, so the order is deterministic.
        pageRows.sortedWith(compareBy({ it.channel.number }, { it.channel.name }, { it.channel.id }))
    } else {
        pageRows
    }

    val favoriteChannelRows = orderedRows.take(150)

    val channelIds = favoriteChannelRows.map { it.channel.id }

    // These group memberships are indexed per channel and reused for both the favourite and NSFW
    // checks.
    val guideRows = viewModel.repository.fetchGuideForPlaylists(channelIds)

    val channelFavoriteGroupIndex = guideRows.groupBy { it.channelId }

    val markedRows = favoriteChannelRows.map { row ->
        val isFavorite = channelFavoriteGroupIndex[row.channel.id].orEmpty().any { it.groupId in favoriteIds }
        row.copy(isFavorite = isFavorite)
    }
    
    // Fetch guide data for all visible channels across all relevant sources
    val sourceChannelsWithEpgIds = markedRows.mapNotNull { row -> row.displayEpgId?.let { row.channel.playlistId to it } }
    val allProgrammes = viewModel.repository.fetchGuideChannelsAcrossSources(
        sourceChannelsWithEpgIds = sourceChannelsWithEpgIds,
        start = start,
        end = end
    )

    // Look up each source playlist once
    val playlistsByIdMap = markedRows.map { it.channel.playlistId }.distinct().associateWith { viewModel.repository.getPlaylistById(it) }

    val rows = markedRows.map { row ->
        val sourcePlaylist = playlistsByIdMap[row.channel.playlistId]
        val channel = row.channel
        val programmes = row.displayEpgId?.let { epgId -> allProgrammes[channel.playlistId to epgId] }.orEmpty()
        val epgId = row.displayEpgId
        // A channel with no EPG mapping and confidence 0.6 is flagged even when it has programmes.
        val isEpgMissing = epgId == null || epgId.isBlank() ||
            (row.epgMapping == null && channel.epgConfidence < 0.7f) || programmes.isEmpty()
        val catchupAvailable = if (sourcePlaylist != null) {
            // Source type 0 needs a catchup source and type 1 a source stream id; other types and
            // unknown playlists never offer catchup.
            when (sourcePlaylist.sourceType.ordinal) {
                0 -> channel.catchupSource != null && channel.hasCatchup
                1 -> channel.sourceStreamId != null && channel.hasCatchup
                2, 3, 4, 5, 6 -> false
                else -> throw NoWhenBranchMatchedException()
            }
        } else {
            false
        }
        val isNsfw = channelFavoriteGroupIndex[channel.id].orEmpty().any { it.isNsfw }

        EpgRow(
            row,
            programmes,
            channel.hasCatchup,
            channel.catchupDays,
            catchupAvailable,
            isNsfw,
            programmes.isNotEmpty(),
            isEpgMissing
        )
    }

    // Both flags can be set at once, keeping only rows that have programmes and are also flagged.
    var visibleRows = rows.filterNot {
        (scope.onlyWithGuide && !it.hasGuideData) || (scope.onlyMissingGuide && !it.needsGuideAttention)
    }
    val query = scope.sortQuery
    if (query != null && scope.scope != GuideScope.REGIONAL) {
        // The sort is stable, so name matches move to the top while each group keeps its earlier
        // order.
        visibleRows = visibleRows.sortedWith(compareByDescending { it.channel.channel.name.contains(query, ignoreCase = true) })
    }

    // A load cancelled by this point throws here and never publishes its rows.
    coroutineContext.ensureActive()
    viewModel.uiState.update { it.copy(rows = visibleRows, isBusy = false, error = null, hasMore = hasMore) }
}
