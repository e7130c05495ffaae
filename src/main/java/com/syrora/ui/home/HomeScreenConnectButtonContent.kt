/*
 * Renders a text button that closes the add-source prompt by clearing the shared flag and then
 * calls the connect-library callback.
 */
package com.syrora.ui.home

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

private class HomeScreenConnectButtonContent(
    private val onConnectLibrary: () -> Unit,
    private val showAddSourcePrompt: MutableState<Boolean>,
) {

    @Composable
    fun Content() {
        // The prompt flag is set to false before onConnectLibrary runs.
        TextButton(
            onClick = {
                showAddSourcePrompt.value = false
                onConnectLibrary()
            },
            content = { ConnectLibraryButtonLabel() },
        )
    }
}
