/*
 * Holds one immutable snapshot of TalbeMex screen state.
 */
package com.syrora.ui.talbemex

/**
 * By default the state is enabled and idle, with no events, error or selected playlist, and an
 * update time of zero.
 */
data class TalbeMexUiState(
    val enabled: Boolean = true,
    val isLoading: Boolean = false,
    val isMatchingChannels: Boolean = false,
    val matchedEventCount: Int = 0,
    val error: String? = null,
    val events: List<TalbeMexMatch> = emptyList(),
    val lastUpdatedAt: Long = 0L,
    val selectedPlaylistId: String? = null,
)
