/*
 * Groups category names under one key and label; isUngrouped defaults false.
 */
package com.syrora.ui.dralafen

data class LibraryCategoryBucket(
    val key: String,
    val label: String,
    val categories: List<String>,
    val isUngrouped: Boolean = false,
)
