/*
 * Episode details keyed by season and episode number; the other fields may be null.
 */
package com.syrora.data.tvmaze

data class TvMazeEpisodeMetadata(
    val seasonNum: Int,
    val episodeNum: Int,
    val plot: String?,
    val durationMinutes: Int?,
    val releaseDate: String?,
    val rating: Double?
)
