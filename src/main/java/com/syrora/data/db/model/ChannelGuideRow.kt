package com.syrora.data.db.model

/**
 * Unlike in ProgramSearchResult, epgId and playableChannelId are nullable here.
 */
data class ChannelGuideRow(
    val groupId: Long,
    val displayName: String,
    val logoUrl: String?,
    val epgId: String?,
    val playableChannelId: String?,
)
