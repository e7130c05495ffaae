/*
 * Renders a lazy-list item holding two side-by-side outlined buttons whose clicks go straight to
 * the view model's selectAll and clearAll handlers.
 */
package com.syrora.ui.dralafen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun LazyItemScope.DralaFenSelectionActions(viewModel: DralaFenViewModel) {
        // The 12.dp gap keeps the buttons apart, and top alignment lines up their upper edges if
        // their heights differ.
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.Top) {
            OutlinedButton(
                modifier = Modifier.libraryFocusBorder(),
                onClick = viewModel::selectAll) { Text("Select all") }
            OutlinedButton(
                modifier = Modifier.libraryFocusBorder(),
                onClick = viewModel::clearAll) { Text("Clear all") }
        }
}
