/*
 * Picks the save button's content from the shared state: an 18 dp spinner while isSaving is true,
 * otherwise the Save & import text.
 */
package com.syrora.ui.dralafen

import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
private fun SaveButtonLabel(state: State<DralaFenUiState>) {
    val s = state.value
    // Because state.value is read during composition, the content changes whenever isSaving
    // changes.
    if (s.isSaving) {
        CircularProgressIndicator(modifier = Modifier.width(18.dp), strokeWidth = 2.dp)
    } else {
        Text("Save & import")
    }
}
