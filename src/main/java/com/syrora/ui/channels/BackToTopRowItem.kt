/*
 * Renders one lazy-list row holding a BackToTopItem with a fixed label and test tag, passing the
 * move-to-top and pane-focus callbacks straight through.
 */
package com.syrora.ui.channels

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

private class BackToTopRowItem(
    private val onMoveToTop: () -> Unit,
    private val onPaneFocused: () -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        BackToTopItem(
            label = "Back to top",
            onMoveToTop = onMoveToTop,
            onPaneFocused = onPaneFocused,
            testTag = "cat_back_to_top",
        )
    }
}
