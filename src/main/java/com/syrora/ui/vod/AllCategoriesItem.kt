/*
 * Renders the sidebar entry that clears the category filter: a click passes null to
 * onSelectCategory, and focus is reported under the key "all".
 */
package com.syrora.ui.vod

import app.vod.VodTab

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusRequester

private class AllCategoriesItem(
    private val selectedTab: VodTab,
    private val selectedCategory: String?,
    private val focusedSidebarKey: String,
    private val focusRequester: FocusRequester,
    private val onSelectCategory: (String?) -> Unit,
    private val onFocus: (String) -> Unit,
    private val onMoveLeft: () -> Unit,
    private val onMoveRight: () -> Unit
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // This entry gets the shared FocusRequester only when the remembered sidebar key is "all".
        // It counts as selected only while selectedCategory is null and isSpecialTab returns false
        // for selectedTab.
        VodCategoryItem(
            label = "All titles",
            selected = !isSpecialTab(selectedTab) && selectedCategory == null,
            onClick = { onSelectCategory(null) },
            onFocus = { onFocus("all") },
            onMoveLeft = onMoveLeft,
            onMoveRight = onMoveRight,
            focusRequester = if (focusedSidebarKey == "all") focusRequester else null
        )
    }
}
