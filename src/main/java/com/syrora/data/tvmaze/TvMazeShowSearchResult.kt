/*
 * One search hit: name and genres are always present, the others are nullable, and showId is null
 * unless passed.
 */
package com.syrora.data.tvmaze

data class TvMazeShowSearchResult(
    val name: String,
    val premieredYear: Int?,
    val posterUrl: String?,
    val backdropUrl: String?,
    val summary: String?,
    val genres: List<String>,
    val rating: Double?,
    val showId: Int? = null
)
