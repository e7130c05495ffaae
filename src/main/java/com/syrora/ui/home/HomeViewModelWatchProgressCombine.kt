/*
 * Packs the nullable playlist id with movie and series progress into one Triple, in that order.
 */
package com.syrora.ui.home

import com.syrora.data.db.entity.WatchProgressEntity

private fun combineWatchProgress(
    playlistId: String?,
    movieProgress: List<WatchProgressEntity>,
    seriesProgress: List<WatchProgressEntity>,
) = Triple(playlistId, movieProgress, seriesProgress)
