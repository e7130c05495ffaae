/*
 * Renders a column of Trakt discover sections inside one lazy list item. It reads the current home
 * UI state on each composition. It passes the same state, focus requesters, view model, scope and
 * callbacks to each section's content.
 */
package com.syrora.ui.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp

import com.syrora.data.db.entity.VodItemEntity

import kotlinx.coroutines.CoroutineScope

/**
 * Bundles the collaborators that are handed unchanged to both the movie and the series discover
 * contents.
 */
private class HomeDiscoverColumn(
    private val state: State<HomeUiState>,
    private val focusRequesters: Map<String, FocusRequester>,
    private val viewModel: HomeViewModel,
    private val scope: CoroutineScope,
    private val onVodItem: (VodItemEntity) -> Unit,
    private val traktUnavailableTitle: MutableState<String?>
) {
    // Item content: the Trakt discover rows, each shown only when enabled and non-empty.
    @Composable
    operator fun LazyItemScope.invoke() {
        // Sections sit 18 dp apart and are left-aligned; if neither qualifies, the column stays
        // empty.
        Column(
            verticalArrangement = Arrangement.spacedBy(18.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // The movies row is gated by showTraktTrending, while the series row below uses
            // showDiscoverSeries.
            if (state.value.showTraktTrending && state.value.traktTrendingMovies.isNotEmpty()) { HomeSection("Discover Movies", null, HomeScreenDiscoverMovies(state, focusRequesters, viewModel, scope, onVodItem, traktUnavailableTitle)) }
            if (state.value.showDiscoverSeries && state.value.traktRecommendedSeries.isNotEmpty()) { HomeSection("Discover Series", null, HomeScreenDiscoverSeries(state, focusRequesters, viewModel, scope, onVodItem, traktUnavailableTitle)) }
        }
    }
}
