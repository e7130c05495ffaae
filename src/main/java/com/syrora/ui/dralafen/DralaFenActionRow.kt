/*
 * Lays out the screen's two bottom buttons side by side at equal width: one runs the caller's back
 * action, the other asks the view model to save the selection and passes onSync along. Both
 * buttons read the same shared UI state, so the save button locks and shows a spinner while a save
 * is in progress.
 */
package com.syrora.ui.dralafen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun DralaFenBottomActions(
    onBack: () -> Unit,
    viewModel: DralaFenViewModel,
    onSync: () -> Unit,
    state: State<DralaFenUiState>
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top
    ) {
        OutlinedButton(
            onClick = onBack,
            modifier = Modifier.weight(1f).libraryFocusBorder()
        ) {
            Text("Back")
        }
        // The click lambda is remembered with viewModel and onSync as keys, so it is rebuilt only
        // when either one changes.
        Button(
            onClick = remember(viewModel, onSync) { { viewModel.saveSelection(onSync) } },
            enabled = state.value.isSaving.not(),
            modifier = Modifier.weight(1f).libraryFocusBorder()
        ) {
            val s = state.value
            // While saving, an 18 dp spinner takes the place of the label.
            if (s.isSaving) {
                CircularProgressIndicator(modifier = Modifier.width(18.dp), strokeWidth = 2.dp)
            } else {
                Text("Save & import")
            }
        }
    }
}
