package com.syrora.ui.collections

/** A single movie or series inside a collection. */
data class CollectionItem(
    val id: String,
    val title: String,
    val year: Int?,
    val posterUrl: String?,
    /** True when this item is a series. */
    val isSeries: Boolean,
)
