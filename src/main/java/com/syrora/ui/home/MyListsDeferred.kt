/*
 * Fetches the profile's user-list previews for one playlist in a single repository call.
 */
package com.syrora.ui.home

import com.syrora.data.repository.UserListPreview

internal suspend fun HomeViewModel.myListsDeferred(
    profileId: String,
    playlistId: String,
): List<UserListPreview> = repository.getUserListPreviews(profileId, playlistId)
