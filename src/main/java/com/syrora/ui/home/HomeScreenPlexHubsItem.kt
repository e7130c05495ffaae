/*
 * Renders one lazy-list item that stacks a HomeSection for each Plex home hub, then an optional
 * section for browsing Plex collections. It reads the hubs and collections from the shared
 * HomeUiState on each composition. It passes the same state, focus requesters, view model and
 * action state to each section's content composable, so every section works on the same objects.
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

class HomeScreenPlexHubsItem(
    private val state: State<HomeUiState>,
    private val onVodItem: (VodItemEntity) -> Unit,
    private val focusRequesters: Map<String, FocusRequester>,
    private val viewModel: HomeViewModel,
    private val actionState: MutableState<HomeAction>,
    private val onOpenPlexCollections: () -> Unit,
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        Column(
            verticalArrangement = Arrangement.spacedBy(14.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // Hubs render in list order. An empty plexHomeHubs list yields no hub sections,
            // leaving only the collections section if there is one.
            state.value.plexHomeHubs.forEach { hub ->
                HomeSection(title = hub.title) {
                    HomeHubSectionContent(
                        hub = hub,
                        state = state,
                        onVodItem = onVodItem,
                        focusRequesters = focusRequesters,
                        viewModel = viewModel,
                        actionState = actionState,
                    )
                }
            }

            // The collections section appears only when at least one Plex collection exists; with
            // zero hubs and zero collections the column has no children.
            if (state.value.plexCollections.isNotEmpty()) {
                HomeSection(title = "Browse Plex Collections") {
                    HomeBrowsePlexCollectionsContent(
                        state = state,
                        onOpenPlexCollections = onOpenPlexCollections,
                        focusRequesters = focusRequesters,
                        viewModel = viewModel,
                    )
                }
            }
        }
    }
}
