/*
 * Packs a nullable playlist id and the movie and series progress lists into one Triple, unchanged.
 */
package com.syrora.ui.home

import com.syrora.data.db.entity.WatchProgressEntity

private fun combineProgress(
    playlistId: String?,
    movieProgress: List<WatchProgressEntity>,
    seriesProgress: List<WatchProgressEntity>,
) = Triple(playlistId, movieProgress, seriesProgress)
