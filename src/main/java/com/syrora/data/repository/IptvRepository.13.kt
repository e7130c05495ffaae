package com.syrora.data.repository

import androidx.room.withTransaction

import com.syrora.data.credentials.CredentialStore
import com.syrora.data.db.AppDatabase
import com.syrora.data.db.SourceType
import com.syrora.data.db.entity.VodItemEntity
import com.syrora.data.plex.PlexApiClient
import com.syrora.data.source.JellyfinContentSource
import com.syrora.data.source.PlexContentSource
import com.syrora.data.source.toVodEpisodeEntity
import com.syrora.data.source.toVodItemDto
import com.syrora.data.tvmaze.TvMazeClient
import com.syrora.data.xtream.XtreamVodFetcher

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class IptvRepository(
    private val db: AppDatabase,
    private val credentialStore: CredentialStore,
    private val tvMazeClient: TvMazeClient?,
    private val plexApi: PlexApiClient,
) {
    /**
     * Fetches full movie metadata from the Xtream server and stores it.
     * Only Xtream movies without core metadata are enriched; series and other sources are skipped.
     */
    suspend fun enrichMovieMetadata(vodId: String): VodItemEntity? = withContext(Dispatchers.IO) {
        val vodItem = getVodDao().getById(vodId) ?: return@withContext null
        if (vodItem.isSeries) return@withContext vodItem
        if (vodItem.hasCoreMovieMetadata()) return@withContext vodItem

        // A missing playlist, credentials, server URL or numeric stream id returns the item
        // unchanged; null means only that vodId is unknown.
        val playlist = getPlaylistDao().getById(vodItem.playlistId) ?: return@withContext vodItem
        if (playlist.sourceType != SourceType.XTREAM) return@withContext vodItem

        val credentials = credentialStore.get(vodItem.playlistId) ?: return@withContext vodItem
        val serverUrl = playlist.serverUrl ?: return@withContext vodItem
        val sourceStreamId = vodItem.sourceStreamId?.toIntOrNull() ?: return@withContext vodItem

        val fetcher = XtreamVodFetcher()
        val detail = fetcher.getVodInfo(serverUrl, credentials.username, credentials.password, sourceStreamId)
            ?: return@withContext vodItem

        val enriched = fetcher.mergeMovieDetail(vodItem, detail)
        // Writes only when the merge changed a field (data class equality), so a detail response
        // with nothing new costs no database write.
        if (enriched != vodItem) {
            getVodDao().insertAll(listOf(enriched))
        }
        return@withContext enriched
    }

    suspend fun getVodItemsByIds(playlistId: String, vodIds: List<String>): List<VodItemEntity> {
        // An empty id list skips the query.
        if (vodIds.isEmpty()) return emptyList()
        return getVodDao().getByIds(playlistId, vodIds)
    }

    /**
     * Fetches episodes for a single series on demand and stores them in the DB.
     * Returns true if episodes were fetched successfully, false otherwise.
     */
    suspend fun fetchSeriesEpisodes(seriesVodId: String): Boolean = withContext(Dispatchers.IO) {
        val seriesVod = getVodDao().getById(seriesVodId) ?: return@withContext false
        if (!seriesVod.isSeries) return@withContext false
        val playlist = getPlaylistDao().getById(seriesVod.playlistId) ?: return@withContext false

        if (playlist.sourceType == SourceType.XTREAM) {
            val credentials = credentialStore.get(playlist.playlistId) ?: return@withContext false
            val serverUrl = playlist.serverUrl ?: return@withContext false
            val seriesId = seriesVod.sourceStreamId?.toIntOrNull() ?: return@withContext false

            val fetcher = XtreamVodFetcher()
            val detail = fetcher.getSeriesInfo(serverUrl, credentials.username, credentials.password, seriesId)
                ?: return@withContext false

            // A non-null server value replaces the stored one; a null keeps the stored value, so
            // missing fields never erase existing data.
            val enrichedSeries = seriesVod.copy(
                name = detail.metadata.name ?: seriesVod.name,
                posterUrl = detail.metadata.posterUrl ?: seriesVod.posterUrl,
                backdropUrl = detail.metadata.backdropUrl ?: seriesVod.backdropUrl,
                rating = detail.metadata.rating ?: seriesVod.rating,
                year = detail.metadata.year ?: seriesVod.year,
                plot = detail.metadata.plot ?: seriesVod.plot,
                genre = detail.metadata.genre ?: seriesVod.genre,
                director = detail.metadata.director ?: seriesVod.director,
                cast = detail.metadata.cast ?: seriesVod.cast,
            )
            // TvMaze enrichment is optional; with no client the Xtream-enriched series is used as
            // is.
            val enrichedWithTvMaze = tvMazeClient?.enrichSeries(enrichedSeries) ?: enrichedSeries

            val episodeEntities = detail.seasons.flatMap { season ->
                season.episodes.map { episode ->
                    fetcher.mapEpisodeToEntity(
                        seriesVodId = seriesVodId,
                        seasonNumber = season.seasonNum,
                        episodeNum = episode.episodeNum,
                        info = episode,
                        syncGeneration = playlist.syncGeneration,
                    )
                }
            }
            val finalEpisodes = tvMazeClient?.enrichEpisodes(enrichedWithTvMaze, episodeEntities) ?: episodeEntities

            // The series row and its episodes go in one transaction, so readers never see updated
            // series metadata without its episodes, or the reverse.
            db.withTransaction {
                insertSeriesEpisodes(seriesVodId, enrichedWithTvMaze, finalEpisodes)
            }
            // An answer with no episodes still stores the enriched series row but reports false.
            return@withContext finalEpisodes.isNotEmpty()
        }

        val syncSource = when (playlist.sourceType) {
            SourceType.PLEX -> PlexContentSource(this@IptvRepository, credentialStore, plexApi)
            SourceType.JELLYFIN -> JellyfinContentSource(this@IptvRepository, credentialStore)
            SourceType.EMBY -> JellyfinContentSource(
                this@IptvRepository,
                credentialStore,
                serverType = "emby",
                serverLabel = "Emby",
            )
            SourceType.M3U -> return@withContext false
            // Xtream always returns inside the branch above, so this arm exists only to keep the
            // when exhaustive and is never reached.
            SourceType.XTREAM -> error("Handled below")
        }
        val episodes = syncSource.fetchSeriesEpisodes(playlist.playlistId, seriesVod.toVodItemDto())
            .map { it.toVodEpisodeEntity().copy(syncGeneration = playlist.syncGeneration) }
        // Unlike the Xtream path, nothing is written when no episodes come back.
        if (episodes.isEmpty()) return@withContext false
        db.withTransaction {
            // null passes no updated series row; only episodes are stored on this path.
            insertSeriesEpisodes(seriesVodId, null, episodes)
        }
        true
    }
    suspend fun getVodCategories(playlistId: String, isSeries: Boolean) = getVodDao().getCategories(playlistId, isSeries)

    suspend fun insertVodItems(items: List<VodItemEntity>) {
        getVodDao().insertAll(items)
        // The search index is invalidated after every insert so searches include the new rows.
        invalidateVodSearchIndex()
    }
}
