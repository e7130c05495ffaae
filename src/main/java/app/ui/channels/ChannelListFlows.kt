/*
 * Helpers that let a flow builder forward one live database query chosen from the current browser
 * filter. Each is an extension on a collector and hands the chosen flow to emitAll, so this
 * collector receives everything that flow emits. When the filter has no playlist ids, a single
 * empty list is emitted instead of querying.
 */
package app.ui.channels

import app.repository.PlaylistRepository
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * The first element of args holds the playlist ids, and the second and third booleans go to
 * observeVisible in that order.
 */
internal suspend fun kotlinx.coroutines.flow.FlowCollector<Any?>.emitVisibleCategories(
    repository: PlaylistRepository,
    args: Triple<String?, Boolean, Boolean>
) = emitAll(
    args.first.let { playlistIds ->
        if (playlistIds == null) {
            // Emits one empty list and then completes, so no DAO flow is opened.
            flowOf(emptyList<Any>())
        } else {
            repository.database.logicalCategoryDao()
                .observeVisible(playlistIds, args.second, args.third)
        }
    }
)

/**
 * Picks the group query from categoryId: null lists all groups, negative ids are virtual
 * categories and any other id is a real category. For example, -1 observes favorites, while 7
 * observes groups in category 7.
 */
internal suspend fun kotlinx.coroutines.flow.FlowCollector<Any?>.emitBrowserGroups(
    repository: PlaylistRepository,
    input: Pair<BrowserFilterState, String>
) = emitAll(
    input.let { (filterState, profileKey) ->
        val playlistIds = filterState.playlistIds
        if (playlistIds == null) {
            flowOf(emptyList<Any>())
        } else {
            val categoryId = filterState.categoryId
            // Each emitted group list is paired with the filter state that produced it.
            when {
                // A blank query such as "   " becomes null and is passed as no text filter.
                categoryId == null -> repository.database.channelGroupDao()
                    .observeFilteredGroups(
                        playlistIds,
                        filterState.query.takeIf { it.isNotBlank() },
                        filterState.includeMerged
                    )

                // Favorites
                categoryId == -1L -> repository.database.channelGroupDao()
                    .observeFavoriteGroups(playlistIds, filterState.includeMerged)

                // Recently watched
                categoryId == -2L -> repository.database.channelGroupDao()
                    .observeRecentlyWatchedGroups(profileKey, playlistIds, filterState.includeMerged)

                // These virtual categories have no groups
                categoryId == -4L -> flowOf(emptyList<Any>())

                categoryId == -3L -> flowOf(emptyList<Any>())

                else -> repository.database.channelGroupDao()
                    .observeGroupsByCategory(playlistIds, categoryId, filterState.includeMerged)
            }.map { groups -> filterState to groups }
        }
    }
)

/**
 * No group is applied, so the match is by playlist and the optional non-blank query only.
 */
internal suspend fun kotlinx.coroutines.flow.FlowCollector<Any?>.emitFilteredChannels(
    repository: PlaylistRepository,
    filterState: BrowserFilterState
) = emitAll(
    filterState.playlistIds.let { playlistIds ->
        if (playlistIds == null) {
            flowOf(emptyList<Any>())
        } else {
            repository.database.channelQueryDao().observeFilteredChannels(
                playlistIds = playlistIds,
                groupName = null,
                query = filterState.query.takeIf { it.isNotBlank() }
            )
        }
    }
)

internal suspend fun kotlinx.coroutines.flow.FlowCollector<Any?>.emitRecentlyWatched(
    repository: PlaylistRepository,
    input: Pair<BrowserFilterState, String>
) {
    // The profile key scopes the history, which is capped at 10 entries.
    val (filterState, profileKey) = input
    val playlistIds = filterState.playlistIds
    if (playlistIds == null) {
        emitAll(flowOf(emptyList<Any>()))
    } else {
        emitAll(
            repository.database.recentlyWatchedDao()
                .observeRecentlyWatched(
                    profileKey = profileKey,
                    playlistIds = playlistIds,
                    limit = 10
                )
        )
    }
}

/**
 * playlistId is passed as profileKey, and flag is passed as forceRefresh.
 */
internal suspend fun kotlinx.coroutines.flow.FlowCollector<Any?>.emitContinueWatching(
    repository: PlaylistRepository,
    playlistId: String,
    flag: Boolean
) = emitAll(
    repository.observeContinueWatching(
        profileKey = playlistId,
        forceRefresh = flag,
        limit = 10
    )
)
