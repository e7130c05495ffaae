/*
 * Draws the Plex hub card at a given index as a MovieCard. It builds a watch-progress record from
 * the item's stored position and duration. Its click, action and focus callbacks are small
 * function objects remembered per item.
 */
package com.syrora.ui.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester

import com.syrora.data.db.entity.VodItemEntity
import com.syrora.data.db.entity.WatchProgressEntity

private class HomeHubItemContent(
    private val items: List<PlexHomeItemRef>,
    private val onVodItem: (VodItemEntity) -> Unit,
    private val hub: PlexHomeHubRef,
    private val viewModel: HomeViewModel,
    private val state: State<HomeUiState>,
    private val action: MutableState<HomeAction?>,
    private val focusRequesters: Map<String, FocusRequester>
) {
    @Composable
    operator fun LazyItemScope.invoke(i: Int) {
        // i must be a valid index into items, or this throws.
        val homeItem = items[i]
        // Progress is only shown for items with a known positive duration.
        val progress = homeItem.durationMs.takeIf { it > 0L }?.let {
            WatchProgressEntity(homeItem.item.vodId, homeItem.positionMs, it, 0L, homeItem.item.isSeries, homeItem.item.name, null, homeItem.item.posterUrl, state.value.activeProfileId)
        }
        MovieCard(
            item = homeItem.item,
            progress = progress,
            onClick = remember(onVodItem, homeItem) { HomeVodItemClick(onVodItem, homeItem) },
            onShowActions = remember(homeItem) { HomeVodAction(homeItem, action) },
            focusRequester = homeScreenFocusRequesterFor(focusRequesters, "plex-hub:${hub.key}:${homeItem.item.vodId}"),
            onFocus = remember(viewModel, hub, homeItem) { HomeHubFocusAction(viewModel, hub, homeItem) },
        )
    }
}
