/*
 * Holds one program entry, keyed by playlistId and epgId, with start and end times.
 */
package com.syrora.core

data class ProgramDto(
    val internalId: Long = 0,
    val playlistId: String,
    val epgId: String,
    val title: String,
    val description: String?,
    val startTime: Long,
    val endTime: Long
)
