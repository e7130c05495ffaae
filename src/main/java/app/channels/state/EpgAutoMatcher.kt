/*
 * Runs automatic EPG matching over the channels in the match view model's current queue and
 * reports the outcome through that model's shared mutable state. An empty queue stops early with a
 * message. Otherwise the matcher runs, the number of matches becomes the message, and the queue is
 * reloaded.
 */
package app.channels.state

import kotlinx.coroutines.flow.update

internal class EpgAutoMatcher(
    private val matchViewModel: EpgMatchViewModel,
) {
    suspend fun run() {
        val channels = matchViewModel.uiState.value.channels
        // Returns before the matcher is called, so it never receives an empty channel list.
        if (channels.isEmpty()) {
            update { EpgMatchUiState.`copy$default`(it, null, null, null, null, null, null, 0, false, 0, false, false, "No channels in the current queue", null, 12287) }
            return
        }

        update { EpgMatchUiState.`copy$default`(it, null, null, null, null, null, null, 0, false, 0, false, true, null, null, 10239) }
        try {
            val results = matchViewModel.matcher.matchChannelsToEpg(matchViewModel.playlistId, channels)
            update {
                EpgMatchUiState.`copy$default`(it, null, null, null, null, null, null, 0, false, 0, false, false, if (results.isEmpty()) "No new EPG matches found" else "Auto-matched ${results.size} channels", null, 10239)
            }
            // Reloads only after a successful match so the queue reflects the new matches; on
            // failure the old queue stays as it was.
            matchViewModel.loadQueue()
        } catch (error: Exception) {
            update { EpgMatchUiState.`copy$default`(it, null, null, null, null, null, null, 0, false, 0, false, false, "Error: ${error.message}", null, 10239) }
        }
    }

    private fun update(transform: (EpgMatchUiState) -> EpgMatchUiState) {
        matchViewModel.mutableState.update(transform)
    }
}
