/*
 * Draws the favorite-toggle label for a VOD action by asking the view model whether the item is a
 * favorite.
 */
package com.syrora.ui.search

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

private class VodFavoriteLabel(
    private val viewModel: UniversalSearchViewModel,
    private val target: SearchActionTarget
) : @Composable RowScope.() -> Unit {
    @Composable
    override operator fun RowScope.invoke() {
        // The cast throws for any target that is not Vod.
        Text(if (viewModel.isVodFavorite((target as SearchActionTarget.Vod).item)) "Remove Favorite" else "Add to Favorites")
    }
}
