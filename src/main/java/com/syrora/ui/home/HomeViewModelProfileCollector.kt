/*
 * Handles each pair of profiles and stored active profile id: it repairs the id when it matches no
 * profile, publishes the profiles and ready state, empties the Trakt lists and cancels their job
 * for a kids profile, then reloads the library for the selected playlist.
 */
package com.syrora.ui.home

import com.syrora.data.db.entity.ProfileEntity
import kotlinx.coroutines.flow.FlowCollector

private class HomeViewModelProfileCollector(
    private val viewModel: HomeViewModel
) : FlowCollector<Pair<List<ProfileEntity>, String>> {
    override suspend fun emit(value: Pair<List<ProfileEntity>, String>) {
        val (profiles, activeProfileId) = value
        // Fall back to the first profile, then to the household profile
        val normalizedProfileId = profiles.firstOrNull { it.profileId == activeProfileId }?.profileId
            ?: profiles.firstOrNull()?.profileId
            ?: "household"

        // Persist only a corrected id, e.g. stored "p9" missing from [p1, p2] writes "p1"; an
        // empty list writes "household".
        if (normalizedProfileId != activeProfileId) {
            viewModel.preferences.setActiveProfileId(normalizedProfileId)
        }

        // Each kids check looks up normalizedProfileId; for a kids profile both Trakt lists become
        // empty, otherwise their previous values are kept.
        viewModel._state.value = viewModel._state.value.copy(
            isReady = true,
            profiles = profiles,
            activeProfileId = normalizedProfileId,
            activeProfileIsKids = profiles.firstOrNull { it.profileId == normalizedProfileId }?.isKids == true,
            traktTrendingMovies = if (profiles.firstOrNull { it.profileId == normalizedProfileId }?.isKids == true) {
                emptyList()
            } else {
                viewModel._state.value.traktTrendingMovies
            },
            traktRecommendedSeries = if (profiles.firstOrNull { it.profileId == normalizedProfileId }?.isKids == true) {
                emptyList()
            } else {
                viewModel._state.value.traktRecommendedSeries
            },
        )

        // The running Trakt job, if any, is cancelled only for a kids profile.
        if (profiles.firstOrNull { it.profileId == normalizedProfileId }?.isKids == true) {
            viewModel.traktLoadJob?.cancel()
        }

        viewModel.selectedPlaylist.value?.let { activePlaylistId ->
            viewModel.requestLibraryLoad(
                playlistId = activePlaylistId,
                profileId = normalizedProfileId,
                movieProgress = viewModel.movieProgress.value,
                seriesProgress = viewModel.seriesProgress.value,
            )
        }
    }
}
