/*
 * Shows one of two fixed explanations, picked by whether the shared UI state says every library on
 * the server is imported.
 */
package com.syrora.ui.dralafen

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

@Composable
internal fun DralaFenDescription(state: State<DralaFenUiState>) {
    // Reading state.value here makes the text recompose when the import mode changes.
    Text(
        if (state.value.importsAllServerLibraries) {
            "Movies and series from this media server are imported automatically."
        } else {
            "Choose the libraries and categories to include. Only selected content is downloaded and refreshed."
        },
        style = MaterialTheme.typography.bodyLarge
    )
}
