/*
 * Builds the "Favorites" entry of the category list as a LazyItemScope lambda, using -1L as its
 * category id both to select it and to test whether it is selected.
 */
package com.syrora.ui.channels

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusRequester

private class FavoritesItem(
    private val selectedCategoryId: Long?,
    private val onSelectCategory: (Long) -> Unit,
    private val selectedItemFocusRequester: FocusRequester,
    private val canMoveToChannels: Boolean,
    private val onMoveToChannels: () -> Unit,
    private val onMoveToRail: () -> Unit,
    private val onPaneFocused: () -> Unit,
) : @Composable LazyItemScope.() -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        CategoryItem(
            name = "Favorites",
            selected = selectedCategoryId == -1L,
            onClick = { onSelectCategory(-1L) },
            focusRequester = if (selectedCategoryId == -1L) selectedItemFocusRequester else null,
            onMoveLeft = {
                if (canMoveToChannels) {
                    onMoveToChannels()
                }
            },
            onMoveRight = onMoveToRail,
            onMoveDown = null,
            onFocused = onPaneFocused,
            testTagValue = "cat_favorites",
        )
    }
}
