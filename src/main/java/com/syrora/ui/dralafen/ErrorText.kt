/*
 * Shows the given error text in the theme's error colour, and shows nothing when the error is
 * null.
 */
package com.syrora.ui.dralafen

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
internal fun DralaFenServerError(error: String?) {
    error?.let {
        Text(
            text = it,
            color = MaterialTheme.colorScheme.error
        )
    }
}
