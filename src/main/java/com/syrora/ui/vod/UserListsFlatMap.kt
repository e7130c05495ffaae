package com.syrora.ui.vod

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest

// Switches to the user lists of the latest emitted profile id.
@OptIn(ExperimentalCoroutinesApi::class)
fun VodViewModel.observeUserListsForProfile(profileIds: Flow<String>) =
    profileIds.flatMapLatest { profileId -> repository.observeUserLists(profileId) }
