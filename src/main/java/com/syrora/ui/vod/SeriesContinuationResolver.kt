/*
 * Chooses which episode of a series to offer next. It first looks for the most recently watched
 * unfinished episode to resume. Failing that, it picks the episode after the most recently watched
 * one, and then the first episode not completed. It returns null when there are no episodes, or
 * when every episode is completed and nothing follows.
 */
package com.syrora.ui.vod

import com.syrora.data.db.entity.VodEpisodeEntity
import com.syrora.data.db.entity.WatchProgressEntity

fun VodViewModel.resolveSeriesContinuation(
    episodes: List<VodEpisodeEntity>,
    progressById: Map<String, WatchProgressEntity>,
): SeriesContinuation? {
    if (episodes.isEmpty()) return null
    // Sorting by season and then episode lets the following episode be found as the first later
    // entry in this order.
    val sorted = episodes.sortedWith(compareBy({ it.seasonNum }, { it.episodeNum }))

    // Episodes watched for more than 5 seconds but not finished can be resumed.
    val inProgress = sorted.mapNotNull { ep ->
        progressById[episodeProgressId(ep)]?.let { ep to it }
    }.filter { (_, progress) -> progress.positionMs > 5000L && !progress.isCompleted }
    inProgress.maxByOrNull { it.second.lastWatchedTimestamp }?.first?.let {
        return SeriesContinuation(it, SeriesContinuationKind.RESUME)
    }

    val lastCompleted = sorted.mapNotNull { ep ->
        progressById[episodeProgressId(ep)]?.let { ep to it }
    }.filter { (_, progress) -> progress.isCompleted || progress.positionMs > 5000L }
        .maxByOrNull { it.second.lastWatchedTimestamp }?.first

    if (lastCompleted != null) {
        // For example, if S1E10 was watched last and season 1 has no E11, this picks S2E1.
        val nextEp = sorted.firstOrNull { ep ->
            ep.seasonNum > lastCompleted.seasonNum ||
                (ep.seasonNum == lastCompleted.seasonNum && ep.episodeNum > lastCompleted.episodeNum)
        }
        if (nextEp != null) {
            return SeriesContinuation(nextEp, SeriesContinuationKind.NEXT)
        }
    }

    val firstUnwatched = sorted.firstOrNull { ep ->
        progressById[episodeProgressId(ep)]?.isCompleted != true
    }

    return firstUnwatched?.let {
        SeriesContinuation(
            it,
            if (progressById.values.any { p -> p.isCompleted }) SeriesContinuationKind.NEXT
            else SeriesContinuationKind.FIRST,
        )
    }
}
