package com.syrora.ui.channels

/** Negative sentinel values for special category pseudo-IDs. */
const val CATEGORY_FAVORITES: Long = -1L
/**
 * Each pseudo-ID needs its own value. A duplicate would make two special categories
 * indistinguishable.
 */
const val CATEGORY_RECENTLY_WATCHED: Long = -2L
const val CATEGORY_MY_COLLECTION: Long = -3L

/**
 * Null means "All Channels" (no category filter).
 */
val CATEGORY_ALL: Long? = null

/**
 * Only these fields reach the browser query. A state field not copied here cannot change the
 * request.
 */
private fun ChannelListUiState.toBrowserRequest(): BrowserRequest =
    BrowserRequest(
        selectedPlaylistId = selectedPlaylistId,
        selectedCategoryId = selectedCategoryId,
        browserCategorySelected = browserCategorySelected,
        collectionCategoryIds = collectionCategoryIds,
        showDeadChannels = showDeadChannels,
        showNsfwChannels = showNsfwChannels,
        showGuideOnlyChannels = showGuideOnlyChannels,
        browserPageSize = browserPageSize,
    )
