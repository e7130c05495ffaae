/*
 * Draws the single "Playable on my sources" filter row. It shows as selected when the captured
 * flag is true and calls the captured callback on click.
 */
package com.syrora.ui.talbemex

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class PlayableOnlyItem(
    private val `$playableOnly`: Boolean,
    private val `$onPlayableOnly`: () -> Unit
) {
    @Composable
    public operator fun invoke(item: LazyItemScope) {
        TalbeMexFilterRow("Playable on my sources", `$playableOnly`, `$onPlayableOnly`)
    }
}
