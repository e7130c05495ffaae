package com.syrora.ui.home

import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Movie
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Content of the empty-home button: a movie icon and "Browse movies" when a library
 * connection exists, otherwise an add icon and "Add library connection".
 */
@Composable
internal fun androidx.compose.foundation.layout.RowScope.EmptyHomePromptRowContent(hasLibraryConnection: Boolean) {
    // No content description is set because the adjacent text already states the action.
    androidx.compose.material3.Icon(
        imageVector = if (hasLibraryConnection) androidx.compose.material.icons.Icons.Default.Movie else androidx.compose.material.icons.Icons.Default.Add,
        contentDescription = null,
    )
    androidx.compose.foundation.layout.Spacer(modifier = Modifier.width(8.dp))
    // Uses the same hasLibraryConnection test as the icon, so the icon and the label always match.
    androidx.compose.material3.Text(if (hasLibraryConnection) "Browse movies" else "Add library connection")
}
