/*
 * Renders a horizontal row of Plex collection cards from the current home UI state, dropping
 * repeated rating keys before any card is built. Each card gets a focus requester and tells the
 * view model its key when focused, and a tap on any card calls the same open-collections callback.
 */
package com.syrora.ui.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp

private class PlexCollectionsRow(
    private val state: State<HomeUiState>,
    private val onOpenPlexCollections: () -> Unit,
    private val focusRequesters: MutableMap<String, FocusRequester>,
    private val viewModel: HomeViewModel,
) {
    @Composable
    operator fun invoke() {
        LazyRow(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Keep only the first collection for each rating key.
            val collections = run {
                val s = state.value
                val seen = linkedSetOf<String>()
                s.plexCollections.filter { seen.add(it.ratingKey) }
            }
            items(
                count = collections.size,
                key = { i -> "plex_collection:${collections[i].ratingKey}" },
            ) { i ->
                val col = collections[i]
                val cardKey = "plex:${col.ratingKey}"
                PlexCollectionCard(
                    col,
                    { onOpenPlexCollections() },
                    focusRequesterFor(focusRequesters, cardKey),
                    { viewModel.rememberFocusedCard(cardKey) },
                )
            }
        }
    }
}
