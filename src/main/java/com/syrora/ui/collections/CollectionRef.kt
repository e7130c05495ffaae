package com.syrora.ui.collections

/** Reference to a Plex collection. */
data class CollectionRef(
    val ratingKey: String,
    val title: String,
    val childCount: Int,
    val posterUrl: String?,
)
