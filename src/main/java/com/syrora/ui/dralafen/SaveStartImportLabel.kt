/*
 * Supplies the content of a save button inside a row. While saving, it shows a spinner 18 dp wide
 * with a 2 dp stroke; otherwise it shows the label text.
 */
package com.syrora.ui.dralafen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun RowScope.SaveStartImportLabel(state: State<DralaFenUiState>) {
        // Reading state.value here ties this label's recomposition to the saving flag.
        if (state.value.isSaving) {
            CircularProgressIndicator(
                modifier = Modifier.width(18.dp),
                strokeWidth = 2.dp
            )
        } else {
            Text("Save & start import")
        }
}
