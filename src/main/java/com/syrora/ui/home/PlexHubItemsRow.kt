/*
 * Renders one Plex home hub as a horizontal row, with one lazy item for each entry of the hub's
 * item list, in list order. Each item's content is drawn by plexHubItemContent, which receives the
 * index, the item scope, the shared state, the action holder, the focus requesters and the
 * callbacks.
 */
package com.syrora.ui.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp
import com.syrora.data.db.entity.VodItemEntity

private class PlexHubItemsRow(
    private val hub: PlexHomeHubRef,
    private val state: State<HomeUiState>,
    private val onVodItem: (VodItemEntity) -> Unit,
    private val focusRequesters: Map<String, FocusRequester>,
    private val viewModel: HomeViewModel,
    private val action: MutableState<HomeAction>,
) {
    @Composable
    operator fun invoke() {
        LazyRow(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            val items = hub.items
            // Item keys join the hub key with the entry's vodId, so hub x with vodId 7 gives
            // plex_hub:x:7; LazyRow requires these keys to be unique within the row.
            items(
                count = items.size,
                key = { i ->
                    val item = items[i].item
                    "plex_hub:${hub.key}:${item.vodId}"
                },
            ) { i ->
                plexHubItemContent(
                    items,
                    onVodItem,
                    hub,
                    viewModel,
                    state,
                    action,
                    focusRequesters,
                    this,
                    i,
                )
            }
        }
    }
}
