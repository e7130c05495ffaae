/*
 * Pairs the favorites and recent-channel flows. Collector case 0 ignores the pair itself and
 * reloads channels only while the current selection's category id is -4.
 */
package app.ui.channels

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine

class Initializer(
    private val viewModel: ChannelListViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val preferences = viewModel.preferences
        combine(preferences.favoritesFlow, preferences.recentChannelsFlow) { first, second -> Pair(first, second) }
            .collect(Collector(viewModel, 0))
    }
}
