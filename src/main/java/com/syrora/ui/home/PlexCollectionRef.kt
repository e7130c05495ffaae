/*
 * Holds a collection's key, title, child count and optional poster URL.
 */
package com.syrora.ui.home

data class PlexCollectionRef(
    val ratingKey: String,
    val title: String,
    val childCount: Int,
    val posterUrl: String?,
)
