/*
 * Draws a row of tab buttons, one per library section that has buckets, each calling the view
 * model's selectSection; the active section's button is disabled.
 */
package com.syrora.ui.dralafen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun LazyItemScope.DralaFenSectionTabs(
    state: State<DralaFenUiState>,
    viewModel: DralaFenViewModel,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // Sections keep their enum order; any section whose buckets are empty gets no button.
        for (section in LibrarySection.entries.filter { !state.value.bucketsFor(it).isEmpty() }) {
            // Keyed on viewModel and section, so each button keeps the same click lambda across
            // recompositions.
            val onClick = remember(viewModel, section) { { viewModel.selectSection(section) } }

            Button(
                onClick = onClick,
                enabled = state.value.activeSection != section,
                modifier = Modifier.libraryFocusBorder(),
            ) {
                DralaFenSectionLabel(section)
            }
        }
    }
}
