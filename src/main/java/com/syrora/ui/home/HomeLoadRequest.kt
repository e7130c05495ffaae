/*
 * Groups the playlist, profile and progress signatures that together identify one home-screen
 * load.
 */
package com.syrora.ui.home

internal data class HomeLoadRequest(
    val playlistId: String,
    val profileId: String,
    val movieProgressSignature: List<String>,
    val seriesProgressSignature: List<String>,
)
