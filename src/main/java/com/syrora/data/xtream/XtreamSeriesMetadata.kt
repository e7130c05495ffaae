/*
 * Holds a series' descriptive fields, each nullable, with rating as a Double rather than text.
 */
package com.syrora.data.xtream

data class XtreamSeriesMetadata(
    val name: String?,
    val plot: String?,
    val genre: String?,
    val director: String?,
    val cast: String?,
    val rating: Double?,
    val year: Int?,
    val posterUrl: String?,
    val backdropUrl: String?
)
