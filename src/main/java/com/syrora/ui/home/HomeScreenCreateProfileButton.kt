/*
 * Renders a Create button that passes the typed profile name and kids flag to
 * viewModel.createProfile, then empties both inputs and hides the form through the shared state
 * holders.
 */
package com.syrora.ui.home

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

internal class HomeScreenCreateProfileButton(
    private val uiState: State<HomeUiState>,
    private val viewModel: HomeViewModel,
    private val newProfileNameState: MutableState<String>,
    private val newProfileIsKidsState: MutableState<Boolean>,
    private val showAddSourcePromptState: MutableState<Boolean>,
    private val showCreateProfileState: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke() {
        // The no-playlist check is taken before createProfile runs, and the inputs are reset right
        // after the call rather than in its callback, so they clear even if the callback comes
        // later.
        TextButton(onClick = {
            val promptAfterCreate = homeUiState(uiState).playlistId == null
            viewModel.createProfile(newProfileName(newProfileNameState), newProfileIsKids(newProfileIsKidsState)) {
                if (promptAfterCreate) setShowAddSourcePrompt(showAddSourcePromptState, true)
            }
            setNewProfileName(newProfileNameState, ""); setNewProfileIsKids(newProfileIsKidsState, false); setShowCreateProfile(showCreateProfileState, false)
        }) { Text("Create") }
    }
}
