/*
 * Shows a bold line with the active section's title and a selected-category count.
 */
package com.syrora.ui.dralafen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.text.font.FontWeight

@Composable
internal fun LazyItemScope.DralaFenSelectionCount(
    activeSelection: Set<String>,
    state: State<DralaFenUiState>,
) {
    Text(
        text = "${state.value.activeSection.title}: ${activeSelection.size} categories selected",
        fontWeight = FontWeight.SemiBold,
    )
}
