package com.syrora.ui.channels

// Pairs the current UI state with the playlist id for the recently watched stage.
internal suspend fun recentlyWatchedSelection(
    state: ChannelListUiState,
    playlistId: String
): Pair<ChannelListUiState, String> {
    // Both values are passed through unchanged; no filtering happens here.
    return Pair(state, playlistId)
}
