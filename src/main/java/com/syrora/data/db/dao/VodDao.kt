/*
 * Declares the reads and writes for catalogue items (vod_items) and series episodes
 * (vod_episodes). Most catalogue reads are limited to one playlistId. The suspend methods return
 * one snapshot, and the Flow methods return a stream of the same kind of rows. Episodes are found
 * through seriesVodId, which is the vodId of their series.
 */
package com.syrora.data.db.dao

import com.syrora.data.db.entity.VodEpisodeEntity
import com.syrora.data.db.entity.VodItemEntity
import kotlinx.coroutines.flow.Flow

/** Room DAO; the database returns its implementation (see AppDatabase_Impl). */
interface VodDao {
    suspend fun getById(vodId: String): VodItemEntity?
    suspend fun getByIds(playlistId: String, vodIds: List<String>): List<VodItemEntity>
    suspend fun getBySourceStreamId(playlistId: String, sourceStreamId: String): VodItemEntity?
    suspend fun getCatalog(playlistId: String): List<VodItemEntity>
    /**
     * A null categoryName means every category, not only the rows that have no category.
     */
    suspend fun getByCategory(playlistId: String, isSeries: Boolean, categoryName: String?, limit: Int): List<VodItemEntity>
    suspend fun getCategories(playlistId: String, isSeries: Boolean): List<String?>
    /**
     * Counts rows of one kind across every playlist.
     */
    suspend fun countByType(isSeries: Boolean): Int
    suspend fun searchByName(playlistId: String, isSeries: Boolean, query: String, limit: Int): List<VodItemEntity>
    suspend fun searchByNameAllSources(isSeries: Boolean, query: String, limit: Int): List<VodItemEntity>
    suspend fun getSearchCandidatesByType(isSeries: Boolean): List<VodSearchCandidate>
    suspend fun insertAll(items: List<VodItemEntity>)
    suspend fun upsertCatalog(items: List<VodItemEntity>)
    /**
     * Removes a playlist's rows whose lastSeenGeneration is lower than generation.
     */
    suspend fun deleteStale(playlistId: String, generation: Long)
    fun observeMovies(playlistId: String): Flow<List<VodItemEntity>>
    fun observeSeries(playlistId: String): Flow<List<VodItemEntity>>
    fun observeByCategory(playlistId: String, isSeries: Boolean, categoryName: String?): Flow<List<VodItemEntity>>
    /**
     * A null query returns all of the playlist's movies and series.
     */
    fun observeSearch(playlistId: String, query: String?): Flow<List<VodItemEntity>>
    suspend fun insertEpisodes(episodes: List<VodEpisodeEntity>)
    suspend fun deleteEpisodesForSeries(seriesVodId: String)
    suspend fun getSeasons(seriesVodId: String): List<Int>
    suspend fun getEpisode(seriesVodId: String, seasonNum: Int, episodeNum: Int): VodEpisodeEntity?
    suspend fun getEpisodeById(id: Long): VodEpisodeEntity?
    suspend fun getNextEpisode(seriesVodId: String, seasonNum: Int, episodeNum: Int): VodEpisodeEntity?
    fun observeEpisodes(seriesVodId: String): Flow<List<VodEpisodeEntity>>
    fun observeSeasonEpisodes(seriesVodId: String, seasonNum: Int): Flow<List<VodEpisodeEntity>>
}
