package com.syrora.ui.vod

import com.syrora.data.db.entity.VodEpisodeEntity

/**
 * The episode to continue a series with, together with the reason it was
 * picked.
 */
data class SeriesContinuation(
    val episode: VodEpisodeEntity,
    val kind: SeriesContinuationKind,
)
