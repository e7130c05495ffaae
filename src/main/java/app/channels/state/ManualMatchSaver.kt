package app.channels.state

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update

/**
 * Saves the guide picked by hand for a channel (as its fuller counterpart
 * com.syrora.ui.epg.EpgMatchViewModel.setManualMatch does), clears the selection and reloads the
 * queue, which the matched channel leaves.
 */
suspend fun saveManualMatch(viewModel: EpgMatchViewModel, channelId: String, epgId: String) {
    try {
        viewModel.matcher.setManualEpgMatch(channelId, epgId)
        viewModel.mutableState.update { EpgMatchUiState.`copy$default`(it, null, null, null, null, null, null, 0, false, 0, false, false, "EPG match saved", null, 16383 - 2 - 4096) }
        viewModel.loadQueue()
    } catch (error: CancellationException) {
        throw error
    } catch (error: Exception) {
        viewModel.mutableState.update { EpgMatchUiState.`copy$default`(it, null, null, null, null, null, null, 0, false, 0, false, false, "Error: ${error.message}", null, 16383 - 4096) }
    }
}
