package app.channels.state

import kotlinx.coroutines.flow.update

internal class EpgAutoMatcher(
    private val matchViewModel: EpgMatchViewModel,
) {
    suspend fun run() {
        val channels = matchViewModel.uiState.value.channels
        // An empty queue gives a message and skips the loading state entirely.
        if (channels.isEmpty()) {
            update { it.copy(message = "No channels in the current queue") }
            return
        }

        // The previous message is cleared so it is not shown next to the loading state.
        update { it.copy(isLoading = true, message = null) }
        try {
            val results = matchViewModel.matcher.matchAll(matchViewModel.playlistId, channels, MatchOptions())
            update {
                it.copy(message = if (results.isEmpty()) "No new EPG matches found" else "Auto-matched ${results.size} channels")
            }
            // The queue is reloaded so newly matched channels show their new state.
            matchViewModel.reloadMatches()
        } catch (error: Exception) {
            // The error text comes straight from the exception message.
            update { it.copy(isLoading = false, message = "Error: ${error.message}") }
        }
    }

    private fun update(transform: (EpgMatchUiState) -> EpgMatchUiState) {
        matchViewModel.mutableState.update(transform)
    }
}
