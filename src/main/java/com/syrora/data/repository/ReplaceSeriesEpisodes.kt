/*
 * Replaces a series' stored episodes, deleting the old ones before inserting the given list.
 */
package com.syrora.data.repository

import com.syrora.data.db.entity.VodEpisodeEntity

internal suspend fun IptvRepository.replaceSeriesEpisodes(
        seriesVodId: String,
        episodes: List<VodEpisodeEntity>,
    ) {
        vodDao.deleteEpisodesForSeries(seriesVodId)
        vodDao.insertEpisodes(episodes)
    }
