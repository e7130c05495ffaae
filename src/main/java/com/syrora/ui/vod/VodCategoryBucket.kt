package com.syrora.ui.vod

/**
 * A group of the provider's raw categories shown as one entry.
 */
data class VodCategoryBucket(
    val key: String,
    val label: String,
    val categories: List<String>,
    val isUngrouped: Boolean = false,
)
