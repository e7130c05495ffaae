/*
 * Shows a fixed category entry that is never drawn as selected, wiring both click and right-move
 * to one callback.
 */
package com.syrora.ui.channels

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Category entry that opens Game Night; moving right from it triggers the same action.
 */
private class TalbeMexCategoryItem(
    private val onTalbeMex: () -> Unit,
    private val onMoveToRail: () -> Unit,
    private val onPaneFocused: () -> Unit,
) : @Composable LazyItemScope.() -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        // No focusRequester argument is passed, so the CategoryItem default applies; left goes to
        // the rail and down gets null.
        CategoryItem(
            name = "Game Night (beta)",
            isSelected = false,
            onClick = onTalbeMex,
            onMoveRight = onTalbeMex,
            onMoveLeft = onMoveToRail,
            onMoveDown = null,
            onPaneFocused = onPaneFocused,
            focusZoneTag = "cat_game_night",
        )
    }
}
