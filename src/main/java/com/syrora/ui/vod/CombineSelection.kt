/*
 * Bundles the selected playlist, tab and search text into one triple.
 */
package com.syrora.ui.vod

private suspend fun VodViewModel.combineSelection(
    state: VodUiState,
    search: String,
) = Triple(state.selectedPlaylistId, state.selectedTab, search)
