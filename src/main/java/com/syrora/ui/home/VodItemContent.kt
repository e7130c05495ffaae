/*
 * Renders the movie card at one index of a VOD list, so index must lie within items. That item's
 * progress is looked up by vodId, clicks go to onVodItem, and long-press stores a Vod action in
 * the shared state.
 */
package com.syrora.ui.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester

import com.syrora.data.db.entity.VodItemEntity
import com.syrora.data.db.entity.WatchProgressEntity

@Composable
private fun LazyItemScope.VodItemContent(
    items: List<VodItemEntity>,
    progressByVodId: Map<Long, WatchProgressEntity>,
    onVodItem: (VodItemEntity) -> Unit,
    viewModel: HomeViewModel,
    actionState: MutableState<HomeAction?>,
    focusRequesters: MutableMap<String, FocusRequester>,
    index: Int,
) {
    val item = items[index]
    MovieCard(
        item = item,
        progress = progressByVodId[item.vodId],
        onClick = { onVodItem(item) },
        onLongClick = { actionState.value = HomeAction.Vod(item) },
        focusRequester = focusRequesters.getOrPut("vod:${item.playlistId}:${item.vodId}") { FocusRequester() },
        onFocusedCard = { viewModel.rememberFocusedCard("vod:${item.playlistId}:${item.vodId}") },
    )
}
