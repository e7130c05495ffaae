package com.syrora.ui.vod

/**
 * Exhaustive when, so a new VodTab won't compile until labelled.
 */
private fun VodTab.displayName(): String = when (this) {
    VodTab.MOVIES -> "Movies"
    VodTab.SERIES -> "Series"
    VodTab.FAVORITES -> "Favorites"
    VodTab.RECENTLY_WATCHED -> "Recently watched"
}

private fun VodTab.isSpecial(): Boolean =
    this == VodTab.FAVORITES || this == VodTab.RECENTLY_WATCHED

private const val VOD_PAGE_SIZE = 250
