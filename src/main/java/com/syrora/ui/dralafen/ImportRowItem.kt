/*
 * Builds the header row of the library list, with a title at one end and a save button at the
 * other, pushed apart by SpaceBetween. The title depends on importsAllServerLibraries. The button
 * is disabled while loading or saving, and while saving it shows a small spinner in place of its
 * label. A click calls the view model's saveSelection and hands it onSync.
 */
package com.syrora.ui.dralafen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.unit.dp

@Composable
internal fun LazyItemScope.DralaFenHeader(
    saveImportFocusRequester: FocusRequester,
    viewModel: DralaFenViewModel,
    onSync: () -> Unit,
    state: State<DralaFenUiState>
) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = if (state.value.importsAllServerLibraries) {
                    "Import server library"
                } else {
                    "Choose your library"
                },
                style = MaterialTheme.typography.headlineMedium
            )
            // The button is disabled in either busy state, so it cannot start a second save while
            // one is running or while data is still loading.
            val enabled = !state.value.isLoading && !state.value.isSaving
            // The focus requester lets callers move focus onto this button; libraryFocusBorder
            // comes after it in the modifier chain.
            val modifier = Modifier.focusRequester(saveImportFocusRequester).libraryFocusBorder()
            // Keyed on viewModel and onSync, so the same lambda instance is reused across
            // recompositions until either of them changes.
            val onClick = remember<Function0<Unit>>(viewModel, onSync) {
                { viewModel.saveSelection(onSync) }
            }
            Button(
                onClick = onClick,
                modifier = modifier,
                enabled = enabled
            ) {
                if (state.value.isSaving) {
                    CircularProgressIndicator(
                        modifier = Modifier.width(18.dp),
                        strokeWidth = 2.dp
                    )
                } else {
                    Text("Save & import")
                }
            }
        }
}
