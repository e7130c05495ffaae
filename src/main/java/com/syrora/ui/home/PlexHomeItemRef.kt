/*
 * Pairs one VOD item with two Long values: its position and its duration.
 */
package com.syrora.ui.home

import com.syrora.data.db.entity.VodItemEntity

data class PlexHomeItemRef(
    val item: VodItemEntity,
    val positionMs: Long,
    val durationMs: Long,
)
