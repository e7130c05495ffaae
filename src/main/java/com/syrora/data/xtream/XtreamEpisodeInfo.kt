/*
 * Groups optional episode details, each kept as nullable raw text.
 */
package com.syrora.data.xtream

data class XtreamEpisodeInfo(
    val plot: String?,
    val duration: String?,
    val releaseDate: String?,
    val rating: String?
)
