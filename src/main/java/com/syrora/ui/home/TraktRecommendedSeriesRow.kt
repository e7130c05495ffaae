/*
 * Shows recommended series as a horizontal card row with repeats removed; clicking a card resolves
 * the show through the view model into a VOD item, or reports its title as unavailable.
 */
package com.syrora.ui.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp
import com.syrora.data.db.entity.VodItemEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
private fun TraktRecommendedSeriesRow(
    state: HomeUiState,
    focusRequesters: MutableMap<String, FocusRequester>,
    viewModel: HomeViewModel,
    scope: CoroutineScope,
    onVodItem: (VodItemEntity) -> Unit,
    setTraktUnavailableTitle: (String) -> Unit
) {
    LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Drop duplicate shows, identified by slug or, failing that, by title
        val seen = HashSet<String>()
        // add returns false for a value already present, so only each slug's or title's first
        // occurrence is kept.
        val items = state.traktRecommendedSeries.filter { show ->
            seen.add(show.show.ids?.slug ?: show.show.title)
        }
        // The filter above keeps these keys distinct, which lazy lists require.
        items(
            items = items,
            key = { item -> "trakt_series:${item.show.ids?.slug ?: item.show.title}" }
        ) { show ->
            val slug = show.show.ids?.slug ?: show.show.title
            TraktShowCard(
                show,
                focusRequesterFor(focusRequesters, "trakt-series:$slug"),
                { viewModel.rememberFocusedCard("trakt-series:$slug") },
                {
                    // Resolution runs in the supplied scope, so the click handler returns at once.
                    scope.launch {
                        // let yields Unit for a found item, so the elvis branch runs only on null.
                        viewModel.resolveTraktShowRecommendation(show)
                            ?.let(onVodItem)
                            ?: setTraktUnavailableTitle(show.show.title)
                    }
                }
            )
        }
    }
}
