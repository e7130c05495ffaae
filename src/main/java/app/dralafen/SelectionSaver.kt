/*
 * Persists the chosen live, movie and series categories for viewModel.serverUrl. It first marks
 * uiState as saving and clears any error, then writes each selection whose bucket list in the
 * given snapshot is non-empty. It then calls onMappingSaved and sets complete. Any Exception
 * instead clears isSaving and sets an error message, leaving complete untouched.
 */
package app.dralafen

import kotlinx.coroutines.flow.update

internal class SelectionSaver(
    private val viewModel: DralaFenViewModel,
    private val state: DralaFenUiState,
    private val onMappingSaved: () -> Unit,
) {
    suspend fun run() {
        val uiState = viewModel.uiState
        val repo = viewModel.repository
        uiState.update { it.copy(isSaving = true, error = null) }
        try {
            // A type with no buckets keeps its stored selection rather than having it overwritten
            // with an empty set.
            if (state.liveBuckets.isNotEmpty()) {
                repo.setSelectedLiveGroups(
                    viewModel.serverUrl,
                    state.selectedLiveCategories,
                )
            }
            if (state.movieBuckets.isNotEmpty()) {
                repo.setSelectedMovieCategories(
                    viewModel.serverUrl,
                    state.selectedMovieCategories,
                )
            }
            if (state.seriesBuckets.isNotEmpty()) {
                repo.setSelectedSeriesCategories(
                    viewModel.serverUrl,
                    state.selectedSeriesCategories,
                )
            }
            onMappingSaved()
            uiState.update { it.copy(isSaving = false, complete = true) }
        } catch (error: Exception) {
            uiState.update {
                it.copy(
                    isSaving = false,
                    error = error.message ?: "Could not save selection",
                )
            }
        }
    }
}
