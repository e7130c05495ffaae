/*
 * Renders the sidebar entry that switches to the favorites tab, with a label for series or movies
 * that depends on which content tab is active.
 */
package com.syrora.ui.vod

import app.vod.VodTab

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusRequester

private class FavoritesTabItem(
    private val contentTab: VodTab,
    private val selectedTab: VodTab,
    private val focusedSidebarKey: String,
    private val focusRequester: FocusRequester,
    private val onSelectTab: (VodTab) -> Unit,
    private val onFocus: (String) -> Unit,
    private val onMoveLeft: () -> Unit,
    private val onMoveRight: () -> Unit
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // Any contentTab other than SERIES, FAVORITES included, falls back to the movies label.
        val label = if (contentTab == VodTab.SERIES) "Favorite series" else "Favorite movies"
        // Selection depends on selectedTab alone, and the FocusRequester is attached only when the
        // remembered sidebar key is "favorites".
        VodCategoryItem(
            label = label,
            selected = selectedTab == VodTab.FAVORITES,
            onClick = { onSelectTab(VodTab.FAVORITES) },
            onFocus = { onFocus("favorites") },
            onMoveLeft = onMoveLeft,
            onMoveRight = onMoveRight,
            focusRequester = if (focusedSidebarKey == "favorites") focusRequester else null
        )
    }
}
