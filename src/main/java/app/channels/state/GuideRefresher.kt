/*
 * Marks the UI busy, clears any error, then refetches the guide for the current start and end.
 */
package app.channels.state

import kotlinx.coroutines.flow.update

internal suspend fun refreshGuide(viewModel: GuideViewModel) {
    viewModel.uiState.update { it.copy(isBusy = true, error = null) }
    viewModel.fetchGuide(viewModel.uiState.value.start, viewModel.uiState.value.end)
}
