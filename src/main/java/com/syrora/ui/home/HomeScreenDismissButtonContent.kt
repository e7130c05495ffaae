/*
 * Renders a text button whose only effect is to close the add-source prompt by setting the shared
 * flag to false.
 */
package com.syrora.ui.home

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

private class HomeScreenDismissButtonContent(
    private val showAddSourcePrompt: MutableState<Boolean>,
) {

    @Composable
    fun Content() {
        TextButton(
            onClick = { showAddSourcePrompt.value = false },
            content = { DismissButtonLabel() },
        )
    }
}
