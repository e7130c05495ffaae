/*
 * Groups logical categories under one key and display label.
 */
package com.syrora.ui.channels

import com.syrora.data.db.entity.LogicalCategoryEntity

internal data class CategoryBucket(
    val key: String,
    val label: String,
    val categories: List<LogicalCategoryEntity>,
)
