/*
 * Loads a series' seasons into seasonsFlow and keeps the selected season if it is still listed.
 * Otherwise it selects the first season, or null when there are none.
 */
package app.vod

import kotlinx.coroutines.CoroutineScope

internal class SeasonsSelectionUpdate(
    private val viewModel: VodTitlesViewModel,
    private val seriesId: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val seasons = viewModel.repository.database.vodDao().getSeasons(seriesId)
        viewModel.seasonsFlow.value = seasons
        viewModel.selectedSeasonState.value = viewModel.selectedSeasonState.value?.takeIf { it in seasons } ?: seasons.firstOrNull()
    }
}
