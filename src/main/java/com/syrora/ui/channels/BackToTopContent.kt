/*
 * Renders a lazy-list item labelled "Back to top" that calls onMoveToTop when clicked and
 * onPaneFocused when it gains focus.
 */
package com.syrora.ui.channels

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

private class BackToTopContent(
    private val onMoveToTop: () -> Unit, private val onPaneFocused: () -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        BackToTopItem(
            "Back to top",
            onClick = this.onMoveToTop,
            onFocused = this.onPaneFocused,
            testTag = "channel_back_to_top"
        )
    }
}
