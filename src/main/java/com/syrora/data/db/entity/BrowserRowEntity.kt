package com.syrora.data.db.entity

/**
 * Only groupId, playlistId, displayName and lastSeenGeneration lack defaults; data-class equality
 * compares every property.
 */
data class BrowserRowEntity(
    val groupId: Long,
    val playlistId: String,
    val displayName: String,
    val logoUrl: String? = null,
    val epgId: String? = null,
    val preferredSourceId: String? = null,
    val isHidden: Boolean = false,
    val isFavorite: Boolean = false,
    val isNsfw: Boolean = false,
    val displayOrder: Int? = null,
    val categoryId: Long? = null,
    val lastSeenGeneration: Long,
    val playableChannelId: String? = null,
    val sourceCount: Int = 0,
    val workingSourceCount: Int = 0,
    val bestQuality: String? = null
)
