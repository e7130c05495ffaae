/*
 * Draws the inside of a button as a RowScope extension, so the spinner and the label line up side
 * by side in the button's row.
 */
package com.syrora.ui.addplaylist

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

// Button content: an optional spinner ahead of the label.
@Composable
internal fun RowScope.FocusButtonContent(
    showProgress: Boolean,
    text: String
) {
    if (showProgress) {
        // The 8dp end padding spaces the spinner from the label that follows.
        CircularProgressIndicator(
            modifier = Modifier.padding(end = 8.dp),
            color = Color.White,
            strokeWidth = 2.dp
        )
    }
    Text(text)
}
