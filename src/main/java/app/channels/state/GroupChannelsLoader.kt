/*
 * Sets the favorite flag for the group found through groupId, mirrors the flag onto matching guide
 * rows in memory, and reloads the guide when the favorites scope is showing.
 */
package app.channels.state

import kotlinx.coroutines.flow.update

internal class GroupChannelsLoader(
    private val viewModel: GuideViewModel,
    private val groupId: String,
    private val enabled: Boolean,
) {
    suspend fun load() {
        // If the repository finds no group, the preference stays unchanged, but the rows are still
        // updated.
        viewModel.repository.getGroupForChannel(groupId)?.groupId?.let { group ->
            viewModel.preferences.setFavoriteIdForActiveProfile(group, enabled)
        }
        viewModel.uiState.update { current ->
            current.copy(
                rows = current.rows.map { row ->
                    when {
                        row.channel.channel.id == groupId -> row.copy(
                            channel = row.channel.withFavorite(enabled),
                        )
                        else -> row
                    }
                },
            )
        }
        if (viewModel.uiState.value.scope == GuideScope.FAVORITES) {
            viewModel.reloadGuide()
        }
    }
}
