/*
 * Selects the VOD entity, refreshes its series from the repository and records the episode loading
 * state. The loading flag is raised only when no seasons are stored locally. A successful refresh
 * reselects the reloaded entity and refreshes seasons in a separate coroutine.
 */
package app.vod

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class EpisodeAvailabilityCheck(
    private val viewModel: VodTitlesViewModel,
    private val vodId: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val uiState = viewModel.state
        val repository = viewModel.repository
        // An unknown vodId returns with no selection or state change.
        val entity = repository.getVodById(vodId) ?: return
        viewModel.selectItem(entity)
        val hadLocalSeasons = repository.database.vodDao().getSeasons(vodId).isNotEmpty()
        if (!hadLocalSeasons) {
            uiState.update {
                it.copy(
                    isLoadingEpisodes = true,
                    episodeLoadError = null,
                )
            }
        }

        // A thrown refresh counts as false; the error message is set only when the refresh failed
        // and no local seasons existed.
        val refreshed = runCatching {
            repository.refreshSeries(vodId)
        }.getOrDefault(false)
        if (refreshed) {
            repository.getVodById(vodId)?.let { viewModel.selectItem(it) }
            viewModel.viewModelScope.launch(block = SeasonsSelectionUpdate(viewModel, vodId))
        }
        uiState.update {
            it.copy(
                isLoadingEpisodes = false,
                episodeLoadError = if (refreshed || hadLocalSeasons) null else "Episodes are not available from this provider.",
            )
        }
    }
}
