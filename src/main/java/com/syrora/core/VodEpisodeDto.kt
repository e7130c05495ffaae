/*
 * Immutable record of one series episode, linked to its parent through seriesVodId; id defaults to
 * zero and the descriptive fields default to null.
 */
package com.syrora.core

data class VodEpisodeDto(
    val id: Long = 0,
    val seriesVodId: String,       // VOD ID of the parent series
    val seasonNum: Int,
    val episodeNum: Int,
    val title: String,
    val sourceStreamId: String?,
    val streamExtension: String?,
    val lastSeenGeneration: Long,
    val plot: String? = null,
    val durationMinutes: Int? = null,
    val releaseDate: String? = null,
    val rating: Double? = null
)
