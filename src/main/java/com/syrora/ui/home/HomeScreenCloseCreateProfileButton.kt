/*
 * Renders a Close text button whose click hands the shared showCreateProfileState and false to
 * setShowCreateProfile, and does nothing else.
 */
package com.syrora.ui.home

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class HomeScreenCloseCreateProfileButton(
    private val showCreateProfileState: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke() {
        TextButton(onClick = { setShowCreateProfile(showCreateProfileState, false) }) { Text("Close") }
    }
}
