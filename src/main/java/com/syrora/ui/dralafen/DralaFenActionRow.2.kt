package com.syrora.ui.dralafen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun LazyItemScope.DralaFenActionRow(
    onBack: () -> Unit,
    viewModel: DralaFenViewModel,
    onSync: () -> Unit,
    state: State<DralaFenUiState>,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top,
    ) {
        OutlinedButton(
            onClick = onBack,
            modifier = Modifier
                .weight(1f)
                .libraryFocusBorder(),
        ) { Text("Back") }

        // remember keeps the same click lambda across recompositions until viewModel or onSync
        // changes. Disabling the button while isSaving stops a second tap from starting another
        // save.
        Button(
            onClick = remember(viewModel, onSync) { { viewModel.saveSelection(onSync) } },
            enabled = !state.value.isSaving,
            modifier = Modifier
                .weight(1f)
                .libraryFocusBorder(),
        ) {
            DralaFenSaveLabel(state)
        }
    }
}
