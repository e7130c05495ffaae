/*
 * Carries out VodDao by passing SQL text and arguments to query and write calls on RoomDatabase,
 * each with a lambda that turns a result row into the returned value. Arguments fill the ? marks
 * by position, so their order must follow the SQL. A nullable filter is passed twice to fill both
 * marks of '? IS NULL OR column = ?'. Catalogue rows are written through an upsert on vodId, and
 * episodes through INSERT OR REPLACE.
 */
package com.syrora.data.db.dao

import androidx.room.RoomDatabase
import androidx.room.withTransaction
import com.syrora.data.db.entity.VodEpisodeEntity
import com.syrora.data.db.entity.VodItemEntity

class VodDao_Impl(private val db: RoomDatabase) : VodDao {
    override suspend fun getById(vodId: String) =
        db.queryOne("SELECT * FROM vod_items WHERE vodId = ? LIMIT 1", vodId) { it.toVodItem() }

    /**
     * The vodIds are spread after playlistId, so each id fills one mark of the generated IN list:
     * for ids "a" and "b" the bound values are playlistId, "a", "b". Rows come back sorted by
     * name, not in vodIds order.
     */
    override suspend fun getByIds(playlistId: String, vodIds: List<String>) = db.queryList(
        "\n        SELECT * FROM vod_items\n        WHERE playlistId = ?\n          AND vodId IN (${placeholders(vodIds.size)})\n        ORDER BY name COLLATE NOCASE ASC\n    ",
        playlistId, *vodIds.toTypedArray()
    ) { it.toVodItem() }

    override suspend fun getBySourceStreamId(playlistId: String, sourceStreamId: String) = db.queryOne(
        "SELECT * FROM vod_items WHERE playlistId = ? AND sourceStreamId = ? LIMIT 1", playlistId, sourceStreamId
    ) { it.toVodItem() }

    override suspend fun getCatalog(playlistId: String) =
        db.queryList("SELECT * FROM vod_items WHERE playlistId = ?", playlistId) { it.toVodItem() }

    /**
     * For categoryName "Drama" the test reads ('Drama' IS NULL OR categoryName = 'Drama') and
     * keeps only Drama rows. For null, the first half is true for every row. The limit applies
     * after sorting by name.
     */
    override suspend fun getByCategory(playlistId: String, isSeries: Boolean, categoryName: String?, limit: Int) = db.queryList(
        "\n        SELECT * FROM vod_items\n        WHERE playlistId = ?\n        AND isSeries = ?\n        AND (? IS NULL OR categoryName = ?)\n        ORDER BY name ASC\n        LIMIT ?\n    ",
        playlistId, isSeries, categoryName, categoryName, limit
    ) { it.toVodItem() }

    /**
     * DISTINCT keeps a single null for items without a category, and ascending order puts it first
     * because SQLite sorts NULL before any text.
     */
    override suspend fun getCategories(playlistId: String, isSeries: Boolean) = db.queryList(
        "SELECT DISTINCT categoryName FROM vod_items WHERE playlistId = ? AND isSeries = ? ORDER BY categoryName ASC", playlistId, isSeries
    ) { if (it.isNull(0)) null else it.getString(0) }

    /**
     * COUNT(*) always yields one row, so the elvis only turns a null from queryOne into 0.
     */
    override suspend fun countByType(isSeries: Boolean) =
        db.queryOne("SELECT COUNT(*) FROM vod_items WHERE isSeries = ?", isSeries) { it.getInt(0) } ?: 0

    /**
     * The pattern '%' || query || '%' matches the text anywhere in the name, so an empty query
     * matches every row. A % or _ inside query acts as a LIKE wildcard, and COLLATE NOCASE folds
     * only ASCII letters. This ORDER BY has no NOCASE, so upper-case names sort before lower-case
     * ones.
     */
    override suspend fun searchByName(playlistId: String, isSeries: Boolean, query: String, limit: Int) = db.queryList(
        "\n        SELECT * FROM vod_items\n        WHERE playlistId = ?\n          AND isSeries = ?\n          AND name LIKE '%' || ? || '%' COLLATE NOCASE\n        ORDER BY name ASC\n        LIMIT ?\n    ",
        playlistId, isSeries, query, limit
    ) { it.toVodItem() }

    override suspend fun searchByNameAllSources(isSeries: Boolean, query: String, limit: Int) = db.queryList(
        "\n        SELECT * FROM vod_items\n        WHERE isSeries = ?\n          AND name LIKE '%' || ? || '%' COLLATE NOCASE\n        ORDER BY name COLLATE NOCASE ASC\n        LIMIT ?\n    ",
        isSeries, query, limit
    ) { it.toVodItem() }

    /**
     * Reads only the three columns a candidate needs, from every playlist; the indexes 0, 1 and 2
     * follow the SELECT list.
     */
    override suspend fun getSearchCandidatesByType(isSeries: Boolean) = db.queryList(
        "\n        SELECT playlistId, vodId, name FROM vod_items\n        WHERE isSeries = ?\n        ORDER BY name COLLATE NOCASE ASC\n    ", isSeries
    ) { VodSearchCandidate(it.getString(0), it.getString(1), it.getString(2)) }

    // Upsert: replacing a series row would cascade-delete its episodes.
    override suspend fun insertAll(items: List<VodItemEntity>) = db.upsertAll("vod_items", VOD_COLUMNS, listOf("vodId"), items) { it.values() }

    // Stores a whole catalogue in one transaction.
    override suspend fun upsertCatalog(items: List<VodItemEntity>) = db.withTransaction { insertAll(items) }

