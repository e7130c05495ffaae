/*
 * Renders the home screen's favorite series section. It reads seriesFavorites from the current UI
 * state, keeps only the first entry for each playlist/vod pair, and lays the entries out as
 * SeriesFavoriteCard items in a horizontal row with 8 dp gaps. The progress map, click callback,
 * view model, action state and focus requesters are passed unchanged to every card.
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
import com.syrora.data.db.entity.VodItemEntity
import com.syrora.data.db.entity.WatchProgressEntity

@Composable
internal fun LazyItemScope.homeFavoriteSeriesItem(
  state: State<HomeUiState>,
  progressByVodId: Map<String, WatchProgressEntity>,
  onVodItem: (VodItemEntity) -> Unit,
  focusRequesters: MutableMap<String, FocusRequester>,
  viewModel: HomeViewModel,
  actionState: MutableState<HomeAction?>,
) {
  HomeSection("Favorite Series") {
    // One card per playlist/series pair
    val items = state.value.seriesFavorites.distinctBy { "${it.playlistId}::${it.vodId}" }
    LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
      // The series: prefix keeps these keys apart from other rows. The keys are unique only
      // because of the distinctBy above, and LazyRow fails when given duplicate keys.
      items(items, key = { item -> "series:${item.playlistId}:${item.vodId}" }) { item -> SeriesFavoriteCard(item, progressByVodId, onVodItem, viewModel, actionState, focusRequesters) }
    }
  }
}
