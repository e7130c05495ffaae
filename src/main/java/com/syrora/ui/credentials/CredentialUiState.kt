package com.syrora.ui.credentials

import com.syrora.data.db.entity.PlaylistEntity

/** The playlists that need their login entered again, and the outcome of saving them. */
data class CredentialUiState(
    val playlists: List<CredentialPlaylistState> = emptyList(),
    val isDone: Boolean = false,
    val message: String? = null,
)

/** One playlist's login as typed so far. */
data class CredentialPlaylistState(
    val playlist: PlaylistEntity,
    val username: String = "",
    val password: String = "",
    val isSaving: Boolean = false,
)
