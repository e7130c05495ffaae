/*
 * Animates scroller to its current value plus offset, with the sum truncated to an Int.
 */
package app.diagnostics

import androidx.compose.foundation.ScrollState

internal suspend fun animateScrollByOffset(
    scroller: ScrollState,
    offset: Float
) {
    scroller.animateScrollTo(
        (scroller.value + offset).toInt()
    )
}
