/*
 * Holds an immutable snapshot of the EPG matching screen: channel queues, selection, match
 * statistics, search state and active filter.
 */
package com.syrora.ui.epg

import com.syrora.data.db.entity.ChannelEntity
import com.syrora.data.epg.MatchStats

/**
 * Every field has a default, so EpgMatchUiState() gives an empty, idle starting state.
 */
data class EpgMatchUiState(
    val channels: List<ChannelEntity> = emptyList(),
    val unmatchedChannels: List<ChannelEntity> = emptyList(),
    val lowConfidenceChannels: List<ChannelEntity> = emptyList(),
    val selectedChannel: ChannelEntity? = null,
    val matchStats: MatchStats? = null,
    val searchQuery: String = "",
    val searchResults: List<ChannelEntity> = emptyList(),
    val isLoading: Boolean = false,
    val message: String? = null,
    val activeFilter: MatchQueueFilter = MatchQueueFilter.ALL,
)
