/*
 * Pairs a live category's numeric id with its display name.
 */
package com.syrora.data.xtream

data class XtreamCategory(
    val categoryId: Int,
    val categoryName: String
)
