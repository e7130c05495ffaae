/*
 * Holds one season number together with the episodes listed under it.
 */
package com.syrora.data.xtream

data class XtreamSeason(
    val seasonNum: Int,
    val episodes: List<XtreamEpisode>
)
