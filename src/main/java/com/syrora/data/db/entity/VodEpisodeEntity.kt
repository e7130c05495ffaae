package com.syrora.data.db.entity

/**
 * id and lastSeenGeneration default to 0 when omitted; every field from title through rating is
 * nullable, so readers must handle missing values.
 */
data class VodEpisodeEntity(
    val id: Long = 0,
    val seriesVodId: String,
    val seasonNum: Int,
    val episodeNum: Int,
    val title: String?,
    val streamUrl: String?,
    val sourceStreamId: String?,
    val streamExtension: String?,
    val plot: String?,
    val duration: Int?,
    val releaseDate: String?,
    val rating: Double?,
    val lastSeenGeneration: Long = 0
)
