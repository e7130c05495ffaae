/*
 * Module-internal record linking a playlist's VOD id to two name forms.
 */
package com.syrora.data.repository

internal data class IndexedVodSearchCandidate(
    val playlistId: String,
    val vodId: String,
    val normalizedName: String,
    val compactName: String,
)
