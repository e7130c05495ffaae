/*
 * Authenticates against an Xtream server with the UI state's URL, username and password, and
 * returns the account info.
 */
package com.syrora.ui.addplaylist

import com.syrora.data.xtream.XtreamUserInfo

suspend fun authenticateXtream(model: AddPlaylistViewModel, state: AddPlaylistUiState): XtreamUserInfo =
    model.xtreamApi.authenticate(
        state.serverUrl.trimEnd(*charArrayOf()),
        state.username,
        state.password
    )
