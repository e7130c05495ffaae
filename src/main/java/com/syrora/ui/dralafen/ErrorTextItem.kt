/*
 * Shows a selection error message as one lazy list item, with the text drawn in the theme's error
 * colour.
 */
package com.syrora.ui.dralafen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
internal fun LazyItemScope.DralaFenSelectionError(error: String) {
        Text(
            text = error,
            color = MaterialTheme.colorScheme.error
        )
}
