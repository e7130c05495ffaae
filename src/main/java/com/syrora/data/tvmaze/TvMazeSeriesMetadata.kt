/*
 * Show-level artwork and details, all nullable; showId defaults to null when omitted.
 */
package com.syrora.data.tvmaze

data class TvMazeSeriesMetadata(
    val posterUrl: String?,
    val backdropUrl: String?,
    val year: Int?,
    val plot: String?,
    val genre: String?,
    val rating: Double?,
    val showId: Int? = null
)
