/*
 * Renders a text button that, when clicked, writes false into the shared showProfileList state;
 * its label comes from a lambda held in HomeScreenComposableSingletons.
 */
package com.syrora.ui.home

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class HomeScreenCloseProfileListButton(
    private val showProfileList: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke() {
        TextButton(onClick = { showProfileList.value = false }, content = HomeScreenComposableSingletons.`lambda$4`)
    }
}
