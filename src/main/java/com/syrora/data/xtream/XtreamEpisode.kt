/*
 * Holds one episode; every field except episodeNum may be null.
 */
package com.syrora.data.xtream

data class XtreamEpisode(
    val id: Int?,
    val episodeNum: Int,
    val title: String?,
    val containerExtension: String?,
    val info: XtreamEpisodeInfo?
)
