/*
 * Removes the excluded category ids from a playlist's stored selection, using the movie set when
 * useLocal is true and the series set otherwise. The current state's categories stand in when
 * nothing is stored. The repository is written first, then the UI state, and selections reset if
 * the selected item's category was excluded.
 */
package app.vod

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

internal class CategoryFilterUpdate(
    private val currentState: VodUiState,
    private val useLocal: Boolean,
    private val viewModel: VodTitlesViewModel,
    private val playlistId: String,
    private val excludedIds: Collection<String>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val currentSet = currentState.categories.toSet()
        val currentSelected = if (useLocal) {
            viewModel.repository.loadSelectedMovieCategories(playlistId)
        } else {
            viewModel.repository.loadSelectedSeriesCategories(playlistId)
        } ?: currentSet

        val remainingSelected = currentSelected.filterNot { it in excludedIds }.toSet()
        // If the removal would leave nothing selected, nothing is saved and the state is left
        // unchanged.
        if (remainingSelected.isEmpty()) return

        if (useLocal) {
            viewModel.repository.setSelectedMovieCategories(playlistId, remainingSelected)
        } else {
            viewModel.repository.setSelectedSeriesCategories(playlistId, remainingSelected)
        }

        viewModel.state.update { uiState  ->
            uiState.copy(
                categories = uiState.categories.filter { it !in excludedIds },
                selectedCategory = uiState.selectedCategory?.takeIf { it !in excludedIds },
            )
        }

        if (viewModel.selectedItem.value?.categoryName in excludedIds) {
            viewModel.resetSelections()
        }
    }
}
