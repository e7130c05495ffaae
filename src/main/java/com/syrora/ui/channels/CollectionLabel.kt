/*
 * Composable label that reads "Remove from" or "Add to" My Collection, depending on the flag given
 * at construction.
 */
package com.syrora.ui.channels

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

class CollectionLabel(private val inCollection: Boolean) {
    @Composable
    operator fun invoke(scope: RowScope) {
        Text(text = if (inCollection) "Remove from My Collection" else "Add to My Collection")
    }
}
