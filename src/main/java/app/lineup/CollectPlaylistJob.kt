package app.lineup

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class CollectPlaylistJob(
    private val viewModel: LineupViewModel,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // collectLatest cancels an unfinished load when a newer profile id arrives.
        viewModel.sources.selectedProfileId
            .collectLatest { PlaylistLoadJob(viewModel, scope)(it) }
    }
}
