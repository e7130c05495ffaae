/*
 * Renders an outlined Back button in a lazy list item that hands clicks straight to the caller's
 * onBack.
 */
package com.syrora.ui.dralafen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun LazyItemScope.DralaFenLoadErrorBack(onBack: () -> Unit) {
    OutlinedButton(
        onClick = onBack,
        modifier = Modifier.libraryFocusBorder(),
    ) { Text(text = "Back") }
}
