/*
 * Labels a match action "Watch now on" plus the channel name when live, otherwise "Open channel
 * on" plus that name.
 */
package com.syrora.ui.talbemex

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal class MatchActionText(
    private val `$live`: Boolean,
    private val `$channel`: MatchedGameChannel
) {
    @Composable
    public operator fun invoke(it: RowScope) {
        Text(
            text = "${if (`$live`) "Watch now" else "Open channel"} on ${`$channel`.displayName}"
        )
    }
}
