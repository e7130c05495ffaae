/*
 * Renders the sidebar entry that switches to the recently watched tab, with a series or movies
 * label chosen from the active content tab.
 */
package com.syrora.ui.vod

import app.vod.VodTab

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusRequester

private class RecentTabItem(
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
        // Any contentTab other than SERIES gets the movies wording.
        val label = if (contentTab == VodTab.SERIES) "Recently watched series" else "Recently watched movies"
        // The entry is selected whenever selectedTab is RECENTLY_WATCHED, and the FocusRequester
        // is attached only when the remembered sidebar key is "recent".
        VodCategoryItem(
            label = label,
            selected = selectedTab == VodTab.RECENTLY_WATCHED,
            onClick = { onSelectTab(VodTab.RECENTLY_WATCHED) },
            onFocus = { onFocus("recent") },
            onMoveLeft = onMoveLeft,
            onMoveRight = onMoveRight,
            focusRequester = if (focusedSidebarKey == "recent") focusRequester else null
        )
    }
}
