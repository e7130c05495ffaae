/*
 * Shows the empty-home prompt as a lazy list item. Its library button runs through the view
 * model's runOutsideKidsHome with pendingKidsExitAction. Its profiles button opens management for
 * the active profile.
 */
package com.syrora.ui.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
private fun LazyItemScope.EmptyHomePromptItem(
    state: HomeUiState,
    viewModel: HomeViewModel,
    onConnectLibrary: () -> Unit,
    onMovies: () -> Unit,
    pendingKidsExitAction: MutableState<(() -> Unit)?>,
    profileAction: MutableState<ProfileAction?>,
) {
    EmptyHomePrompt(
        kidsMode = state.activeProfileIsKids,
        hasPlaylist = state.playlistId != null,
        onConnectLibrary = {
            if (state.playlistId == null) {
                viewModel.runOutsideKidsHome(pendingKidsExitAction, onConnectLibrary)
            } else {
                viewModel.runOutsideKidsHome(pendingKidsExitAction, onMovies)
            }
        },
        onOpenProfiles = {
            state.profiles.firstOrNull { it.profileId == state.activeProfileId }?.let { profile ->
                profileAction.value = ProfileAction.Manage(profile)
            }
        },
    )
}
