/*
 * Polls the Plex client with a link PIN and returns an account or null.
 */
package com.syrora.ui.addplaylist

import com.syrora.data.plex.PlexApiClient

suspend fun checkPlexLinkPin(model: AddPlaylistViewModel, pin: PlexApiClient.LinkPin): PlexApiClient.Account? =
    model.plexApi.checkLinkPin(pin)
