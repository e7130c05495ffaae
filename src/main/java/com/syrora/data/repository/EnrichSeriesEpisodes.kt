package com.syrora.data.repository

import com.syrora.data.db.entity.VodEpisodeEntity
import com.syrora.data.db.entity.VodItemEntity

internal suspend fun IptvRepository.enrichSeriesEpisodes(
        enrichedSeries: VodItemEntity,
        seriesVodId: String,
        episodes: List<VodEpisodeEntity>,
    ) {
        // Persist enrichment and replace the series' episodes
        vodDao.insertAll(listOf(enrichedSeries))
        vodDao.deleteEpisodesForSeries(seriesVodId)
        // An empty list still clears the old episodes; only the insert is skipped.
        if (episodes.isNotEmpty()) {
            vodDao.insertEpisodes(episodes)
        }

        // Mirror the series poster onto existing watch-progress rows.
        val newPoster = enrichedSeries.posterUrl?.takeIf { it.isNotBlank() }
            ?: return
        // Skipped when the enriched poster is missing or blank.
        watchProgressDao.updateSeriesPoster(seriesVodId, newPoster)
    }
