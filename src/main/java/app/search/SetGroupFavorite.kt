/*
 * Saves a live group's favorite flag for the active profile, then updates the current results
 * without a new search. Items match by groupId, so every entry sharing that group changes
 * together.
 */
package app.search

import com.syrora.data.db.model.ChannelBrowserItem
import com.syrora.data.prefs.AppPreferences
import kotlinx.coroutines.flow.update

fun SearchViewModel.setGroupFavorite(group: ChannelBrowserItem, enabled: Boolean) {
    val categoryId = group.group.groupId
    AppPreferences.setLiveFavoriteGroupForActiveProfile(prefs, categoryId, enabled)
    mutableUiState.update { state ->
        state.copy(
            liveChannels = state.liveChannels.map { item ->
                if (item.group.groupId == categoryId) {
                    item.copy(group = item.group.copy(isFavorite = enabled))
                } else {
                    item
                }
            }
        )
    }
}
