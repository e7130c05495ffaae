/*
 * Composable label that shows Remove PIN lock or Require PIN based on the channel group's isNsfw
 * flag.
 */
package com.syrora.ui.channels

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

class PinLabel(private val target: BrowserActionTarget) {
    @Composable
    operator fun invoke(scope: RowScope) {
        // Only a BrowserActionTarget.Channel is accepted. Any other target makes this cast throw.
        Text(text = if ((target as BrowserActionTarget.Channel).item.group.isNsfw) "Remove PIN lock" else "Require PIN")
    }
}
