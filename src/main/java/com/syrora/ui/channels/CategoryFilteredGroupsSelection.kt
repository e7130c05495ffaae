package com.syrora.ui.channels

// Pairs the current UI state with the playlist id for the category-filtered groups stage.
internal suspend fun categoryFilteredGroupsSelection(
    state: ChannelListUiState,
    playlistId: String
): Pair<ChannelListUiState, String> {
    // Both values are passed through unchanged; no filtering happens here.
    return Pair(state, playlistId)
}
