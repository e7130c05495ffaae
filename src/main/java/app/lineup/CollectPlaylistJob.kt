/*
 * Collects the active profile id and runs a PlaylistLoadJob for each value; collectLatest cancels
 * a load still in progress when a newer id arrives.
 */
package app.lineup

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class CollectPlaylistJob(
    private val viewModel: LineupViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.preferences.activeProfileId
            .collectLatest { PlaylistLoadJob(viewModel, scope)(it) }
    }
}
