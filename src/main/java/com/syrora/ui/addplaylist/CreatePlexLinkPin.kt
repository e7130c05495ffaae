/*
 * Requests a new Plex link PIN from the view model's Plex client.
 */
package com.syrora.ui.addplaylist

import com.syrora.data.plex.PlexApiClient

suspend fun createPlexLinkPin(model: AddPlaylistViewModel): PlexApiClient.LinkPin = model.plexApi.createLinkPin()
