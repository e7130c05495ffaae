package com.syrora.ui.dralafen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Items of the library setup list that DralaFenScreen calls and no other file holds.

@Composable
internal fun DralaFenImportNote() {
    Text("Only the selected categories are imported; you can change them later.", style = MaterialTheme.typography.bodyMedium)
}

@Composable
internal fun DralaFenLoading() {
    Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
        CircularProgressIndicator()
        Text("Loading categories…")
    }
}

@Composable
internal fun DralaFenServerInfo() {
    Text("All movie and series libraries of this server will be imported.", style = MaterialTheme.typography.bodyMedium)
}

@Composable
internal fun DralaFenServerActions(
    onBack: () -> Unit,
    viewModel: DralaFenViewModel,
    onSync: () -> Unit,
    state: State<DralaFenUiState>
) {
    Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        OutlinedButton(onClick = onBack, modifier = Modifier.libraryFocusBorder()) { Text("Back") }
        Button(
            onClick = { viewModel.saveSelection(onSync) },
            enabled = !state.value.isSaving,
            modifier = Modifier.libraryFocusBorder()
        ) { SaveStartImportLabel(state) }
    }
}
