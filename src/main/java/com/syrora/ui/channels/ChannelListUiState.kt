/*
 * Holds the channel list's filters and selection. The defaults give the starting state: no
 * playlist, no search, dead, NSFW and guide-only channels hidden, and pages of 250.
 */
package com.syrora.ui.channels

data class ChannelListUiState(
    val selectedPlaylistId: String? = null,
    val searchQuery: String = "",
    val showDeadChannels: Boolean = false,
    val showNsfwChannels: Boolean = false,
    val showGuideOnlyChannels: Boolean = false,
    val selectedCategoryId: Long? = null,
    val collectionCategoryIds: Set<Long> = emptySet(),
    val browserCategorySelected: Boolean = false,
    val browserPageSize: Int = 250,
)
