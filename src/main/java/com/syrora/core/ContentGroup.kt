package com.syrora.core

/** A provider's live group or VOD category, as offered for selection before a sync. */
data class ContentGroup(
    val categoryId: String,
    val name: String,
)
