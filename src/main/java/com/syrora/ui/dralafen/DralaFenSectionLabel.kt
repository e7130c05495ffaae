/*
 * Shows a section's title as text; the section tab buttons use it as their label.
 */
package com.syrora.ui.dralafen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
internal fun RowScope.DralaFenSectionLabel(section: LibrarySection) {
    Text(text = section.title)
}
