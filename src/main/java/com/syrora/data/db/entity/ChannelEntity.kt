package com.syrora.data.db.entity

/**
 * Only id, playlistId, name, groupName and rawOrder lack defaults; isWorking starts null, a third
 * state distinct from true or false.
 */
data class ChannelEntity(
    val id: String,
    val playlistId: String,
    val name: String,
    val streamUrl: String? = null,
    val sourceStreamId: String? = null,
    val streamExtension: String? = null,
    val logoUrl: String? = null,
    val groupName: String,
    val epgId: String? = null,
    val epgConfidence: Float = 0f,
    val rawOrder: Int,
    val lastSeenGeneration: Long = 0L,
    val isWorking: Boolean? = null,
    val lastTestedTimestamp: Long = 0L,
    val hasCatchup: Boolean = false,
    val catchupDays: Int = 0,
    val catchupType: String? = null,
    val catchupSource: String? = null,
    val categoryId: Long? = null
)
