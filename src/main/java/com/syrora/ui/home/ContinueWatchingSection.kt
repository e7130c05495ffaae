/*
 * Renders a titled horizontal row of resume cards from the current movie and series progress
 * lists, merged and deduplicated by item id. Each card resumes through the callback, long-press
 * publishes an action into the shared action state, and its focus requester and remembered focus
 * id use the same "progress:" string.
 */
package com.syrora.ui.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp

import com.syrora.data.db.entity.WatchProgressEntity

@Composable
private fun LazyItemScope.ContinueWatchingSection(
    uiState: State<HomeUiState>,
    onResumeProgress: (WatchProgressEntity) -> Unit,
    focusRequesters: MutableMap<String, FocusRequester>,
    viewModel: HomeViewModel,
    actionState: MutableState<HomeAction?>,
) {
    HomeSection(
        title = "Continue Watching",
    ) {
        // Movie entries come first, so when a movie and a series entry share an itemId only the
        // movie entry survives; unique itemIds also keep the row keys below unique.
        val progressItems = (uiState.value.movieProgress + uiState.value.seriesProgress).distinctBy { it.itemId }
        LazyRow(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            items(
                items = progressItems,
                key = { item -> "progress:${item.profileId}:${item.itemId}" },
            ) { item ->
                ProgressCard(
                    item = item,
                    onResume = { onResumeProgress(item) },
                    onAction = {
                        when (item.itemType) {
                            // The detail id is the text after the last colon, e.g. "a:b:42" gives
                            // "42"; an itemId without a colon is passed whole.
                            WatchProgressType.MOVIE -> actionState.value = HomeAction.Movie(detailVodEntity(item, item.itemId.substringAfterLast(":")))
                            WatchProgressType.SERIES -> actionState.value = HomeAction.Series(item)
                            // Live progress has no long-press action.
                            WatchProgressType.LIVE -> Unit
                        }
                    },
                    focusRequester = focusRequesters.getOrPut("progress:${item.itemId}") { FocusRequester() },
                    onFocusedCard = { viewModel.rememberFocusedCard("progress:${item.itemId}") },
                )
            }
        }
    }
}
