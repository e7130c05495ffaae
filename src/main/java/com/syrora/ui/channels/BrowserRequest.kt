/*
 * Bundles the parameters of one channel-browser query, including category selection, visibility
 * filters and page size.
 */
package com.syrora.ui.channels

internal data class BrowserRequest(
    val playlistId: String?,
    val categoryId: Long?,
    val categorySelected: Boolean,
    val collectionCategoryIds: Set<Long>,
    val showDeadChannels: Boolean,
    val showNsfwChannels: Boolean,
    val showGuideOnlyChannels: Boolean,
    val pageSize: Int,
)
