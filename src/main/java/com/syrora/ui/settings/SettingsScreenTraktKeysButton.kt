/*
 * Renders a Cancel button for the Trakt keys dialog. It discards edits by resetting the client id
 * and secret fields to the values in the settings state, then closes the dialog.
 */
package com.syrora.ui.settings

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

private class SettingsScreenTraktKeysButton(
    private val traktClientIdState: MutableState<String>,
    private val state: SettingsUiState,
    private val traktClientSecretState: MutableState<String>,
    private val showTraktKeysDialogState: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        // The fields are reset as well as the dialog being hidden, so a reopened dialog shows the
        // state's keys rather than the abandoned input.
        Button(
            onClick = {
                traktClientIdState.value = state.traktClientId
                traktClientSecretState.value = state.traktClientSecret
                showTraktKeysDialogState.value = false
            },
            colors = glassButtonColors(),
            content = { Text("Cancel") }
        )
    }
}
