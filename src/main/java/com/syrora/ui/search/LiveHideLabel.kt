/*
 * Draws the hide-toggle label for a live channel action, reading the channel group's hidden flag.
 */
package com.syrora.ui.search

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

private class LiveHideLabel(
    private val target: SearchActionTarget
) : @Composable RowScope.() -> Unit {
    @Composable
    override operator fun RowScope.invoke() {
        // The cast throws for any target that is not Live.
        Text(if ((target as SearchActionTarget.Live).item.group.isHidden) "Unhide Channel" else "Hide Channel")
    }
}
