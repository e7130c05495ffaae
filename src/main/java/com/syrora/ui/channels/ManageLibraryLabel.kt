/*
 * Composable label that shows "Library preferences" for channel targets and "Manage library" for
 * any other target.
 */
package com.syrora.ui.channels

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

class ManageLibraryLabel(private val target: BrowserActionTarget) {
    @Composable
    operator fun invoke(scope: RowScope) {
        // This is an is-check rather than a cast, so any target type is accepted here.
        Text(text = if (target is BrowserActionTarget.Channel) "Library preferences" else "Manage library")
    }
}
