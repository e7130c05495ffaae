/*
 * Drives a screen for reviewing one playlist's channels that have no EPG match or a low-confidence
 * one, and for fixing them by auto-matching, manual matching or hiding. All screen state lives in
 * a single StateFlow of EpgMatchUiState, changed through atomic update calls. Each successful
 * auto-match, hide and manual match ends by calling loadUnmatchedChannels. That call refetches
 * both queues and the stats, reapplies the active filter and drops a selection that has left the
 * queue. Construction starts the first load.
 */
package com.syrora.ui.epg

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syrora.data.db.entity.ChannelEntity
import com.syrora.data.epg.EpgMatcherService
import com.syrora.data.repository.IptvRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class EpgMatchViewModel(
    private val repository: IptvRepository,
    private val playlistId: String,
) : ViewModel() {

    private val matcher = EpgMatcherService(repository)

    /**
     * Holds the running search so that a newer query can cancel the older one.
     */
    private var searchJob: Job? = null

    private val _state = MutableStateFlow(EpgMatchUiState())
    val state: StateFlow<EpgMatchUiState> = _state.asStateFlow()

    init {
        loadUnmatchedChannels()
    }

    fun loadUnmatchedChannels() {
        viewModelScope.launch {
            _state.update { it.copy(isLoading = true) }
            try {
                val unmatched = matcher.getUnmatchedChannels(playlistId)
                val lowConfidence = matcher.getLowConfidenceChannels(playlistId)
                val stats = matcher.getMatchStats(playlistId)
                // The filter is read from the current state inside update, so a filter chosen
                // while the fetch was running still applies to the new lists.
                _state.update { current ->
                    val active = filterChannels(unmatched, lowConfidence, current.activeFilter)
                    // The selection survives only if a channel with the same id is still in the
                    // new queue.
                    current.copy(
                        channels = active,
                        unmatchedChannels = unmatched,
                        lowConfidenceChannels = lowConfidence,
                        selectedChannel = current.selectedChannel?.takeIf { selected -> active.any { it.id == selected.id } },
                        matchStats = stats,
                        isLoading = false,
                    )
                }
            } catch (e: Exception) {
                // A failed load keeps the previous lists and only clears the spinner and shows the
                // error.
                _state.update { it.copy(isLoading = false, message = "Error: ${e.message}") }
            }
        }
    }

    fun selectChannel(channel: ChannelEntity) {
        _state.update { it.copy(selectedChannel = channel) }
    }

    fun searchEpg(query: String) {
        _state.update { it.copy(searchQuery = query) }
        searchJob?.cancel()
        // Queries under two characters clear the results without touching the repository; for
        // example, "a" gives an empty list.
        if (query.length < 2) {
            _state.update { it.copy(searchResults = emptyList()) }
            return
        }
        searchJob = viewModelScope.launch {
            val all = repository.getChannelsByPlaylist(playlistId)
            // Candidates are channels of the same playlist that already carry an epgId and whose
            // name contains the query. distinctBy keeps the first channel for each epgId, so every
            // EPG id is offered once.
            val matches = all
                .filter { it.epgId != null && it.name.contains(query, ignoreCase = true) }
                .distinctBy { it.epgId }
            // Results are written only if the query still matches, so a late result from an older
            // search cannot overwrite a newer one.
            _state.update { if (it.searchQuery == query) it.copy(searchResults = matches) else it }
        }
    }

    fun setActiveFilter(filter: MatchQueueFilter) {
        _state.update { current ->
            val queue = filterChannels(current.unmatchedChannels, current.lowConfidenceChannels, filter)
            current.copy(
                activeFilter = filter,
                channels = queue,
                selectedChannel = current.selectedChannel?.takeIf { selected -> queue.any { it.id == selected.id } },
            )
        }
    }

    fun autoMatchVisibleChannels() {
        viewModelScope.launch {
            // Works on a snapshot of the queue as it was when the action started.
            val channels = _state.value.channels
            if (channels.isEmpty()) {
                _state.update { it.copy(message = "No channels in the current queue") }
                return@launch
            }

            _state.update { it.copy(isLoading = true, message = null) }
            try {
                val pairs = matcher.matchChannelsToEpg(playlistId, channels)
                _state.update { current ->
                    current.copy(
                        message = if (pairs.isEmpty()) "No new EPG matches found" else "Auto-matched ${pairs.size} channels",
                    )
                }
                // The reload also resets isLoading; on failure the catch below resets it instead.
                loadUnmatchedChannels()
            } catch (e: Exception) {
                _state.update { it.copy(isLoading = false, message = "Error: ${e.message}") }
            }
        }
    }

    fun hideChannel(channelId: String) {
        viewModelScope.launch {
            try {
                repository.setHidden(channelId, true)
                _state.update { current ->
                    current.copy(
                        selectedChannel = current.selectedChannel?.takeIf { it.id != channelId },
                        message = "Channel hidden from matching queue",
                    )
                }
                loadUnmatchedChannels()
            } catch (e: Exception) {
                _state.update { it.copy(message = "Error: ${e.message}") }
            }
        }
    }

    fun setManualMatch(channelId: String, epgId: String) {
        viewModelScope.launch {
            try {
                matcher.setManualEpgMatch(channelId, epgId)
                // The message is set before the reload, and the reload's copy leaves it untouched.
                _state.update { it.copy(selectedChannel = null, message = "EPG match saved") }
                loadUnmatchedChannels()
            } catch (e: Exception) {
                _state.update { it.copy(message = "Error: ${e.message}") }
            }
        }
    }

    fun clearMessage() {
        _state.update { it.copy(message = null) }
    }

    private fun filterChannels(
        unmatchedChannels: List<ChannelEntity>,
        lowConfidenceChannels: List<ChannelEntity>,
        filter: MatchQueueFilter,
    ): List<ChannelEntity> {
        return when (filter) {
            // Unmatched entries come first and duplicates are dropped by id; for example,
            // unmatched [A, B] and low [B, C] give [A, B, C].
            MatchQueueFilter.ALL -> (unmatchedChannels + lowConfidenceChannels).distinctBy { it.id }
            MatchQueueFilter.UNMATCHED -> unmatchedChannels
            MatchQueueFilter.LOW_CONFIDENCE -> lowConfidenceChannels
        }
    }
}
