/*
 * Composable label that shows Unfavorite or Favorite based on the channel group's isFavorite flag.
 */
package com.syrora.ui.channels

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

class FavoriteLabel(private val target: BrowserActionTarget) {
    @Composable
    operator fun invoke(scope: RowScope) {
        // The target must be a BrowserActionTarget.Channel. Any other target makes this cast
        // throw.
        Text(text = if ((target as BrowserActionTarget.Channel).item.group.isFavorite) "Unfavorite" else "Favorite")
    }
}