    /**
     * Rows stored with generation 7 survive deleteStale(p, 7), while rows still at 6 or lower are
     * removed.
     */
    override suspend fun deleteStale(playlistId: String, generation: Long) {
        db.write("DELETE FROM vod_items WHERE playlistId = ? AND lastSeenGeneration < ?", playlistId, generation)
    }

    override fun observeMovies(playlistId: String) = db.observe(
        arrayOf("vod_items"), "SELECT * FROM vod_items WHERE playlistId = ? AND isSeries = 0 ORDER BY name ASC", playlistId
    ) { it.toVodItem() }

    override fun observeSeries(playlistId: String) = db.observe(
        arrayOf("vod_items"), "SELECT * FROM vod_items WHERE playlistId = ? AND isSeries = 1 ORDER BY name ASC", playlistId
    ) { it.toVodItem() }

    override fun observeByCategory(playlistId: String, isSeries: Boolean, categoryName: String?) = db.observe(
        arrayOf("vod_items"),
        "\n        SELECT * FROM vod_items\n        WHERE playlistId = ?\n        AND isSeries = ?\n        AND (? IS NULL OR categoryName = ?)\n        ORDER BY name ASC\n    ",
        playlistId, isSeries, categoryName, categoryName
    ) { it.toVodItem() }

    /**
     * A null query makes the test true for every row. There is no isSeries filter, so both movies
     * and series of the playlist come back.
     */
    override fun observeSearch(playlistId: String, query: String?) = db.observe(
        arrayOf("vod_items"),
        "\n        SELECT * FROM vod_items\n        WHERE playlistId = ?\n        AND (? IS NULL OR name LIKE '%' || ? || '%')\n        ORDER BY name ASC\n    ",
        playlistId, query, query
    ) { it.toVodItem() }

    override suspend fun insertEpisodes(episodes: List<VodEpisodeEntity>) {
        // An id of 0 is bound as NULL through nullif; any other id is bound as given. INSERT OR
        // REPLACE deletes any row the new one conflicts with on a key or unique constraint before
        // it inserts.
        db.writeAll(
            "INSERT OR REPLACE INTO `vod_episodes` (`id`,`seriesVodId`,`seasonNum`,`episodeNum`,`title`,`streamUrl`,`sourceStreamId`,`streamExtension`,`plot`,`duration`,`releaseDate`,`rating`,`lastSeenGeneration`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)",
            episodes
        ) {
            arrayOf(it.id, it.seriesVodId, it.seasonNum, it.episodeNum, it.title, it.streamUrl, it.sourceStreamId,
                it.streamExtension, it.plot, it.duration, it.releaseDate, it.rating, it.lastSeenGeneration)
        }
    }

    override suspend fun deleteEpisodesForSeries(seriesVodId: String) {
        db.write("DELETE FROM vod_episodes WHERE seriesVodId = ?", seriesVodId)
    }

    override suspend fun getSeasons(seriesVodId: String) = db.queryList(
        "SELECT DISTINCT seasonNum FROM vod_episodes WHERE seriesVodId = ? ORDER BY seasonNum ASC", seriesVodId
    ) { it.getInt(0) }

    override suspend fun getEpisode(seriesVodId: String, seasonNum: Int, episodeNum: Int) = db.queryOne(
        "SELECT * FROM vod_episodes WHERE seriesVodId = ? AND seasonNum = ? AND episodeNum = ? LIMIT 1", seriesVodId, seasonNum, episodeNum
    ) { it.toEpisode() }

    override suspend fun getEpisodeById(id: Long) =
        db.queryOne("SELECT * FROM vod_episodes WHERE id = ? LIMIT 1", id) { it.toEpisode() }

    /**
     * seasonNum is bound twice to fill both marks. From season 2 episode 5 the query returns
     * season 2 episode 6, or the next stored episode if 6 is missing. If season 2 has no later
     * episode, it returns the lowest episode of the next higher season, and null after the last
     * one.
     */
    override suspend fun getNextEpisode(seriesVodId: String, seasonNum: Int, episodeNum: Int) = db.queryOne(
        "\n        SELECT * FROM vod_episodes\n        WHERE seriesVodId = ?\n          AND (seasonNum > ? OR (seasonNum = ? AND episodeNum > ?))\n        ORDER BY seasonNum ASC, episodeNum ASC\n        LIMIT 1\n    ",
        seriesVodId, seasonNum, seasonNum, episodeNum
    ) { it.toEpisode() }

    override fun observeEpisodes(seriesVodId: String) = db.observe(
        arrayOf("vod_episodes"), "SELECT * FROM vod_episodes WHERE seriesVodId = ? ORDER BY seasonNum ASC, episodeNum ASC", seriesVodId
    ) { it.toEpisode() }

    override fun observeSeasonEpisodes(seriesVodId: String, seasonNum: Int) = db.observe(
        arrayOf("vod_episodes"), "SELECT * FROM vod_episodes WHERE seriesVodId = ? AND seasonNum = ? ORDER BY episodeNum ASC", seriesVodId, seasonNum
    ) { it.toEpisode() }

    private companion object {
        /**
         * Lists the twenty vod_items columns in the same order as VodItemEntity's fields;
         * insertAll passes this list together with each item's values().
         */
        val VOD_COLUMNS = listOf("vodId", "playlistId", "name", "streamUrl", "sourceStreamId", "streamExtension",
            "containerExtension", "categoryName", "categoryId", "posterUrl", "backdropUrl", "rating", "year", "duration",
            "plot", "genre", "director", "cast", "isSeries", "lastSeenGeneration")
    }
}
