/*
 * Shows the UI state's load error message in the theme's error color.
 */
package com.syrora.ui.dralafen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

@Composable
internal fun LazyItemScope.DralaFenLoadError(state: State<DralaFenUiState>) {
    Text(
        text = state.value.error!!,
        color = MaterialTheme.colorScheme.error,
    )
}
