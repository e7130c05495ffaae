/*
 * Marks an episode as fully watched for the active profile. It builds a progress entry whose
 * position equals its duration and passes it to the repository on the view model's coroutine
 * scope.
 */
package com.syrora.ui.vod

import androidx.lifecycle.viewModelScope
import com.syrora.data.db.entity.VodEpisodeEntity
import com.syrora.data.db.entity.VodItemEntity
import com.syrora.data.db.entity.WatchProgressEntity
import kotlinx.coroutines.launch

fun VodViewModel.markEpisodeWatched(episode: VodEpisodeEntity, series: VodItemEntity) {
    viewModelScope.launch {
        // Episode duration is stored in minutes; without it a 1 ms placeholder is used.
        val dur = episode.duration?.let { it * 60_000L } ?: 1L
        // Using the same value for duration and position puts the entry at its end. For example, a
        // 45-minute episode gives 2,700,000 ms for both.
        val entity = WatchProgressEntity.createForEpisode(
            profileId = preferences.activeProfileId.value,
            seriesId = episode.seriesVodId,
            seasonNum = episode.seasonNum,
            episodeNum = episode.episodeNum,
            durationMs = dur,
            currentPositionMs = dur,
            seriesName = series.name,
            episodeTitle = episode.title,
            posterUrl = series.posterUrl,
        )
        repository.updateWatchProgress(entity)
    }
}
