/*
 * As parseShortEpg fills them, start and end are epoch milliseconds, 0 when missing.
 */
package com.syrora.data.xtream

data class XtreamEpgEntry(
    val title: String,
    val description: String?,
    val start: Long,
    val end: Long
)
